/*
 * Gson response model for a referral inviter; every field is nullable and defaults to null, so
 * missing keys give null values.
 */
package app.referral

import com.google.gson.annotations.SerializedName

public data class ReferralInviterResponse(
    @SerializedName("_id")
    private val id: String? = null,

    @SerializedName("inviter")
    val inviter: String? = null,

    @SerializedName("name")
    private val name: String? = null,

    @SerializedName("userPhone")
    private val userPhone: String? = null
)
