/*
 * Declares the contract for bank card data: loading a user's cards, binding a card, and saving,
 * clearing, reading and removing stored cards, with observeBankCards exposing the card list as a
 * Flow for reactive readers.
 */
package bankcard.repository

import com.zalderia.staff.domain.models.extrapayment.BankCard
import com.zalderia.staff.domain.models.extrapayment.BindBankCardResult
import com.zalderia.staff.domain.models.extrapayment.BoundBankCards
import kotlinx.coroutines.flow.Flow

interface BankCardRepository {
    suspend fun loadCardsForUser(userId: Long): List<BankCard>
    suspend fun bindBankCard(activity: String): BindBankCardResult
    suspend fun saveBankCards(bankCards: List<BankCard>)
    suspend fun clearBankCards()
    suspend fun getBoundBankCards(): BoundBankCards
    suspend fun getBankCards(): List<BankCard>
    fun observeBankCards(): Flow<List<BankCard>>
    suspend fun removeBankCard(cardId: BankCard): List<BankCard>
    suspend fun getBindBankCardResult(): BindBankCardResult

}
