/*
 * Runs GiftCardInteractor against a fake repository in which stored cards stand for the local copy
 * and server cards for the remote answer. Counting fetches shows when the interactor goes to the
 * server: with forceRefresh false it uses non-empty stored cards, and otherwise it fetches. The
 * selected card id is written and read through the repository's selected field.
 */
package giftcard

import app.giftcard.GiftCardRepository
import com.zalderia.staff.domain.models.giftcard.CreatingGiftCard
import com.zalderia.staff.domain.models.giftcard.GiftCard
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GiftCardInteractorTest {

    /**
     * loadGiftCards only returns the stored list; fetchGiftCards returns the server list, copies
     * it into stored and counts the call.
     */
    private class Repository(var stored: List<GiftCard>, val server: List<GiftCard>) : GiftCardRepository {
        var fetches = 0
        /**
         * Starts at -1; getLastUpdateTime reads it and removeGiftCard writes it, and the selection
         * test goes through these two methods.
         */
        var selected = -1L
        override suspend fun loadGiftCards(forceUpdate: Boolean) = stored
        override suspend fun fetchGiftCards(isForceUpdate: Boolean) = server.also { fetches++; stored = it }
        override fun getLastUpdateTime() = selected
        override fun removeGiftCard(id: Long) { selected = id }
        override fun setCreatingGiftCard(creatingGiftCard: CreatingGiftCard) = Unit
        override fun getCreatingGiftCard() = error("not used")
        override suspend fun syncGiftCards() = Unit
        override fun clearGiftCardCache() = Unit
        override fun getGiftCardBackgrounds() = emptyFlow<List<com.zalderia.staff.domain.models.giftcard.GiftCardBackground>>()
    }

    private val stored = listOf(GiftCard(id = 1, balance = "100"))
    private val server = listOf(GiftCard(id = 1, balance = "100"), GiftCard(id = 2, balance = "3000"))

    @Test
    fun choosingACardUsesStoredCardsAndTheHomeScreenAlwaysAsksTheServer() = runBlocking {
        val repository = Repository(stored, server)
        val interactor = GiftCardInteractor(repository)

        // With forceRefresh false and one stored card, the interactor returns that card without
        // fetching.
        assertEquals(stored, interactor.loadGiftCards(forceRefresh = false))
        assertEquals(0, repository.fetches)
        // The default argument causes a fetch, giving both server cards.
        assertEquals(server, interactor.loadGiftCards())
        assertEquals(1, repository.fetches)
    }

    @Test
    fun withNothingStoredTheCardsComeFromTheServer() = runBlocking {
        val repository = Repository(emptyList(), server)

        // An empty stored list causes a fetch even with forceRefresh false.
        assertEquals(server, GiftCardInteractor(repository).loadGiftCards(forceRefresh = false))
        assertEquals(1, repository.fetches)
    }

    @Test
    fun theSelectedCardIsRemembered() {
        val interactor = GiftCardInteractor(Repository(stored, server))

        // -1 before any selection.
        assertEquals(-1L, interactor.getSelectedCardId())
        interactor.selectGiftCard(2)
        assertEquals(2L, interactor.selectedId)
    }
}
