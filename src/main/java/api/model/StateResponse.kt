/*
 * Gson-mapped body with one nullable state string, null when absent.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class StateResponse(
    @SerializedName("state")
    val state: String? = null
)
