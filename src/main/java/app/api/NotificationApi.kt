/*
 * Declares suspending backend calls, each returning an ApiResult that wraps a response DTO. Three
 * take no argument, getByKey takes a string key, getById a numeric id, and the last three send a
 * request DTO; callers must run them from a coroutine.
 */
package app.api

import api.model.ApiResult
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

interface NotificationApi {

    /**
     * Yields a list, unlike the other calls, which each wrap a single object.
     */
    suspend fun getList(): ApiResult<List<StoreBalanceResponse>>

    suspend fun getByKey(keyPartner: String): ApiResult<RetailDraftResponse>

    suspend fun getById(id: Long): ApiResult<CompleteDraftResponse>

    suspend fun getStatus(): ApiResult<SbpCheckResponse>

    suspend fun getPreferences(): ApiResult<StoreDiscountResponse>

    suspend fun sendRequest(request: CreateDraftRequest): ApiResult<CreateDraftResponse>

    suspend fun submitForm(request: ProcessDraftRequest): ApiResult<ProcessDraftResponse>

    suspend fun updateSettings(request: SendDraftEmailRequest): ApiResult<SendDraftEmailResponse>
}
