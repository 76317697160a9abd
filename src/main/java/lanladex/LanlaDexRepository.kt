package lanladex

import api.model.ApiResult
import app.extrafield.requests.DeleteExtraFieldRequest
import app.association.AssociationListResponse
import app.extrafield.requests.SendExtraFieldsRequest

/**
 * Every call, delete included, returns the same ApiResult<AssociationListResponse> instead of a plain
 * success value.
 */
interface LanlaDexRepository {
    suspend fun sendExtraFields(request: SendExtraFieldsRequest): ApiResult<AssociationListResponse>
    suspend fun getExtraFields(): ApiResult<AssociationListResponse>
    suspend fun deleteExtraField(request: DeleteExtraFieldRequest): ApiResult<AssociationListResponse>

}
