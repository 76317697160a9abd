/*
 * Builds the list of payment options shown for a feature as a flow that emits again whenever the
 * bank card list changes or loading is marked done. Each emission asks the feature config for
 * ordered payment ids and turns each id into either the bound cards or one option entry. An entry
 * is preselected only when nothing earlier in the list is selected, so the first usable option in
 * id order usually wins. Calling markLoaded widens the id list to include additional payments.
 */
package payment

import com.zalderia.staff.domain.models.extrapayment.BankCard
import com.zalderia.staff.domain.models.payment.PaymentType
import bankcard.BankCardUc as ExtraPaymentUseCase
import app.features.PaymentFeatureConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class AvailablePaymentsDelegate(
  private val appPaymentsUc: PaymentFeatureConfig,
  private val extraPaymentUc: ExtraPaymentUseCase,
  private val paymentUc: PaymentUseCase,
) {
  /**
   * Starts false, so until markLoaded runs only the possible payments are listed; a second
   * markLoaded sets the same value and triggers no new emission.
   */
  private val paymentsLoaded = MutableStateFlow(false)

  fun markLoaded() {
    paymentsLoaded.value = true
  }

  fun getAvailablePaymentsFlow(appFeatureId: String): Flow<List<BankCard>> =
    combine(
      extraPaymentUc.getExtraPayments().distinctUntilChanged(),
      paymentsLoaded
    ) { paymentInfo, loaded ->
      val result = mutableListOf<BankCard>()

      val idList = getMethodIds(appFeatureId, loaded)

      idList.forEach {
        when (it) {
          PaymentType.SBP_QR.toString() -> addNewCardOption(result, "SBP_QR")
          PaymentType.BINDING.toString() -> {
            // Only cards already selected by an earlier entry block auto-selection; otherwise the
            // first active card gets the flag, changed in place on the object from the upstream
            // list.
            val hasNoSelectedCard = result.firstOrNull { card -> card.isSelected } == null

            if (hasNoSelectedCard) {
              paymentInfo.firstOrNull { it.isActive }?.isSelected = true
            }

            result.addAll(paymentInfo)
          }
          PaymentType.NEW_CARD.toString() -> addNewCardOption(result, "NEW_CARD")
          PaymentType.IN_RETAIL_POINT.toString() -> addNewCardOption(result, "")
          PaymentType.COURIER_CARD.toString() -> addNewCardOption(result, "COURIER_CARD")
          PaymentType.COURIER_CASH.toString() -> addNewCardOption(result, "COURIER_CASH")
          // Ids matching no branch are skipped; GOOGLE is also skipped while the payment use case
          // reports no active draft.
          PaymentType.GOOGLE.toString() -> if (canPay()) addNewCardOption(result, "GOOGLE_PAY_TOKENIZED")
        }
      }

      result
    }

  private fun addNewCardOption(list: MutableList<BankCard>, paymentType: String) {
    val hasNoSelectedCard = list.firstOrNull { it.isSelected} == null

    list.add(BankCard(paymentWay = paymentType, isSelected = hasNoSelectedCard))
  }

  private fun getMethodIds(appFeatureId: String, paymentLoaded: Boolean): List<String> {
    return if (paymentLoaded) {
      // For possible [NEW_CARD] and additional [SBP_QR] this gives NEW_CARD then SBP_QR, so
      // NEW_CARD is preselected.
      appPaymentsUc.getPossiblePayments(appFeatureId) + appPaymentsUc.getAdditionalPayments(appFeatureId)
    } else {
      appPaymentsUc.getPossiblePayments(appFeatureId)
    }
  }

  private fun canPay(): Boolean = paymentUc.isPaymentAvailable()
}
