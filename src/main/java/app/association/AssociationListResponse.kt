/*
 * Holds a response's status string and its list of extra fields, read by Gson under the keys
 * "status" and "extraFields".
 */
package app.association

import app.extrafield.requests.ExtraFieldResponse
import com.google.gson.annotations.SerializedName

data class AssociationListResponse(
    @SerializedName("status")
    val status: String = "",

    @SerializedName("extraFields")
    val extraFields: List<ExtraFieldResponse> = emptyList(),
)
