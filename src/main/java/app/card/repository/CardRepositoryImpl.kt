/*
 * Keeps one locally stored card in step with the card service. Each remote operation (load, link,
 * update, bind, balance) maps the response to a Card, replaces the stored row through saveCard,
 * and returns that Card. Nothing is written until the remote call has returned a response.
 * setCardLimit and addBalance change only the stored row. fetchCard and observeCards read it back,
 * the latter as a mapped Room flow.
 */
package app.card.repository

import androidx.room.withTransaction
import app.card.CardWithCheckRequest
import app.database.cards.CardDao
import app.mapper.CardMapper
import app.repository.BaseRepository
import app.sdk.BmsSdk
import com.zalderia.staff.database.room.BMSDatabase
import com.zalderia.staff.database.room.tables.card.DatabaseCard
import com.zalderia.staff.domain.models.card.Card
import com.zalderia.staff.domain.models.card.UpdateCardData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CardRepositoryImpl(
    private val database: BMSDatabase
) : BaseRepository(), CardRepository {
    /**
     * Fetches the card from the service and makes it the only stored card; getCardWithBalance
     * starts from this.
     */
    override suspend fun loadCard(): Card {
        val response = executeApiCall {
            BmsSdk.quickPayService.getCard()
        }

        val card = CardMapper.toCard(response)
        saveCard(card)

        return card
    }

    /**
     * The returned card comes from the service response and may differ from the argument, so
     * callers should use the return value.
     */
    override suspend fun linkCard(card: Card): Card {
        val response = executeApiCall {
            BmsSdk.quickPayService.postCard(CardMapper.toCardProfile(card))
        }

        val updatedCard = CardMapper.toCard(response)
        saveCard(updatedCard)

        return updatedCard
    }

    override suspend fun updateCard(data: UpdateCardData): Card {
        val response = executeApiCall {
            BmsSdk.quickPayService.updateMyCard(CardMapper.toUpdateCardProfile(data))
        }

        val updatedCard = CardMapper.toCard(response)
        saveCard(updatedCard)

        return updatedCard
    }

    /**
     * Makes two remote calls in order: bind by card number and rrn, then updateCard with data. The
     * bound card is saved first, so if the update call does not return, the store still reflects
     * the binding. The returned card is the one from the update.
     */
    override suspend fun updateCardDetails(cardNumber: String, rrn: String, data: UpdateCardData): Card {
        val bindResponse = executeApiCall {
            BmsSdk.quickPayService.bindCardWithPlasticCard(
                CardWithCheckRequest(cardNumber, rrn)
            )
        }

        val boundCard = CardMapper.toCard(bindResponse)
        saveCard(boundCard)

        return updateCard(data)
    }

    /**
     * The card is saved once inside loadCard and again below with balance data. Between those two
     * saves the store holds the card without the fresh balance.
     */
    override suspend fun getCardWithBalance(loadStars: Boolean): Card {
        val card = loadCard()

        val balanceData = executeApiCall {
            BmsSdk.quickPayService.getCardBalance(card.id)
        }

        card.amount = balanceData.amount
        card.balance = balanceData.balance
        card.updateTime = System.currentTimeMillis()

        // Stars and the bought star goods count are only requested on demand
        if (loadStars) {
            val balance = executeApiCall {
                BmsSdk.quickPayService.getStarsBalance()
            }

            card.stars = balance.stars

            val totalGoods = executeApiCall {
                BmsSdk.catalogService.getBoughtStarGoodsCount()
            }.totalElements

            // A null total leaves starGoodsCount as the mapping in loadCard set it.
            totalGoods?.let {
                card.starGoodsCount = it.toInt()
            }
        }

        saveCard(card)
        return card
    }

    override suspend fun setCardLimit(limit: Float) {
        // Works on the first stored row only and does nothing when the store is empty. No remote
        // call is made, so any later saveCard overwrites this limit.
        val card = database.cardDao().getAll().firstOrNull() ?: return
        // Widening Float to Double can show extra digits, e.g. 0.1f becomes 0.10000000149011612.
        card.amount = limit.toDouble()
        card.updateTime = System.currentTimeMillis()
        database.cardDao().update(card)
    }

    /** Adds [amount] to the stored card's balance; the stored copy only, as [setCardLimit]. */
    override suspend fun addBalance(amount: Float) {
        val card = database.cardDao().getAll().firstOrNull() ?: return
        // Example: a stored balance of 50.0 and an amount of 12.5 store 62.5.
        database.cardDao().update(card.copy(balance = card.balance + amount, updateTime = System.currentTimeMillis()))
    }

    /**
     * Reads only the store and returns null when no card has been saved yet.
     */
    override suspend fun fetchCard(): Card? {
        return database.cardDao().getAll().firstOrNull()?.toDomain()
    }

    override fun observeCards(): Flow<List<Card>> {
        return database.cardDao().observeAll().mapCards()
    }

    /**
     * Delete and insert share one transaction, so a failed insert rolls back the delete. After
     * each save the table holds exactly one card.
     */
    private suspend fun saveCard(card: Card) {
        database.withTransaction {
            database.cardDao().deleteAll()
            database.cardDao().insert(DatabaseCard(card))
        }
    }

    /**
     * A cold flow: each collect subscribes to the upstream again and converts every emitted list
     * in order. An empty table emits an empty list.
     */
    private class CardFlow(private val upstream: Flow<List<DatabaseCard>>) : Flow<List<Card>> {
        override suspend fun collect(collector: FlowCollector<List<Card>>) {
            upstream.collect(
                CardFlowMapper(collector)
            )
        }

        private class CardFlowMapper(private val downstream: FlowCollector<List<Card>>) : FlowCollector<List<DatabaseCard>> {
            override suspend fun emit(value: List<DatabaseCard>) {
                downstream.emit(value.map { it.toDomain() })
            }
        }
    }

    private fun Flow<List<DatabaseCard>>.mapCards(): Flow<List<Card>> {
        return CardFlow(this)
    }

    /**
     * Short aliases for the DAO calls used above.
     */
    private fun CardDao.getAll() = getAllCards()

    private fun CardDao.observeAll() = observeAllCards()

    private fun CardDao.update(card: DatabaseCard) = updateCard(card)

    private fun CardDao.insert(card: DatabaseCard) = insertCard(card)

    private fun CardDao.deleteAll() = clear()
}
