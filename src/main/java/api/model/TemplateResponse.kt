/*
 * Generic Gson envelope holding a nullable data payload and a nullable error body.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class TemplateResponse<T>(
    @SerializedName("data")
    val data: T? = null,
    @SerializedName("error")
    val error: ApiErrorBody? = null
)
