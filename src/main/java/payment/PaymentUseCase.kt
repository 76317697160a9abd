/*
 * Wraps the payment draft repository for creating, fetching, processing, completing, clearing and
 * releasing drafts, reading store balances, discounts and SBP banks, and sending a draft by
 * e-mail; most members pass straight through to the repository. It also derives an e-mail flow
 * from the card list through a hand-written Flow and FlowCollector pair, falling back to the
 * account e-mail when the first card has none.
 */
package payment

import app.feedback2.AccountManager
import app.payment2.PaymentDraftRepository
import app.usecases.card.CardUc
import com.zalderia.staff.domain.models.card.Card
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
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class PaymentUseCase internal constructor(
  private val paymentRepository: PaymentDraftRepository,
  private val cardUc: CardUc,
  private val userUc: AccountManager,
) {
  suspend fun clearDraft() = paymentRepository.clearDraft()

  suspend fun createDraft(data: CreateDraftData): CreateDraftResult = paymentRepository.createDraft(data)

  suspend fun getRetailDraft(draftId: String): RetailDraftResult = paymentRepository.fetchRetailDraft(draftId)

  suspend fun processDraft(data: ProcessDraftData): ProcessDraftResult = paymentRepository.processDraft(data)

  suspend fun completeDraft(draftCode: Long): CompleteDraftResult = paymentRepository.completeDraft(draftCode)

  suspend fun getStoreBalances(): List<StoreBalance> = paymentRepository.getStoreBalances()

  suspend fun getStoreDiscount(): StoreDiscount = paymentRepository.getStoreDiscount()

  /**
   * Each read builds a new distinctUntilChanged wrapper over the repository flow; balances is just
   * another name for it.
   */
  val storeBalancesFlow get() = paymentRepository.storeBalanceFlow.distinctUntilChanged()

  val balances get() = storeBalancesFlow

  suspend fun getSbpBanks(): List<SbpBanksResult> = paymentRepository.getSbpBanks()

  fun getEmailFlow() = email

  val emailFlow @JvmName("emailFlowValue") get() = getEmailFlow()

  /**
   * The card flow is taken once at construction; the wrapper stays cold, so each collector starts
   * its own collection of the cards.
   */
  private val email = EmailFlow(cardUc.getCards()).distinctUntilChanged()

  private inner class EmailFlow(private val flow: Flow<List<Card>>): Flow<String?> {
    // Every collect call subscribes to the card flow again and maps each card list into one e-mail
    // value.
    override suspend fun collect(collector: FlowCollector<String?>) {
      flow.collect(EmailMappingCollector(collector))
    }
  }

  private inner class EmailMappingCollector(private val collector: FlowCollector<String?>): FlowCollector<List<Card>> {
    override suspend fun emit(value: List<Card>) {
      // Falls back to the user's e-mail when the first card has none
      val emailValue = value.firstOrNull()?.email.let {
        // A first card with a blank e-mail or an empty card list falls through to the account
        // e-mail, and an empty account e-mail becomes null.
        if (it == null || it.isBlank()) userUc.getEmail().ifEmpty { null }
          else it
      }

      collector.emit(emailValue)
    }
  }

  suspend fun sendDraftEmail(data: SendDraftEmailData): SendDraftEmailResult = paymentRepository.sendDraftEmail(data)

  fun setDraftLocked(enabled: Boolean) = paymentRepository.setDraftEnabled(enabled)

  /**
   * AvailablePaymentsDelegate uses this to decide whether to offer the GOOGLE option.
   */
  fun isPaymentAvailable() = paymentRepository.hasActiveDraft()

  suspend fun resetPayments() = paymentRepository.releaseDraft()
}

private val PaymentDraftRepository.storeBalanceFlow get() = getStoreBalanceFlow()

private fun CardUc.getCards() = cards
