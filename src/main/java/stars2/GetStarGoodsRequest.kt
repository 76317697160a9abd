/*
 * Describes a filter for listing goods by phone, category, name and currency, each nullable and
 * mapped to a JSON key. The constructor also takes a nominal argument, which the equality, hashing
 * and toString members below see only through its getter.
 */
package stars2

import com.google.gson.annotations.SerializedName

class GetStarGoodsRequest constructor(
        @SerializedName("phone") val phone: String?,
        @SerializedName("category") val category: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("currency") val currency: String?,
        nominal: GetStarGoodsExtras?) {

	// The nominal passed in is not kept; it always reads as null
	private val nominal: GetStarGoodsExtras?
			get() {
				return null
			}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GetStarGoodsRequest) return false

		if (phone != other.phone) return false
		if (category != other.category) return false
		if (name != other.name) return false
		if (currency != other.currency) return false
		// Both sides read null here, so equality rests on the four strings alone.
		if (nominal != other.nominal) return false

		return true
	}

	override fun hashCode(): Int {
		// Null fields hash to 0, so a request with all four strings null hashes to 0.
		var result = phone.hashCode()
		result = 31 * result + category.hashCode()
		result = 31 * result + name.hashCode()
		result = 31 * result + currency.hashCode()
		result = 31 * result + nominal.hashCode()
		return result
	}


	override fun toString(): String {
		return "GetStarGoodsRequest(phone=$phone, category=$category, name=$name, currency=$currency, nominal=$nominal)"
	}

   /**
    * Declares no members, so its instances compare by identity.
    */
   class GetStarGoodsExtras

}
