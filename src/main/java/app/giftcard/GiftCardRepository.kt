/*
 * Contract for gift card data: suspending loads and fetches that take a force-update flag, a
 * last-update timestamp, syncing and cache clearing, removal by id, a Flow of card backgrounds,
 * and a Preference holding the gift card being created.
 */
package app.giftcard

import com.zalderia.staff.domain.models.giftcard.CreatingGiftCard
import com.zalderia.staff.domain.models.giftcard.GiftCard
import com.zalderia.staff.domain.models.giftcard.GiftCardBackground
import kotlinx.coroutines.flow.Flow
import preferences.Preference

interface GiftCardRepository {
    suspend fun loadGiftCards(forceUpdate: Boolean): List<GiftCard>
    fun setCreatingGiftCard(creatingGiftCard: CreatingGiftCard)
    fun getCreatingGiftCard(): Preference<CreatingGiftCard>
    suspend fun fetchGiftCards(isForceUpdate: Boolean): List<GiftCard>
    fun getLastUpdateTime(): Long
    suspend fun syncGiftCards()
    fun clearGiftCardCache()
    fun getGiftCardBackgrounds(): Flow<List<GiftCardBackground>>
    fun removeGiftCard(id: Long)
}
