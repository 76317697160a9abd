/*
 * Gson model of one pair read from JSON "key" and "value".
 */
package app.extrafield.requests

import com.google.gson.annotations.SerializedName

data class ExtraFieldResponse(
        @SerializedName("key")
        val key: String = "",

        @SerializedName("value")
        val value: String = "",
)
