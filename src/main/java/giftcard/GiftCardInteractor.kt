package giftcard

import app.giftcard.GiftCardRepository
import com.zalderia.staff.domain.models.giftcard.CreatingGiftCard
import com.zalderia.staff.domain.models.giftcard.GiftCard
import com.zalderia.staff.domain.models.giftcard.GiftCardBackground
import kotlinx.coroutines.flow.Flow
import preferences.Preference

/**
 * The gift cards as the screens use them: the user's cards and the one selected on the main
 * screen, and the card being created (amount, phone, greeting, background) with its backgrounds.
 */
class GiftCardInteractor(private val repository: GiftCardRepository) {

    /** The id of the selected card, -1 while none is. */
    val selectedId: Long get() = repository.getLastUpdateTime()

    fun getSelectedCardId(): Long = selectedId

    fun selectCard(id: Long) = repository.removeGiftCard(id)

    fun selectGiftCard(id: Long) = selectCard(id)

    /**
     * The cards with a balance; from the server, or from the stored ones when a refresh is not
     * forced and some are stored.
     */
    suspend fun loadGiftCards(forceRefresh: Boolean = true): List<GiftCard> =
        loadLocalGiftCards().takeUnless { forceRefresh || it.isEmpty() } ?: repository.fetchGiftCards(true)

    suspend fun loadLocalGiftCards(): List<GiftCard> = repository.loadGiftCards(true)

    fun getCreatingGiftCard(): Preference<CreatingGiftCard> = repository.getCreatingGiftCard()

    fun observeGiftCard(): Preference<CreatingGiftCard> = getCreatingGiftCard()

    fun saveCreatingGiftCard(giftCard: CreatingGiftCard) = repository.setCreatingGiftCard(giftCard)

    fun updateGiftCard(giftCard: CreatingGiftCard) = saveCreatingGiftCard(giftCard)

    fun resetGiftCard() = repository.clearGiftCardCache()

    fun getBackgrounds(): Flow<List<GiftCardBackground>> = repository.getGiftCardBackgrounds()

    /** Fetches the backgrounds from the server. */
    suspend fun refresh() = repository.syncGiftCards()
}
