/*
 * Implements CardRepository by passing each operation to one CardApi method and awaiting it inside
 * a wrapper that produces an ApiResult. Read operations use safeApiCall, the bill lookup uses
 * safeApiCallTemplate, and the three calls that send a request object use safeCardApiCall. The
 * methods keep no state and share only the injected apiService, so they can be called in any
 * order.
 */
package app.cardapi

import api.model.ApiResult
import app.network.safeApiCall
import app.network.safeApiCallTemplate
import app.api2.CardApi
import app.card.CardBalanceResponse
import app.card.CardRequest
import app.card.CardResponse
import app.card.CardWithCheckRequest
import app.card.PersonalInfoRequest
import app.operation.OperationBillResponse
import app.operation.OperationResponse
import stars2.StarsBalanceResponse

class CardRepositoryImpl(private val apiService: CardApi) : CardRepository {

    override suspend fun getCard(): ApiResult<CardResponse> = safeApiCall {
        apiService.getMyCard().await()
    }

    /**
     * Only this method uses the template wrapper, and the card number is passed to getCardBill
     * unchanged.
     */
    override suspend fun getOperationBill(cardNumber: String): ApiResult<OperationBillResponse> = safeApiCallTemplate {
        apiService.getCardBill(cardNumber).await()
    }

    /**
     * Binding sends the whole request to findCardByNumber and returns the card it yields.
     */
    override suspend fun bindCardWithPlasticCard(request: CardWithCheckRequest): ApiResult<CardResponse> =
        safeCardApiCall {
            apiService.findCardByNumber(request).await()
        }

    override suspend fun updateMyCard(request: PersonalInfoRequest): ApiResult<CardResponse> = safeCardApiCall {
        apiService.updateCard(request).await()
    }

    override suspend fun postCard(request: CardRequest): ApiResult<CardResponse> = safeCardApiCall {
        apiService.addCard(request).await()
    }

    override suspend fun getCardBalance(cardId: Long): ApiResult<CardBalanceResponse> = safeApiCall {
        apiService.getCardBalance(cardId).await()
    }

    override suspend fun getCardHistory(): ApiResult<List<OperationResponse>> = safeApiCall {
        apiService.getCardOperations().await()
    }

    override suspend fun getStarsBalance(): ApiResult<StarsBalanceResponse> = safeApiCall {
        apiService.getStarBalance().await()
    }
}
