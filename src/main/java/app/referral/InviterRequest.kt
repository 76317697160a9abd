/*
 * Gson request body that sends an inviter id under the key "referId".
 */
package app.referral

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InviterRequest(
    @Expose
    @SerializedName("referId")
    private val inviterId: Long
)
