/*
 * Implements NotificationApi by forwarding each call to DraftApi or BankApi, awaiting the reply
 * and wrapping it in an ApiResult through safeApiCallTemplate or safeApiCall. Most methods return
 * that wrapped result unchanged. getByKey turns a paid draft into a failure, and getById repeats
 * its request while a specific error code comes back.
 */
package app.api

import api.model.ApiResult
import app.api2.BankApi
import app.api2.DraftApi
import app.dto.CompleteDraftResponse
import app.dto.CreateDraftRequest
import app.dto.CreateDraftResponse
import app.dto.ProcessDraftRequest
import app.dto.ProcessDraftResponse
import app.dto.RetailDraftResponse
import app.dto.SbpCheckResponse
import app.dto.SendDraftEmailRequest
import app.dto.SendDraftEmailResponse
import app.dto.StoreBalanceResponse
import app.dto.StoreDiscountResponse
import app.network.safeApiCall
import app.network.safeApiCallTemplate
import com.zalderia.errors.ErrorCode
import kotlinx.coroutines.delay

class PaymentRepositoryImpl(
    private val paymentApi: DraftApi,
    private val bmsCommonApi: BankApi,
) : NotificationApi {

    override suspend fun getPreferences(): ApiResult<StoreDiscountResponse> =
        safeApiCallTemplate { paymentApi.getDiscount().await() }

    override suspend fun updateSettings(request: SendDraftEmailRequest): ApiResult<SendDraftEmailResponse> =
        safeApiCallTemplate { paymentApi.sendDraftEmail(request).await() }

    override suspend fun sendRequest(request: CreateDraftRequest): ApiResult<CreateDraftResponse> =
        safeApiCallTemplate { paymentApi.createDraft(request).await() }

    override suspend fun submitForm(request: ProcessDraftRequest): ApiResult<ProcessDraftResponse> =
        safeApiCallTemplate { paymentApi.processDraft(request).await() }

    override suspend fun getByKey(key: String): ApiResult<RetailDraftResponse> {
        return when (val result = safeApiCallTemplate { paymentApi.getRetailDraft(key).await() }) {
            is ApiResult.Success -> if (result.data.isPaid == true) {
                ApiResult.Failure.ApiError(ErrorCode.DRAFT_ALREADY_PAID)
            } else {
                result
            }

            is ApiResult.Failure -> result
        }
    }

    override suspend fun getById(id: Long): ApiResult<CompleteDraftResponse> {
        var result = safeApiCallTemplate { paymentApi.completeDraft(id).await() }

        // Poll until the payment is confirmed
        while (result is ApiResult.Failure.ApiError && result.code == ErrorCode.DRAFT_PAYMENT_NOT_CONFIRMED_ERROR.code) {
            // Waits five seconds between attempts; any other result, whether a success or a
            // different failure, ends the loop and is returned, so two not-confirmed errors
            // followed by a success add about ten seconds.
            delay(5000)
            result = safeApiCallTemplate { paymentApi.completeDraft(id).await() }
        }
        return result
    }

    /**
     * Unlike the draft calls above, this and getList wrap with safeApiCall rather than
     * safeApiCallTemplate, and this one reads from BankApi.
     */
    override suspend fun getStatus(): ApiResult<SbpCheckResponse> =
        safeApiCall { bmsCommonApi.getNspkBankList().await() }

    override suspend fun getList(): ApiResult<List<StoreBalanceResponse>> =
        safeApiCall { paymentApi.getDraftBalance().await() }
}
