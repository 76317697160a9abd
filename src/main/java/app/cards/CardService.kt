package app.cards

import com.zalderia.staff.domain.models.extrapayment.BankCard
import com.zalderia.staff.domain.models.extrapayment.BindBankCardResult

/**
 * The bank-card operations of the payment screens: make a bound card the active one, bind a card
 * through a Google Pay token, unbind a card, and refresh the bound cards from the server.
 */
interface CardService {
    suspend fun activateBankCard(bindingId: Long): List<BankCard>

    suspend fun bindBankCardByGooglePay(token: String): BindBankCardResult

    suspend fun deleteBankCard(bankCard: BankCard): List<BankCard>

    suspend fun updateBankCards()
}
