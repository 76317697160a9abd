/*
 * User contact details sent as JSON; by default Gson leaves out fields that are null.
 */
package delivery3

import com.google.gson.annotations.SerializedName

data class DeliveryUserRequest(
    @SerializedName("phone") private val phone: String?,
    @SerializedName("email") private val email: String?,
    @SerializedName("name") private val name: String?
)
