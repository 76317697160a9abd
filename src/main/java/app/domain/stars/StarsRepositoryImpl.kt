/*
 * Caches a star-goods catalog in a Room database and exposes it as flows mapped to domain models.
 * The update methods fetch data from the remote catalog service through executeApiCall, convert
 * the response items to Room rows and replace the matching table. Room then re-emits, so the get
 * flows see fresh lists only after an update has stored them. Buying a good and earning stars go
 * straight to the service and return mapped results without touching the database.
 */
package app.domain.stars

import androidx.room.withTransaction
import app.mapper.toBuyStarGoodResult
import app.mapper.toDatabaseBoughtStarGood
import app.mapper.toDatabaseStarGood
import app.mapper.toStarsEarnModel
import app.mapper.toStarsEarnRequest
import app.repository.BaseRepository
import app.sdk.BmsSdk
import com.zalderia.staff.database.room.BMSDatabase
import com.zalderia.staff.database.room.tables.stars.DatabaseBoughtStarGood
import com.zalderia.staff.database.room.tables.stars.DatabaseStarCurrency
import com.zalderia.staff.database.room.tables.stars.DatabaseStarGood
import com.zalderia.staff.database.room.tables.stars.DatabaseStarGoodCategory
import com.zalderia.staff.domain.models.stars.BoughtStarGood
import com.zalderia.staff.domain.models.stars.BuyStarGoodResult
import com.zalderia.staff.domain.models.stars.Currency
import com.zalderia.staff.domain.models.stars.EarnStarsData
import com.zalderia.staff.domain.models.stars.GetBoughtStarGoodsData
import com.zalderia.staff.domain.models.stars.StarGood
import com.zalderia.staff.domain.models.stars.StarsEarnModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import stars2.BuyStarGoodRequest
import stars2.GetStarGoodsRequest

/**
 * The Room database is the only shared state: every read comes from it, and every write replaces a
 * whole table.
 */
class StarsRepositoryImpl(
    private val roomStorage: BMSDatabase
) : BaseRepository(), StarsRepository {

    // ── Observe from Room ─────────────────────────────────────────────────────

    override fun getBoughtStarGoods(): Flow<List<BoughtStarGood>> {
        // Each DAO emission re-maps the full row list, so any change to the table yields a new
        // complete list downstream.
        return roomStorage.boughtStarGoodDao().observeAll().map {
            it.map { good -> good.toDomain() }
        }
    }

    override fun getStarGoods(): Flow<List<StarGood>> {
        return roomStorage.starGoodDao().observeAll().map {
            it.map { good -> good.toDomain() }
        }
    }

    override fun getStarGoodCategories(): Flow<List<String>> {
        return roomStorage.categoryDao().observeAll().map {
            it.map { category -> category.name }
        }
    }

    override fun getCurrencies(): Flow<List<Currency>> {
        return roomStorage.currencyDao().observeAll().map {
            // Currency.valueOf throws IllegalArgumentException for a stored name that matches no
            // Currency constant, which ends the flow with that error.
            it.map { currency -> Currency.valueOf(currency.name) }
        }
    }

    override suspend fun getBoughtStarGood(id: String): BoughtStarGood {
        // Unlike the flows above, this reads a single row once and does not follow later changes.
        return roomStorage.boughtStarGoodDao().getById(id).toDomain()
    }

    override suspend fun getStarGood(id: Long): StarGood {
        return roomStorage.starGoodDao().getById(id).toDomain()
    }

    // ── API calls ─────────────────────────────────────────────────────────────

    override suspend fun updateShowcaseData(selectedCategory: String, query: String) {
        // The response returned from executeApiCall is used directly, so this method stores
        // nothing unless the call returns.
        val starGoods = executeApiCall {
            BmsSdk.catalogService.getStarGoods(
                selectedCategory,
                null,
                null,
                GetStarGoodsRequest(query, null, null, null, null)
            )
        }
        // The filters are read, but categories and currencies are always stored empty
        starGoods.filters
        saveCategories(emptyList())
        starGoods.filters
        saveCurrencies(emptyList())
        // A null content list is stored as an empty table, so the showcase is cleared rather than
        // left holding earlier goods.
        saveStarGoods(starGoods.content?.map { it.toDatabaseStarGood() } ?: emptyList())
    }

    override suspend fun updateBoughtStarGoods(query: GetBoughtStarGoodsData) {
        val boughtStarGoods = executeApiCall {
            BmsSdk.catalogService.getBoughtStarGoods(
                query.sort,
                query.size,
                query.page
            )
        }

        // Only the requested page is kept: requesting page 2 deletes the rows from page 1 before
        // inserting page 2's items.
        saveBoughtStarGoods(boughtStarGoods.content?.map { it.toDatabaseBoughtStarGood() } ?: emptyList())
    }

    override suspend fun buyStarGood(
        starGood: StarGood,
        email: String,
        phone: String
    ): BuyStarGoodResult {
        val response = executeApiCall {
            BmsSdk.catalogService.buyStarGood(
                request = BuyStarGoodRequest(
                    certificateId = starGood.certificateId,
                    email = email,
                    phone = phone
                )
            )
        }

        // The phone passed in is handed to the mapper along with the response, beside whatever the
        // service returned.
        return response.toBuyStarGoodResult(phone)
    }

    override suspend fun earnStars(earnStarsData: EarnStarsData): StarsEarnModel {
        val response = executeApiCall {
            BmsSdk.catalogService.earnStars(
                request = earnStarsData.toStarsEarnRequest()
            )
        }

        // The earning result is returned to the caller only and is not written to any table.
        return response.toStarsEarnModel()
    }

    // ── Saves ─────────────────────────────────────────────────────────────────

    private suspend fun saveBoughtStarGoods(
        boughtStarGoods: List<DatabaseBoughtStarGood>
    ) {
        // Running delete and insert in one transaction keeps observers from seeing an empty table
        // in between. If the insert fails, the delete is rolled back.
        roomStorage.withTransaction {
            roomStorage.boughtStarGoodDao().deleteAll()
            roomStorage.boughtStarGoodDao().insertAll(boughtStarGoods)
        }
    }

    private suspend fun saveStarGoods(starGoods: List<DatabaseStarGood>) {
        roomStorage.withTransaction {
            roomStorage.starGoodDao().deleteAll()
            roomStorage.starGoodDao().insertAll(starGoods)
        }
    }

    /**
     * Called by updateShowcaseData only with an empty list, so this clears the category table.
     */
    private suspend fun saveCategories(categories: List<DatabaseStarGoodCategory>) {
        roomStorage.withTransaction {
            roomStorage.categoryDao().deleteAll()
            roomStorage.categoryDao().insertAll(categories)
        }
    }

    /**
     * Like saveCategories, this is only called with an empty list, so it leaves the currency table
     * empty.
     */
    private suspend fun saveCurrencies(currencies: List<DatabaseStarCurrency>) {
        roomStorage.withTransaction {
            roomStorage.currencyDao().deleteAll()
            roomStorage.currencyDao().insertAll(currencies)
        }
    }
}
