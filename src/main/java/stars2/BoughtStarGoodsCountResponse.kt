/*
 * Holds one optional count read from the totalElements JSON key and compares instances by that
 * count alone.
 */
package stars2

import com.google.gson.annotations.SerializedName

class BoughtStarGoodsCountResponse  (
		@SerializedName("totalElements") val totalElements: Int? = null) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BoughtStarGoodsCountResponse) return false

		if (totalElements != other.totalElements) return false

		return true
	}

	override fun hashCode(): Int {
		// A null count hashes to 0, the same as a count of 0.
		return totalElements?.hashCode() ?: 0
	}


	override fun toString(): String {
		return "BoughtStarGoodsCountResponse(totalElements=$totalElements)"
	}

}
