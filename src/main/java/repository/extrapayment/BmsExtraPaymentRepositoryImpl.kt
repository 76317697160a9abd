/*
 * Implements ExtraPaymentRepository by forwarding each call to ExtraPaymentApi, awaiting the
 * request and wrapping the outcome in ApiResult through safeApiCall or safeApiCallTemplate. Card
 * activation and deletion go through safeApiCallTemplate; both binding calls and the bound-card
 * list go through safeApiCall.
 */
package repository.extrapayment

import api.model.ApiResult
import app.api2.ExtraPaymentApi
import app.bankcard2.BindBankCardResponse
import app.bankcard2.BindGoogleCardRequest
import app.bankcard2.BoundBankCardsResponse
import app.network.safeApiCall
import app.network.safeApiCallTemplate

class BmsExtraPaymentRepositoryImpl(private val extraPaymentApi: ExtraPaymentApi) : ExtraPaymentRepository {

    /**
     * Returns the same response type as getBoundBankCards.
     */
    override suspend fun activateBankCard(bankCardId: Long): ApiResult<BoundBankCardsResponse> = safeApiCallTemplate {
        extraPaymentApi.activateCard(bankCardId).await()
    }

    override suspend fun bindBankCardByGooglePay(request: BindGoogleCardRequest): ApiResult<BindBankCardResponse> =
        safeApiCall {
            extraPaymentApi.bindGoogleCard(request).await()
        }

    override suspend fun deleteBankCard(bankCardId: Long): ApiResult<BoundBankCardsResponse> = safeApiCallTemplate {
        extraPaymentApi.unbindCard(bankCardId).await()
    }

    override suspend fun getBoundBankCards(): ApiResult<BoundBankCardsResponse> = safeApiCall {
        // Lists the cards through the getExtraPaymentCard endpoint.
        extraPaymentApi.getExtraPaymentCard().await()
    }

    /**
     * Sends no request body. The Google Pay variant posts a BindGoogleCardRequest instead.
     */
    override suspend fun bindBankCard(): ApiResult<BindBankCardResponse> = safeApiCall {
        // Reads bind info via getBindInfo, typed as BindBankCardResponse like the Google Pay path.
        extraPaymentApi.getBindInfo().await()
    }
}
