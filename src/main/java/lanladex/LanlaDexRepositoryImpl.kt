/*
 * Implements LanlaDexRepository by forwarding each extra-field call to an association endpoint of
 * AssociationApi. Each call awaits the network result inside safeApiCall, which hands it back as
 * an ApiResult.
 */
package lanladex

import api.model.ApiResult
import app.api2.AssociationApi
import app.extrafield.requests.DeleteExtraFieldRequest
import app.association.AssociationListResponse
import app.extrafield.requests.SendExtraFieldsRequest
import app.network.safeApiCall

class LanlaDexRepositoryImpl(private val extraFieldApi: AssociationApi): LanlaDexRepository {
    override suspend fun sendExtraFields(request: SendExtraFieldsRequest): ApiResult<AssociationListResponse> = safeApiCall {
        // sendExtraFields maps to addAssociation, getExtraFields to getAssociations and
        // deleteExtraField to deleteAssociation, so names differ on each side.
        extraFieldApi.addAssociation(request).await()}

    override suspend fun getExtraFields(): ApiResult<AssociationListResponse> = safeApiCall {
        extraFieldApi.getAssociations().await()
    }

    override suspend fun deleteExtraField(request: DeleteExtraFieldRequest): ApiResult<AssociationListResponse> = safeApiCall {
        extraFieldApi.deleteAssociation(request).await()
    }
}
