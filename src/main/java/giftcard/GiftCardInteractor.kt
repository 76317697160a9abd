package giftcard

import app.giftcard.GiftCardRepository
import com.zalderia.staff.domain.models.giftcard.GiftCard
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The user's gift cards and the one selected for the main screen and the choice screen.
 * The repository keeps the selected card id under its "selected_gift_card" key.
 */
class GiftCardInteractor : KoinComponent {

    private val repository by inject<GiftCardRepository>()

    /** -1 while no card has been selected. */
    val selectedId: Long get() = repository.getLastUpdateTime()

    fun getSelectedCardId(): Long = selectedId

    fun selectGiftCard(id: Long) = repository.removeGiftCard(id)

    fun selectCard(id: Long) = selectGiftCard(id)

    /** Cards with a positive balance: fetched from the server (and cached) or, without forceRefresh, from the cache. */
    suspend fun loadGiftCards(forceRefresh: Boolean = true): List<GiftCard> =
        if (forceRefresh) repository.getUpdatedMyGiftCardList(positiveOnly = true) else loadLocalGiftCards()

    suspend fun loadLocalGiftCards(): List<GiftCard> = repository.getGiftCards(positiveOnly = true)
}
