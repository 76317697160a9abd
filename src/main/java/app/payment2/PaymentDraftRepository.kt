/*
 * Declares the payment draft operations: creating, processing, completing, releasing and clearing
 * drafts, plus store balances, discounts, the SBP bank list and emailing a draft. Most calls are
 * suspend functions, while setDraftEnabled and hasActiveDraft are plain synchronous calls. Store
 * balances come either as a one-shot list or as a Flow.
 */
package app.payment2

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

interface PaymentDraftRepository {
    suspend fun processDraft(draftData: ProcessDraftData): ProcessDraftResult
    suspend fun completeDraft(draftId: Long): CompleteDraftResult
    suspend fun getStoreBalances(): List<StoreBalance>
    /**
     * Stream counterpart of getStoreBalances; it is not suspend, so collectors receive values as
     * they are emitted.
     */
    fun getStoreBalanceFlow(): Flow<List<StoreBalance>>
    suspend fun getStoreDiscount(): StoreDiscount

    /**
     * Takes the retail network id as a String, whereas completeDraft takes a Long id.
     */
    suspend fun fetchRetailDraft(retailNetworkId: String): RetailDraftResult
    fun setDraftEnabled(enabled: Boolean)
    fun hasActiveDraft(): Boolean
    suspend fun releaseDraft()

    // Email method
    suspend fun sendDraftEmail(emailData: SendDraftEmailData): SendDraftEmailResult

    suspend fun getSbpBanks(): List<SbpBanksResult>
    suspend fun clearDraft()

    // Draft creation
    suspend fun createDraft(createDraftData: CreateDraftData): CreateDraftResult
}
