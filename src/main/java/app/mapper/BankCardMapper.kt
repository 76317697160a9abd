/*
 * Maps bank card responses from the API into the staff domain card models. toBankCard gives each
 * absent text field an empty string, an absent binding id -1 and an absent binding state INACTIVE,
 * using toCardState when a state is present. toBindResult fills the bind-card result the same way,
 * and toBoundBankCards reuses toBankCard for each card in its list.
 */
package app.mapper

import app.bankcard2.BankCardResponse
import app.bankcard2.BindBankCardResponse
import app.bankcard2.BoundBankCardsResponse
import com.zalderia.staff.domain.models.extrapayment.BankCard
import com.zalderia.staff.domain.models.extrapayment.BankCardState
import com.zalderia.staff.domain.models.extrapayment.BindBankCardResult
import com.zalderia.staff.domain.models.extrapayment.BoundBankCards

/**
 * limitPay is copied as it arrives, with no default. Example: a response with only cardMask set
 * gives bindingId -1, bindingState INACTIVE and empty strings for the other text fields.
 */
internal fun BankCardResponse.toBankCard(): BankCard {
    return BankCard(
        bindingId = this.bindingId ?: -1,
        cardMask = this.cardMask.orEmpty(),
        paymentSystem = this.paymentSystem.orEmpty(),
        cardHolder = this.cardHolder.orEmpty(),
        bankName = this.bankName.orEmpty(),
        expiryDate = this.expiryDate.orEmpty(),
        bindingState = this.bindingState?.toCardState() ?: BankCardState.INACTIVE,
        limitPay = this.limitPay,
        paymentWay = this.paymentWay.orEmpty()
    )
}

internal fun BankCardResponse.BindingState.toCardState(): BankCardState {
    return when(this) {
        BankCardResponse.BindingState.ACTIVE -> BankCardState.ACTIVE
        BankCardResponse.BindingState.INACTIVE -> BankCardState.INACTIVE
    }
}

internal fun BindBankCardResponse.toBindResult(): BindBankCardResult {
    return BindBankCardResult(
        formUrl = this.formUrl.orEmpty(),
        code = this.code,
        state = this.state.orEmpty(),
        message = this.message.orEmpty()
    )
}

/**
 * Unlike the fields in toBankCard, cards, state and message stay null when absent, so
 * callers must handle a null card list.
 */
internal fun BoundBankCardsResponse.toBoundBankCards(): BoundBankCards {
    // A missing card list stays null while an empty list maps to an empty list, so callers can
    // still tell the two apart.
    return BoundBankCards(
        cards = this.cards?.map { it.toBankCard() },
        code = this.code,
        state = this.state,
        message = this.message
    )
}
