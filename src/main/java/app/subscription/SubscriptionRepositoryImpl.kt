/*
 * Keeps the subscription and tariff list in a local Room database in step with the remote tariff
 * service, and exposes the stored rows as flows. getSubscription and refreshSubscription fetch
 * through executeApiCall and overwrite the matching table, so observers of observeSubscription and
 * getTariffs see each successful fetch.
 */
package app.subscription

import androidx.room.withTransaction
import app.mapper.toSubscription
import app.mapper.toTariff
import app.repository.BaseRepository
import app.sdk.BmsSdk
import com.zalderia.staff.database.room.BMSDatabase
import com.zalderia.staff.database.room.tables.subscription.DatabaseSubscription
import com.zalderia.staff.database.room.tables.subscription.DatabaseTariff
import com.zalderia.staff.domain.models.subscription.Subscription
import com.zalderia.staff.domain.models.subscription.Tariff
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SubscriptionRepositoryImpl(
        roomStorage: BMSDatabase
) : BaseRepository(), SubscriptionRepository {

    private val database = roomStorage

    /**
     * Clearing and inserting in one transaction means observers never see the empty table in
     * between. A null argument leaves the table empty.
     */
    private suspend fun saveSubscription(subscription: DatabaseSubscription?) =
            database.withTransaction {
                val subscriptionDao = database.subscriptionDao()
                subscriptionDao.clear()
                subscription?.let { subscriptionDao.insert(it) }
            }

    private suspend fun saveTariffs(tariffs: List<DatabaseTariff>) =
            database.withTransaction {
                val tariffDao = database.tariffDao()
                tariffDao.clear()
                tariffDao.insert(tariffs)
            }


    /**
     * A response lacking tariff or isActive is dropped. The stored row is then cleared, and an
     * inactive placeholder with empty strings is returned.
     */
    override suspend fun getSubscription(): Subscription =
            executeApiCall {
                BmsSdk.instance.tariffService.getSubscription()
            }.takeIf {
                // an incomplete subscription is treated as no subscription
                it.tariff != null && it.isActive != null
            }.also {
                saveSubscription(it?.let { subscription ->
                    DatabaseSubscription(subscription)
                })
            }?.toSubscription() ?: Subscription(false, "", "", Tariff())

    override suspend fun refreshSubscription() {
        val tariffs = executeApiCall { BmsSdk.instance.tariffService.getTariffs() }
        // Replaces every stored tariff, so an empty response empties the table.
        saveTariffs(tariffs.map { tariff -> DatabaseTariff(tariff.toTariff()) })
    }

    override fun getTariffs(): Flow<List<Tariff>> {
        return database.tariffDao().observeTariffs().map { tariffs ->
            tariffs.map { it.toDomain() }
        }
    }


    /**
     * Emits null while no subscription row is stored, for example after an incomplete response was
     * fetched.
     */
    override fun observeSubscription(): Flow<Subscription?> {
        return database.subscriptionDao().observeSubscription(1).map { it?.toDomain() }
    }
}
