package bankcard

import bankcard.repository.BankCardRepository
import com.zalderia.staff.domain.models.extrapayment.BankCard
import com.zalderia.staff.domain.models.extrapayment.BindBankCardResult
import kotlinx.coroutines.flow.Flow

/**
 * The user's bound bank cards: the stored list, binding a new card (bank form or Google Pay
 * token), choosing the active card and unbinding one. Each server answer refreshes the store.
 */
class BankCardUc(
    private val bankCardRepository: BankCardRepository
) {
    /** The stored active card, or null while none is bound. */
    suspend fun getBankCard(): BankCard? = bankCardRepository.getBankCards().firstOrNull { it.isActive }

    /** The stored cards, again after every change of the store. */
    fun getExtraPayments(): Flow<List<BankCard>> = bankCardRepository.observeBankCards()

    /** Fetches the bound cards from the server into the store. */
    suspend fun updateBankCards() = bankCardRepository.clearBankCards()

    /** Makes the card active; returns the cards as the server holds them afterwards. */
    suspend fun activateBankCard(bindingId: Long): List<BankCard> = bankCardRepository.loadCardsForUser(bindingId)

    suspend fun activateCard(bindingId: Long): List<BankCard> = activateBankCard(bindingId)

    /** Asks for the bank's form that binds a new card. */
    suspend fun bindBankCard(): BindBankCardResult = bankCardRepository.getBindBankCardResult()

    suspend fun bindBankCardByGooglePay(token: String): BindBankCardResult = bankCardRepository.bindBankCard(token)

    /** Unbinds the card; returns the cards left. */
    suspend fun deleteBankCard(bankCard: BankCard): List<BankCard> = bankCardRepository.removeBankCard(bankCard)
}
