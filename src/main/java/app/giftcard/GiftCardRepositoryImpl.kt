/*
 * Keeps gift cards and card background images in the local Room database, and a draft gift card in
 * preferences. Fetching calls the remote service, replaces the stored card list in one
 * transaction, then returns it, optionally keeping only cards with a positive balance; loading
 * reads the same table without the network. Syncing replaces the stored background URLs, which
 * reach callers through one shared flow. The draft is written, read and removed under a single
 * preference key.
 */
package app.giftcard

import androidx.room.withTransaction
import app.mapper.toGiftCard
import preferences.Preference as PreferenceItem
import preferences.PreferenceManager
import app.repository.BaseRepository
import app.sdk.BmsSdk
import com.zalderia.staff.database.room.BMSDatabase
import com.zalderia.staff.database.room.tables.giftcard.DatabaseGiftCard
import com.zalderia.staff.database.room.tables.giftcard.DatabaseGiftCardBackground
import com.zalderia.staff.domain.models.giftcard.CreatingGiftCard
import com.zalderia.staff.domain.models.giftcard.GiftCard
import com.zalderia.staff.domain.models.giftcard.GiftCardBackground
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GiftCardRepositoryImpl(

    private val roomStorage: BMSDatabase,

    private val prefsManager: PreferenceManager

) : BaseRepository(), GiftCardRepository {

    /**
     * Created once per repository, so every caller of getGiftCardBackgrounds shares this flow;
     * each emitted row keeps only its URL.
     */
    private val backgroundFlow: Flow<List<GiftCardBackground>> = roomStorage.backgroundDao().getAll().map { backgrounds ->
        backgrounds.map {
            GiftCardBackground(it.url)
        }
    }

    override suspend fun loadGiftCards(positiveOnly: Boolean): List<GiftCard> {
        val data = roomStorage.giftCardDao().getAll().map { it.toDomain() }
        return if (positiveOnly) data.filterPositiveBalance() else data
    }

    override suspend fun fetchGiftCards(positiveOnly: Boolean): List<GiftCard> {
        val response = executeApiCall { BmsSdk.instance.getNotificationService().getMyGiftCardAsync() }

        val giftCards = response.map { it.toGiftCard() }

        // The full list is stored before filtering, so the cache also holds zero-balance cards
        // that loadGiftCards can return when not filtering.
        updateGiftCardList(giftCards)

        var filteredList = giftCards

        if (positiveOnly) {
            filteredList = filteredList.filterPositiveBalance()
        }

        return filteredList
    }

    private fun List<GiftCard>.filterPositiveBalance(): List<GiftCard> {
        // Balance is a string: "12.50" passes, while "0" or an unparsable value counts as 0 and is
        // dropped.
        return this.filter { (it.balance.toFloatOrNull() ?: 0f) > 0f }
    }

    private suspend fun updateGiftCardList(data: List<GiftCard>) {
        // Clearing and inserting share a transaction, so a failed insert leaves the previous list
        // in place.
        roomStorage.withTransaction {
            roomStorage.giftCardDao().run {
                clear()
                insertAll(data.map { DatabaseGiftCard(it) })
            }
        }
    }

    override suspend fun syncGiftCards() {
        val response = executeApiCall { BmsSdk.instance.getNotificationService().getGiftCardImagesUrlsAsync() }

        val backgrounds = response.map { DatabaseGiftCardBackground(url = it) }

        roomStorage.withTransaction {
            roomStorage.backgroundDao().clear()
            roomStorage.backgroundDao().insertAll(backgrounds)
        }
    }

    override fun setCreatingGiftCard(giftCard: CreatingGiftCard) = prefsManager.put(Keys.CREATING_GIFT_CARD, giftCard)

    override fun removeGiftCard(id: Long) = prefsManager.putLong(Keys.GIFT_CARD_LAST_UPDATED, id)

    /**
     * Returns -1 when nothing has been stored under this key.
     */
    override fun getLastUpdateTime() = prefsManager.getLong(Keys.GIFT_CARD_LAST_UPDATED, -1L)

    override fun getGiftCardBackgrounds(): Flow<List<GiftCardBackground>> {
        return backgroundFlow
    }

    /**
     * Bound to the same key that setCreatingGiftCard writes and clearGiftCardCache removes.
     */
    override fun getCreatingGiftCard() = PreferenceItem(prefsManager, Keys.CREATING_GIFT_CARD, CreatingGiftCard::class.java)

    override fun clearGiftCardCache() = prefsManager.remove(Keys.CREATING_GIFT_CARD)

    companion object {
        object Keys {
            const val CREATING_GIFT_CARD = "CREATING_GIFT_CARD"

            const val GIFT_CARD_LAST_UPDATED = "selected_gift_card"
        }
    }
}
