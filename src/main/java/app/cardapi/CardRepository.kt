/*
 * Declares the suspending card operations, each returning ApiResult, so callers get either Success
 * with data or one of the Failure variants.
 */
package app.cardapi

import api.model.ApiResult
import app.card.CardBalanceResponse
import app.card.CardRequest
import app.card.CardResponse
import app.card.CardWithCheckRequest
import app.card.PersonalInfoRequest
import app.operation.OperationBillResponse
import app.operation.OperationResponse
import stars2.StarsBalanceResponse

interface CardRepository {
    suspend fun getCard(): ApiResult<CardResponse>
    suspend fun getOperationBill(cardNumber: String): ApiResult<OperationBillResponse>
    suspend fun bindCardWithPlasticCard(request: CardWithCheckRequest): ApiResult<CardResponse>
    suspend fun updateMyCard(request: PersonalInfoRequest): ApiResult<CardResponse>
    suspend fun postCard(request: CardRequest): ApiResult<CardResponse>
    /**
     * The balance is looked up by a numeric card id, while getOperationBill takes the card number
     * as a string.
     */
    suspend fun getCardBalance(cardId: Long): ApiResult<CardBalanceResponse>
    suspend fun getCardHistory(): ApiResult<List<OperationResponse>>
    /**
     * The stars balance is served by this same repository, though its response type comes from the
     * stars2 package.
     */
    suspend fun getStarsBalance(): ApiResult<StarsBalanceResponse>
}
