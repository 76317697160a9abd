package app.api2

import app.association.AddAssociationRequest
import app.association.AssociationListResponse
import app.extrafield.requests.DeleteExtraFieldRequest
import iv.o0_2
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST

interface AssociationApi {

    @GET("rest/associationList")
    fun getAssociations(): o0_2<Response<AssociationListResponse>>

    @HTTP(method = "DELETE", path = "rest/associationList", hasBody = true)
    fun deleteAssociation(@Body request: DeleteExtraFieldRequest): o0_2<Response<AssociationListResponse>>

    @POST("rest/associationList")
    fun addAssociation(@Body request: AddAssociationRequest): o0_2<Response<AssociationListResponse>>

}
