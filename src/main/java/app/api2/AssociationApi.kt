/*
 * Retrofit endpoints for the association list: all three calls share one path, differ only by HTTP
 * method, and each returns an AssociationListResponse.
 */
package app.api2

import app.association.AssociationListResponse
import app.extrafield.requests.DeleteExtraFieldRequest
import app.extrafield.requests.SendExtraFieldsRequest
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST

interface AssociationApi {

    @GET("rest/associationList")
    fun getAssociations(): Deferred<Response<AssociationListResponse>>

    @HTTP(method = "DELETE", path = "rest/associationList", hasBody = true)
    fun deleteAssociation(@Body request: DeleteExtraFieldRequest): Deferred<Response<AssociationListResponse>>

    @POST("rest/associationList")
    fun addAssociation(@Body request: SendExtraFieldsRequest): Deferred<Response<AssociationListResponse>>

}
