/*
 * Gson-mapped body with one nullable status string, null when absent.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class StatusResponse(
    @SerializedName("status")
    val status: String? = null
)
