/*
 * Fetches a user's bound bank cards from the profile service through the SDK and keeps a Room copy
 * for local reads. Each remote call runs through executeApiCall, and its response is mapped to
 * domain types with toBoundBankCards or toBindResult. Refreshing and deleting rewrite the stored
 * cards through cacheCards, while loadCardsForUser only inserts. The CardService methods delegate
 * to the BankCardRepository methods.
 */
package bankcard.repository

import app.bankcard2.BindGoogleCardRequest
import app.cards.CardService
import app.mapper.toBindResult
import app.mapper.toBoundBankCards
import app.repository.BaseRepository
import app.sdk.BmsSdk
import com.zalderia.errors.ErrorCode
import com.zalderia.staff.database.room.BMSDatabase
import com.zalderia.staff.database.room.tables.extrapayment.DatabaseBankCard
import com.zalderia.staff.domain.models.extrapayment.BankCard
import com.zalderia.staff.domain.models.extrapayment.BindBankCardResult
import com.zalderia.staff.domain.models.extrapayment.BoundBankCards
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BankCardRepositoryImpl(
    private val database: BMSDatabase,
) : BaseRepository(),
    BankCardRepository, CardService {
    // region Private functionality

    // Stores the returned cards locally unless the server reported an inner bank card error.
    private fun cacheCards(cards: BoundBankCards) {
        // A null card list leaves the cache untouched, but an empty list still reaches replaceAll.
        val items = cards.cards ?: return
        // When the response code equals BANK_CARD_INNER_ERROR, nothing is written and the
        // previously cached set stays as it was.
        if (cards.code != ErrorCode.BANK_CARD_INNER_ERROR.code) {
            val bankCardDao = database.bankCardDao()
            bankCardDao.replaceAll(items.map { DatabaseBankCard(it) })
        }
    }
    // endregion Private functionality

    // region BankCardRepository implementation

    override suspend fun loadCardsForUser(userId: Long): List<BankCard> {
        val cards =
            executeApiCall {
                BmsSdk.instance.getProfileService().activateBankCard(userId)
            }.toBoundBankCards()
        // Unlike cacheCards, this neither checks the response code nor calls replaceAll.
        cards.cards?.let {
            saveBankCards(it)
        }
        return cards.cards ?: emptyList()
    }

    override suspend fun bindBankCard(token: String): BindBankCardResult =
        executeApiCall {
            BmsSdk.instance.getProfileService().bindBankCardByGooglePay(BindGoogleCardRequest(token))
        }.toBindResult()

    override suspend fun saveBankCards(cards: List<BankCard>) {
        val bankCardDao = database.bankCardDao()
        bankCardDao.insertAll(cards.map { DatabaseBankCard(it) })
    }

    override suspend fun clearBankCards() {
        // Refetches the bound cards from the server and lets cacheCards replace the stored set,
        // returning nothing.
        executeApiCall {
            BmsSdk.instance.getProfileService().getBoundBankCards()
        }.toBoundBankCards().run {
            cacheCards(this)
        }
    }

    /**
     * Returns the server answer, including its code, without touching the local cache.
     */
    override suspend fun getBoundBankCards(): BoundBankCards =
        executeApiCall {
            BmsSdk.instance.getProfileService().getBoundBankCards()
        }.toBoundBankCards()

    override suspend fun getBankCards(): List<BankCard> {
        // Reads only the local table, so it reflects the last load, refresh or delete.
        return database.bankCardDao().getAll().map { it.toDomain() }
    }

    override fun observeBankCards(): Flow<List<BankCard>> {
        return database.bankCardDao().getAllFlow().map { it.map { it.toDomain() } }
    }

    override suspend fun removeBankCard(card: BankCard): List<BankCard> =
        executeApiCall {
            // The delete response is mapped like a card list, and its cards are cached and
            // returned, or an empty list if they are null.
            BmsSdk.instance.getProfileService().deleteBankCard(card.bindingId)
        }.toBoundBankCards().run {
            cacheCards(this)
            cards ?: emptyList()
        }

    override suspend fun getBindBankCardResult(): BindBankCardResult {
        val result =
            executeApiCall {
                BmsSdk.instance.getProfileService().bindBankCard()
            }.toBindResult()
        return result
    }

    // endregion BankCardRepository implementation

    // region CardService implementation

    override suspend fun activateBankCard(bindingId: Long): List<BankCard> = loadCardsForUser(bindingId)

    override suspend fun bindBankCardByGooglePay(token: String): BindBankCardResult = bindBankCard(token)

    override suspend fun deleteBankCard(bankCard: BankCard): List<BankCard> = removeBankCard(bankCard)

    override suspend fun updateBankCards() = clearBankCards()

    // endregion CardService implementation
}
