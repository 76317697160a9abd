/*
 * Request body that sends the extra fields under the JSON key extraFields.
 */
package app.extrafield.requests

import com.google.gson.annotations.SerializedName

data class SendExtraFieldsRequest(
    @SerializedName("extraFields")
    val extraFields: List<ExtraFieldResponse>,
)
