/*
 * Gson model of the room list response, nested as room types, their rate offers, each offer's
 * placement variants and the priced placements inside those. Every field is nullable and defaults
 * to null, so any missing key reads as null. Prices arrive as strings throughout, unlike
 * DailyPrice, which uses a Float.
 */
package hotel

import com.google.gson.annotations.SerializedName

class RoomListResponse(
	@field:SerializedName("room_list")
	val roomList: List<RoomType>? = null
) {

	/**
	 * Has no constructor parameters; Gson fills the fields, and the private setters keep them
	 * read-only to other code.
	 */
	class RoomType {
		@field:SerializedName("amenities")
		var amenities: List<RoomCategory>? = null
			private set
		@field:SerializedName("code")
		var code: String? = null
			private set
		@field:SerializedName("description")
		var description: String? = null
			private set
		@field:SerializedName("images")
		var images: List<RoomImage>? = null
			private set
		@field:SerializedName("kind")
		var kind: String? = null
			private set
		/**
		 * Kept as a string like the other prices here, so numeric comparison needs parsing.
		 */
		@field:SerializedName("min_price")
		var minPrice: String? = null
			private set
		@field:SerializedName("name")
		var name: String? = null
			private set
		@field:SerializedName("occupancy")
		var occupancy: Int? = null
			private set
		@field:SerializedName("preferences")
		var preferences: List<RoomPreference>? = null
			private set
		/**
		 * Named ratePlans but holds RateOffer entries; each offer's placementVariants hold the
		 * RatePlan objects.
		 */
		@field:SerializedName("rate_plans")
		var ratePlans: List<RateOffer>? = null
			private set
		@field:SerializedName("rooms_quantity")
		var roomsQuantity: Int? = null
			private set
		@field:SerializedName("size_metre")
		var sizeMetre: Int? = null
			private set
	}

	/**
	 * RoomCategory and RoomPreference share category_code and category_name; RoomCategory adds
	 * kind and icon_position.
	 */
	class RoomCategory(
		@field:SerializedName("category_code")
		val categoryCode: String? = null,
		@field:SerializedName("category_name")
		val categoryName: String? = null,
		@field:SerializedName("kind")
		val kind: String? = null,
		@field:SerializedName("name")
		val name: String? = null,
		@field:SerializedName("icon_position")
		val iconPosition: Int? = null
	)

	class RoomImage(
		@field:SerializedName("url")
		val url: String? = null
	)

	class RoomPreference(
		@field:SerializedName("category_code")
		val categoryCode: String? = null,
		@field:SerializedName("category_name")
		val categoryName: String? = null,
		@field:SerializedName("code")
		val code: String? = null,
		@field:SerializedName("name")
		val name: String? = null
	)

	class RateOffer(
		@field:SerializedName("code")
		val code: String? = null,
		@field:SerializedName("name")
		val name: String? = null,
		@field:SerializedName("description")
		val description: String? = null,
		@field:SerializedName("icon")
		val icon: String? = null,
		@field:SerializedName("promo")
		val promo: Boolean? = null,
		@field:SerializedName("placement_variants")
		val placementVariants: List<RatePlan>? = null
	)

	/**
	 * One priced variant of a rate offer, with an overall price pair and per-placement prices
	 * under placements.
	 */
	class RatePlan(
		@field:SerializedName("price")
		val price: String? = null,
		@field:SerializedName("price_plus_discount")
		val pricePlusDiscount: String? = null,
		@field:SerializedName("placements")
		val placements: List<RoomPrice>? = null
	)

	/**
	 * Its index, code, kind and capacity keys match BookingRequest.Placement, which expects code
	 * as an Int.
	 */
	class RoomPrice(
		@field:SerializedName("index")
		val index: Int? = null,
		@field:SerializedName("code")
		val code: String? = null,
		@field:SerializedName("price")
		val price: String? = null,
		@field:SerializedName("price_plus_discount")
		val pricePlusDiscount: String? = null,
		@field:SerializedName("kind")
		val kind: String? = null,
		@field:SerializedName("capacity")
		val capacity: Int? = null,
		@field:SerializedName("min_age")
		val minAge: Int? = null,
		@field:SerializedName("max_age")
		val maxAge: Int? = null
	)
}
