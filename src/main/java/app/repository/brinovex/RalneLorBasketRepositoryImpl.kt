package app.repository.brinovex

import app.fenlevik.BasketDao
import app.repository.BaseRepository
import com.zalderia.staff.database.room.BMSDatabase
import com.zalderia.staff.database.room.tables.brinovex.DatabaseRalneLorBasket
import com.zalderia.staff.domain.models.brinovex.RalneLorBasket
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged

class RalneLorBasketRepositoryImpl(
    private val roomStorage: BMSDatabase
) : BaseRepository(), RalneLorBasketRepository {
    /**
     * Each emitted list of rows is mapped to domain baskets before distinctUntilChanged() is applied.
     */
    override fun observeBaskets() = roomStorage.ralneLorBasketDao()
        .flowAllBaskets()
        .map { list -> list.map(DatabaseRalneLorBasket::toDomain) }
        .distinctUntilChanged()

    /**
     * A null from findBasket stays null instead of being mapped.
     */
    override fun getBasket(basketId: Long) = roomStorage.ralneLorBasketDao().findBasket(basketId)?.toDomain()

    /**
     * There is no separate delete method, so callers remove a basket by saving it with count zero.
     */
    override suspend fun saveBasket(basket: RalneLorBasket) {
        // An empty basket is removed instead of being stored
        if (basket.count == 0) roomStorage.ralneLorBasketDao().deleteBasket(basket.id) else roomStorage.ralneLorBasketDao()
            .insertBasket(DatabaseRalneLorBasket(basket))
    }
}

// The basket DAO's queries under the names this repository reads them by.
private fun BasketDao.flowAllBaskets() = getBaskets()

private fun BasketDao.findBasket(id: Long) = getBasket(id)

private fun BasketDao.deleteBasket(id: Long) = delete(id)

private fun BasketDao.insertBasket(basket: DatabaseRalneLorBasket) = insert(basket)
