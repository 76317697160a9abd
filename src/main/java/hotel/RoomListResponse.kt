package hotel

import lq.c_2

/**
 * Every field defaults to null, so callers must handle a missing roomList and missing nested
 * values.
 */
class RoomListResponse(
	@field:c_2("room_list")
	val roomList: List<RoomType>? = null
) {

	/**
	 * Setters are private, so these values can be read anywhere but assigned only inside RoomType.
	 */
	class RoomType {
		@field:c_2("amenities")
		var amenities: List<RoomCategory>? = null
			private set
		@field:c_2("code")
		var code: String? = null
			private set
		@field:c_2("description")
		var description: String? = null
			private set
		@field:c_2("images")
		var images: List<RoomImage>? = null
			private set
		@field:c_2("kind")
		var kind: String? = null
			private set
		@field:c_2("min_price")
		var minPrice: String? = null
			/**
			 * minPrice is a string, unlike occupancy and sizeMetre, so parse it before comparing
			 * or sorting.
			 */
			private set
		@field:c_2("name")
		var name: String? = null
			private set
		@field:c_2("occupancy")
		var occupancy: Int? = null
			private set
		@field:c_2("preferences")
		var preferences: List<RoomPreference>? = null
			private set
		@field:c_2("rate_plans")
		var ratePlans: List<RateOffer>? = null
			private set
		@field:c_2("rooms_quantity")
		var roomsQuantity: Int? = null
			private set
		@field:c_2("size_metre")
		var sizeMetre: Int? = null
			private set
	}

	class RoomCategory(
		@field:c_2("category_code")
		val categoryCode: String? = null,
		@field:c_2("category_name")
		val categoryName: String? = null,
		@field:c_2("kind")
		val kind: String? = null,
		@field:c_2("name")
		val name: String? = null,
		@field:c_2("icon_position")
		val iconPosition: Int? = null
	)

	class RoomImage(
		@field:c_2("url")
		val url: String? = null
	)

	class RoomPreference(
		@field:c_2("category_code")
		val categoryCode: String? = null,
		@field:c_2("category_name")
		val categoryName: String? = null,
		@field:c_2("code")
		val code: String? = null,
		@field:c_2("name")
		val name: String? = null
	)

	/**
	 * Nesting runs RoomType, then ratePlans of RateOffer, then placementVariants of RatePlan, then
	 * placements of RoomPrice.
	 */
	class RateOffer(
		@field:c_2("code")
		val code: String? = null,
		@field:c_2("name")
		val name: String? = null,
		@field:c_2("description")
		val description: String? = null,
		@field:c_2("icon")
		val icon: String? = null,
		@field:c_2("promo")
		val promo: Boolean? = null,
		@field:c_2("placement_variants")
		val placementVariants: List<RatePlan>? = null
	)

	class RatePlan(
		@field:c_2("price")
		val price: String? = null,
		@field:c_2("price_plus_discount")
		val pricePlusDiscount: String? = null,
		@field:c_2("placements")
		val placements: List<RoomPrice>? = null
	)

	/**
	 * These fields are sent back in BookingRequest.Placement, where code is an Int, so this code
	 * must parse as a number.
	 */
	class RoomPrice(
		@field:c_2("index")
		val index: Int? = null,
		@field:c_2("code")
		val code: String? = null,
		@field:c_2("price")
		val price: String? = null,
		@field:c_2("price_plus_discount")
		val pricePlusDiscount: String? = null,
		@field:c_2("kind")
		val kind: String? = null,
		@field:c_2("capacity")
		val capacity: Int? = null,
		@field:c_2("min_age")
		val minAge: Int? = null,
		@field:c_2("max_age")
		val maxAge: Int? = null
	)
}
