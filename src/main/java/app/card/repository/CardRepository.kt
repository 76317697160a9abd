/*
 * Declares the card data operations: a Flow of card lists to observe, and suspend calls that
 * fetch, link, load, update and change a card's limit or balance.
 */
package app.card.repository

import com.zalderia.staff.domain.models.card.Card
import com.zalderia.staff.domain.models.card.UpdateCardData
import kotlinx.coroutines.flow.Flow

interface CardRepository {
    fun observeCards(): Flow<List<Card>>

    /**
     * Nullable result, unlike loadCard, whose non-null return type means it yields a Card or
     * throws.
     */
    suspend fun fetchCard(): Card?
    suspend fun linkCard(card: Card): Card
    suspend fun loadCard(): Card
    suspend fun getCardWithBalance(loadStars: Boolean): Card
    suspend fun setCardLimit(limit: Float)
    suspend fun addBalance(amount: Float)
    suspend fun updateCard(data: UpdateCardData): Card
    suspend fun updateCardDetails(cardId: String, id2: String, data: UpdateCardData): Card
}
