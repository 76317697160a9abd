/*
 * Holds the message and code fields that Gson fills from JSON by their serialized names, with
 * equality and hashing over both nullable fields.
 */
package api.salt

import com.google.gson.annotations.SerializedName

class SaltResponse {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("code")
    var code: Int? = null

    override fun equals(other: Any?): Boolean {
        other ?: return false
        if (other === this) return true
        if (other !is SaltResponse) return false
        if (message != other.message) return false
        if (code != other.code) return false
        return true
    }

    override fun hashCode(): Int = (message?.hashCode() ?: 0) * 31 + (code?.hashCode() ?: 0)
    /**
     * Prints message under the label text.
     */
    override fun toString(): String = "SaltResponse(text=$message, code=$code)"
}
