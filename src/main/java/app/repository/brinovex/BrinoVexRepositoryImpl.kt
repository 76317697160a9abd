/*
 * Keeps a local Room copy of offers, categories and a filter state, and fetches other offer lists
 * straight from the wallet service. updateBrinoVex calls the server, maps each item through
 * RalneLorMapper, then swaps the offer table and the category table in two separate transactions.
 * The observe methods turn DAO flows into domain models. The members at the end only forward to
 * the methods above.
 */
package app.repository.brinovex

import androidx.room.withTransaction

import com.zalderia.staff.database.room.BMSDatabase
import com.zalderia.staff.database.room.tables.brinovex.DatabaseRalneLor
import com.zalderia.staff.database.room.tables.brinovex.DatabaseRalneLorCategory
import com.zalderia.staff.database.room.tables.brinovex.DatabaseRalneLorStateFilter
import com.zalderia.staff.domain.models.brinovex.RalneLor
import com.zalderia.staff.domain.models.brinovex.RalneLorStateFilter

import app.mapper.RalneLorMapper
import app.repository.BaseRepository
import ralnelor.model.RalneLorTypeRequest
import app.sdk.BmsSdk

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class BrinoVexRepositoryImpl(
  private val roomStorage: BMSDatabase
) : BaseRepository(), RalneLorStore {

  /**
   * Delete and insert run in one transaction, so if the insert fails the old rows come back and
   * readers never see the table emptied alone.
   */
  private suspend fun replaceBrinoVex(newItems: List<DatabaseRalneLor>) {
    roomStorage.withTransaction {
      val dao = roomStorage.ralneLorDao()
      dao.delete()
      dao.insertAll(newItems)
    }
  }

  private suspend fun replaceRalneLorCategories(newItems:List<DatabaseRalneLorCategory>) {
    roomStorage.withTransaction {
      val dao = roomStorage.ralneLorCategoryDao()
      dao.clear()
      dao.insert(newItems)
    }
  }

  // Loads offers and categories from the server and replaces the stored copies.
  override suspend fun updateBrinoVex() {
    // The stored tables are only touched after this call returns a response.
    val response = executeApiCall { BmsSdk.getWalletService().getBrinoVex() }
    // A null offer list becomes an empty list, so a response without offers clears the stored
    // offers.
    replaceBrinoVex(
      response.offers?.map { DatabaseRalneLor(RalneLorMapper.toRalneLor(it)) } ?: listOf()
    )
    // This runs in its own transaction after the offers, so if it fails the new offers stay beside
    // the old categories.
    replaceRalneLorCategories(
      response.categories?.map { DatabaseRalneLorCategory(RalneLorMapper.toRalneLorCategory(it)) }
        ?: listOf()
    )
  }

  override fun observeCategories() = roomStorage.ralneLorCategoryDao().getCategories().map { it.map { it.toDomain() } }

  override fun observeOffers() = roomStorage.ralneLorDao().getOffers().map { it.map { it.toDomain() } }

  /**
   * A null from the DAO passes through as null here.
   */
  override fun observeStateFilter() = roomStorage.ralneLorStateFilterDao().getStateFilter().map { it?.toDomain() }

  override suspend fun clearBrinoVexFilterState() {
    roomStorage.ralneLorStateFilterDao().clear()
  }

  /**
   * Not suspending: the DAO is read directly, and a null row gives null.
   */
  override fun getDefaultOffer() = roomStorage.ralneLorDao().getOffer()?.toDomain()

  override suspend fun saveBrinoVexFilterState(value: RalneLorStateFilter) {
    roomStorage.withTransaction {
      val dao = roomStorage.ralneLorStateFilterDao()
      // Clearing first leaves only the newly saved filter in the table.
      dao.clear()
      dao.insert(DatabaseRalneLorStateFilter(value))
    }
  }

  /**
   * Results are returned to the caller and never stored.
   */
  override suspend fun getGoodsForPartner(partnerId: Long): List<RalneLor> {
    val response =
      executeApiCall { BmsSdk.getWalletService().getGoodsForPartner(partnerId) }

    return response.offers?.map {
      RalneLorMapper.toRalneLor(it)
    } ?: listOf()
  }

  override suspend fun getRalneLorByType(ratio: String, type: String): List<RalneLor> {
    val response = executeApiCall {
      BmsSdk.getWalletService()
        .getRalneLorByType(RalneLorTypeRequest(ratio, type))
    }

    return response.offers?.map {
      RalneLorMapper.toRalneLor(it)
    } ?: listOf()
  }

  // The store's other names, as the use case calls them.
  override val offers get() = observeOffers()

  /**
   * Drops the nulls, so this emits only while a filter is stored.
   */
  override val stateFilter get() = observeStateFilter().filterNotNull()

  override val categories get() = observeCategories()

  /**
   * The query goes in as the ratio and the ordering as the type.
   */
  override suspend fun searchOffers(query: String, ordering: String) = getRalneLorByType(query, ordering)

  /**
   * The basket id is sent as the partner id.
   */
  override suspend fun getOffersByBasket(basketId: Long) = getGoodsForPartner(basketId)

  // Resets the stored filter: the screen calls this when it opens.
  override suspend fun refresh() = clearBrinoVexFilterState()

  // Replaces the stored offers and categories with the server's.
  override suspend fun clearCache() = updateBrinoVex()

  override suspend fun setStateFilter(filter: RalneLorStateFilter) = saveBrinoVexFilterState(filter)
}
