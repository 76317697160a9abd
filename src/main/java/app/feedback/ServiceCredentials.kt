/*
 * Gson body that pairs a push id with its provider and allowed input type.
 */
package app.feedback

import com.google.gson.annotations.SerializedName

data class ServiceCredentials(
    @SerializedName("pushId") val pushId: String,
    @SerializedName("allowedInputType") val allowedInputType: String,
    @SerializedName("pushProvider") val pushProvider: String
)
