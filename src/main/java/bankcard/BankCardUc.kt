package bankcard

import bankcard.repository.BankCardRepository
import com.zalderia.staff.domain.models.extrapayment.BankCard
import com.zalderia.staff.domain.models.extrapayment.BindBankCardResult
import kotlinx.coroutines.flow.Flow

/**
 * The user's bound bank cards: the stored list, the active card, binding a new card through the
 * bank's form and choosing the active card.
 */
class BankCardUc(
    private val bankCardRepository: BankCardRepository
) {
    /** The stored active card, or null while none is bound. */
    suspend fun getBankCard(): BankCard? = bankCardRepository.getBankCards().firstOrNull { it.isActive }

    /** The stored cards, again after every change of the store. */
    fun getExtraPayments(): Flow<List<BankCard>> = bankCardRepository.observeBankCards()

    /** Makes the card active; returns the cards as the server holds them afterwards. */
    suspend fun activateCard(bindingId: Long): List<BankCard> = bankCardRepository.loadCardsForUser(bindingId)

    /** Asks for the bank's form that binds a new card. */
    suspend fun bindBankCard(): BindBankCardResult = bankCardRepository.getBindBankCardResult()
}
