/*
 * Holds the reply to a purchase: email, status code and message from JSON, plus a certificate
 * property computed by a getter instead of stored. Equality, hashing and toString all include that
 * property alongside the three stored ones.
 */
package stars2

import com.google.gson.annotations.SerializedName

class BuyStarGoodResponse constructor(
        @SerializedName("email") var email: String?,
        @SerializedName("statusCode") var statusCode: Int?,
        @SerializedName("message") var message: String?
) {

	// The certificate is not kept; it always reads as null
	val certificate : BuyStarGoodCertificate?
			get() {
				return null
			}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BuyStarGoodResponse) return false

		if (email != other.email) return false
		// Both sides read null here, so only email, statusCode and message can make two responses
		// differ.
		if (certificate != other.certificate) return false
		if (statusCode != other.statusCode) return false
		if (message != other.message) return false

		return true
	}

	override fun hashCode(): Int {
		var result = email.hashCode()
		// Null hashes to 0, so this step only multiplies the running value by 31.
		result = 31 * result + certificate.hashCode()
		result = 31 * result + statusCode.hashCode()
		result = 31 * result + message.hashCode()
		return result
	}


	override fun toString(): String {
		return "BuyStarGoodResponse(email=$email, certificate=$certificate, statusCode=$statusCode, message=$message)"
	}

   /**
    * Declares no members, so its instances compare by identity.
    */
   class BuyStarGoodCertificate

}
