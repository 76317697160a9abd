package lanladex

import api.model.ApiResult
import app.extrafield.requests.DeleteExtraFieldRequest
import app.extrafield.requests.ExtraFieldResponse
import app.extrafield.requests.SendExtraFieldsRequest

/**
 * Every call, delete included, returns the same ApiResult<ExtraFieldResponse> instead of a plain
 * success value.
 */
interface LanlaDexRepository {
    suspend fun sendExtraFields(request: SendExtraFieldsRequest): ApiResult<ExtraFieldResponse>
    suspend fun getExtraFields(): ApiResult<ExtraFieldResponse>
    suspend fun deleteExtraField(request: DeleteExtraFieldRequest): ApiResult<ExtraFieldResponse>

}
