package lanladex

import api.model.ApiResult
import app.api2.AssociationApi
import app.extrafield.requests.DeleteExtraFieldRequest
import app.extrafield.requests.ExtraFieldResponse
import app.extrafield.requests.SendExtraFieldsRequest
import app.network.safeApiCall

/**
 * Extra fields are sent, read and deleted through the association endpoints of AssociationApi.
 */
class LanlaDexRepositoryImpl(private val extraFieldApi: AssociationApi): LanlaDexRepository {
    override suspend fun sendExtraFields(request: SendExtraFieldsRequest): ApiResult<ExtraFieldResponse> = safeApiCall {
        // await() suspends inside safeApiCall, so the outcome reaches callers as an ApiResult.
        extraFieldApi.addAssociation(request).await()}

    override suspend fun getExtraFields(): ApiResult<ExtraFieldResponse> = safeApiCall {
        extraFieldApi.getAssociations().await()
    }

    override suspend fun deleteExtraField(request: DeleteExtraFieldRequest): ApiResult<ExtraFieldResponse> = safeApiCall {
        extraFieldApi.deleteAssociation(request).await()
    }
}
