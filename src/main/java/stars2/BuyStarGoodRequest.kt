/*
 * Carries the body for buying one certificate: its id plus the buyer's email and phone, with type
 * set to "star" unless the caller passes another value. Equality and hashing cover all four
 * fields.
 */
package stars2

import com.google.gson.annotations.SerializedName

class BuyStarGoodRequest(
        @SerializedName("certificateId") val certificateId: String,
        @SerializedName("email") val email: String,
        @SerializedName("phone") val phone: String,
        @SerializedName("type") val type: String = "star") {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BuyStarGoodRequest) return false

		if (certificateId != other.certificateId) return false
		if (email != other.email) return false
		if (phone != other.phone) return false
		if (type != other.type) return false

		return true
	}

	/**
	 * Combines the four field hashes as 31 times the previous value plus the next, so equal
	 * requests always hash alike.
	 */
	override fun hashCode(): Int {
		var result = certificateId.hashCode()
		result = 31 * result + email!!.hashCode()
		result = 31 * result + phone!!.hashCode()
		result = 31 * result + type!!.hashCode()
		return result
	}


	override fun toString(): String {
		return "BuyStarGoodRequest(certificateId=$certificateId, email=$email, phone=$phone, type=$type)"
	}

}
