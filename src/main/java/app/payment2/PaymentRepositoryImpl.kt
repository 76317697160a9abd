/*
 * Implements the payment draft repository by calling the SDK support service through
 * executeApiCall and turning each response into a domain result with PaymentMapper. Fetched SBP
 * banks and store balances are also written to the Room database. Each write runs in a transaction
 * that clears the old rows and then saves the new ones, so readers see either the old set or the
 * new one. getStoreBalanceFlow observes that balance table, so a refresh by releaseDraft or
 * getStoreBalances reaches its collectors. A boolean kept in preferences backs both
 * setDraftEnabled and hasActiveDraft.
 */
package app.payment2

import androidx.room.withTransaction
import app.mapper.PaymentMapper
import preferences.PreferenceManager
import app.repository.BaseRepository
import app.sdk.BmsSdk
import com.zalderia.m_staff.preference.PreferencesDelegate
import com.zalderia.staff.database.room.BMSDatabase
import com.zalderia.staff.database.room.tables.payment.DatabaseSbpBank
import com.zalderia.staff.database.room.tables.payment.DatabaseStoreBalance
import com.zalderia.staff.domain.models.payment.CompleteDraftResult
import com.zalderia.staff.domain.models.payment.CreateDraftData
import com.zalderia.staff.domain.models.payment.CreateDraftResult
import com.zalderia.staff.domain.models.payment.ProcessDraftData
import com.zalderia.staff.domain.models.payment.ProcessDraftResult
import com.zalderia.staff.domain.models.payment.RetailDraftResult
import com.zalderia.staff.domain.models.payment.SbpBanksResult
import com.zalderia.staff.domain.models.payment.SendDraftEmailData
import com.zalderia.staff.domain.models.payment.SendDraftEmailResult
import com.zalderia.staff.domain.models.payment.StoreBalance
import com.zalderia.staff.domain.models.payment.StoreDiscount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PaymentRepositoryImpl(roomStorage: BMSDatabase, preferenceManager: PreferenceManager) : BaseRepository(), PaymentDraftRepository {
    companion object{}

    private val database = roomStorage
    /**
     * The delegate is bound to the "isAvailableGooglePay" key with a default of false, and the
     * property below routes its get and set through it.
     */
    private val googlePayPreference = PreferencesDelegate(preferenceManager, "isAvailableGooglePay", false)
    private var isGooglePayAvailable by googlePayPreference


    override suspend fun getStoreDiscount(): StoreDiscount {
        val response = executeApiCall {
            BmsSdk.instance.getSupportService().getPreferences()
        }
        return PaymentMapper.toStoreDiscount(response)
    }

    override suspend fun clearDraft() {
        executeApiCall {
            // The response is discarded, so this method returns nothing about what the call
            // produced.
            BmsSdk.instance.getMessagingService().registration()
        }
    }

    /**
     * There is no catch here, so failures reach the caller, unlike getSbpBanks.
     */
    override suspend fun processDraft(data: ProcessDraftData): ProcessDraftResult{
        val response = executeApiCall {
            // The request is built inside the executeApiCall block, so an exception from mapping
            // is raised within that call rather than before it.
            val request = PaymentMapper.toProcessDraftRequest(data)
            BmsSdk.instance.getSupportService().submitForm(request)
        }
        return PaymentMapper.toProcessDraftResult(response)
    }

    override fun hasActiveDraft(): Boolean {
        // Reads the preference on each call, so it stays false until setDraftEnabled(true) has
        // stored true.
        return isGooglePayAvailable
    }

    override suspend fun fetchRetailDraft(key: String): RetailDraftResult {
        val response = executeApiCall {
            BmsSdk.instance.getSupportService().getByKey(
                keyPartner = key
            )
        }
        return PaymentMapper.toRetailDraftResult(response)
    }

    override suspend fun completeDraft( id: Long): CompleteDraftResult {
        val response = executeApiCall {
            BmsSdk.instance.getSupportService().getById(
                id = id
            )
        }
        return PaymentMapper.toCompleteDraftResult(response)
    }

    override suspend fun getSbpBanks(): List<SbpBanksResult> {
        try {
            val response = executeApiCall {
                BmsSdk.instance.getSupportService().getStatus()
            }
            // A null dictionary is turned into a thrown exception, so the catch below serves the
            // cached banks instead of returning or storing an empty list.
            val result = response.dictionary?.map {
                PaymentMapper.toSbpBanksResult(it)
            } ?: throw Exception()

            // Clear and save share one transaction, so a failed save rolls back the clear and the
            // catch still finds the previous banks.
            database.withTransaction{
                val sbpBankStore = database.sbpBankStore()
                sbpBankStore.clear()
                sbpBankStore.saveBanks(result.map { DatabaseSbpBank(it) })
            }
            // Returns the freshly mapped list directly rather than reading it back from the
            // database.
            return result

        }catch(exc: Exception){
            // Any failure falls back to the banks cached in the database
            return database.sbpBankStore().loadBanks().map { it.toDomain() }
        }

    }

    override suspend fun releaseDraft() {
        val response = executeApiCall {
            BmsSdk.instance.getSupportService().getList()
        }
        // Mapping happens before the transaction opens, so a mapping failure leaves the stored
        // balances untouched.
        val updatedBalances = PaymentMapper.toStoreBalances(response)
        database.withTransaction {
            database.storeBalanceStore().clear()
            database.storeBalanceStore().saveBalances(updatedBalances.map { DatabaseStoreBalance(it) })
        }
    }

    override fun getStoreBalanceFlow(): Flow<List<StoreBalance>> {
        // Each emission of the table is converted to domain models, so collectors receive a fresh
        // list after every clear-and-save.
        return database.storeBalanceStore().observeBalances().map { list->
            list.map { it.toDomain() }
        }
    }

    override suspend fun sendDraftEmail(data: SendDraftEmailData): SendDraftEmailResult {
        val response = executeApiCall {
            val request = PaymentMapper.toSendDraftEmailRequest(data)
            BmsSdk.instance.getSupportService().updateSettings(request)
        }
        return PaymentMapper.toSendDraftEmailResult(response)
    }

    override fun setDraftEnabled(enabled: Boolean) {
        // The write goes through the delegate, so the next hasActiveDraft call returns this value.
        isGooglePayAvailable = enabled
    }

    override suspend fun getStoreBalances(): List<StoreBalance> {
        val response = executeApiCall {
            BmsSdk.instance.getSupportService().getList()
        }
        val balances = PaymentMapper.toStoreBalances(response)
        // This is the same refresh as releaseDraft, but the fetched list is also returned to the
        // caller.
        database.withTransaction {
            database.storeBalanceStore().clear()
            database.storeBalanceStore().saveBalances(balances.map { DatabaseStoreBalance(it) })
        }
        return balances
    }

    override suspend fun createDraft(data: CreateDraftData): CreateDraftResult {
        val response = executeApiCall {
            // As in processDraft and sendDraftEmail, the request mapping runs inside the
            // executeApiCall block.
            val request = PaymentMapper.toDraftRequest(data)
            BmsSdk.instance.getSupportService().sendRequest(request)
        }
        return PaymentMapper.toCreateDraftResult(response)
    }
}
