/*
 * Retrofit endpoints for store drafts: balance and discount reads, creating, processing and
 * completing a draft, emailing a draft, and reading a retail draft for a terminal. Every response
 * except the balance list comes inside TemplateResponse, and the balance list is a bare List.
 */
package app.api2

import api.model.TemplateResponse
import app.dto.CompleteDraftResponse
import app.dto.CreateDraftRequest
import app.dto.CreateDraftResponse
import app.dto.ProcessDraftRequest
import app.dto.ProcessDraftResponse
import app.dto.RetailDraftResponse
import app.dto.SendDraftEmailRequest
import app.dto.SendDraftEmailResponse
import app.dto.StoreBalanceResponse
import app.dto.StoreDiscountResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DraftApi {

    @GET("rest/store/balance")
    fun getDraftBalance(): Deferred<Response<List<StoreBalanceResponse>>>

    @POST("rest/store/processDraft")
    fun processDraft(
        @Body processDraftRequest: ProcessDraftRequest
    ): Deferred<Response<TemplateResponse<ProcessDraftResponse>>>

    /**
     * draftId is inserted into the path, so for example 15 gives rest/store/completeDraft/15.
     */
    @GET("rest/store/completeDraft/{draftId}")
    fun completeDraft(
        @Path("draftId") draftId: Long
    ): Deferred<Response<TemplateResponse<CompleteDraftResponse>>>

    @POST("rest/store/createDraft")
    fun createDraft(
        @Body createDraftRequest: CreateDraftRequest
    ): Deferred<Response<TemplateResponse<CreateDraftResponse>>>

    @GET("rest/store/discount")
    fun getDiscount(): Deferred<Response<TemplateResponse<StoreDiscountResponse>>>

    /**
     * Unlike the other calls in this interface, this path sits under rest/draft, not rest/store.
     */
    @POST("rest/draft/email")
    fun sendDraftEmail(
        @Body sendDraftEmailRequest: SendDraftEmailRequest
    ): Deferred<Response<TemplateResponse<SendDraftEmailResponse>>>

    /**
     * terminalId is a String path segment, and Retrofit URL-encodes it before substitution.
     */
    @GET("rest/retailDrafts/{terminalId}")
    fun getRetailDraft(
        @Path("terminalId") terminalId: String
    ): Deferred<Response<TemplateResponse<RetailDraftResponse>>>
}
