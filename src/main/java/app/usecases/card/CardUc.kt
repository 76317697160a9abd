package app.usecases.card

import app.card.repository.CardRepository
import com.zalderia.staff.domain.models.card.Card
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class CardUc(
    private val cardRepository: CardRepository
) {
    internal suspend fun loadCard() = cardRepository.loadCard()

    /** The card with its balance and, if [loadStars], its stars and the count of star goods bought. */
    internal suspend fun loadCardWithBalance(loadStars: Boolean) = cardRepository.getCardWithBalance(loadStars)

    internal val cards: Flow<List<Card>> = cardRepository.observeCards()

    /** The cards stream, for callers that ask for it by its getter's name. */
    @JvmName("cardsOf")
    internal fun getCards(): Flow<List<Card>> = cards

    // First card of the list, or null when there is none
    internal val card: Flow<Card?> = cardRepository.observeCards().map { it.firstOrNull() }

    internal suspend fun getCard() = cardRepository.fetchCard()

    /**
     * True both when no card is fetched and when the fetched card is not found, so a null card
     * counts as needing fill.
     */
    internal suspend fun isCardNeedFill(): Boolean = cardRepository.fetchCard()?.cardIsFound() != true

    internal suspend fun adjustAmount(limitPerMonth: Float) = cardRepository.setCardLimit(limitPerMonth)

    /** A push that brings bonuses: the stored card's balance grows by them at once. */
    internal suspend fun addBalance(amount: Float) = cardRepository.addBalance(amount)
}
