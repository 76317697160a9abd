package bankcard

import bankcard.repository.BankCardRepository
import com.zalderia.staff.domain.models.extrapayment.BankCard

/**
 * The bank card a payment is charged to.
 */
class CardUseCase(private val bankCardRepository: BankCardRepository) {

    /**
     * Refreshes the bound cards from the server and returns the selected one, else the active one,
     * else the first; with no bound card it throws, so the caller gets an error and no card.
     */
    suspend fun loadBankCard(): BankCard {
        val cards = bankCardRepository.getBoundBankCards().cards.orEmpty()
        return cards.firstOrNull { it.isSelected } ?: cards.firstOrNull { it.isActive } ?: cards.first()
    }
}
