package hotel

import lq.c_2

/**
 * All fields are private with no getters, so the object is write-only. Build a new one to change
 * anything.
 */
class BookingRequest(
	@c_2("hotel_reservations")
	private val hotelReservations: List<RoomReservation>,
	@c_2("hotel_code")
	private val hotelCode: Int,
	@c_2("promo_code")
	private val promoCode: String?,
	@c_2("start_date")
	private val startDate: String,
	@c_2("end_date")
	private val endDate: String,
	@c_2("customer")
	private val customer: Customer
) {

	/**
	 * These codes are Ints, while RoomType.code and RateOffer.code arrive as strings and must
	 * parse as numbers.
	 */
	class RoomReservation(
		@c_2("room_type_code")
		private val roomTypeCode: Int,
		@c_2("rate_plan_code")
		private val ratePlanCode: Int,
		@c_2("placements")
		private val placements: List<Placement>,
		@c_2("guests")
		private val guests: List<Guest>
	)

	class Guest(
		@c_2("first_name")
		private val firstName: String,
		@c_2("middle_name")
		private val middleName: String,
		@c_2("last_name")
		private val lastName: String,
		@c_2("citizenship")
		private val citizenship: String
	)

	/**
	 * Every customer field is non-null and required, unlike promoCode on the request.
	 */
	class Customer(
		@c_2("first_name")
		private val firstName: String,
		@c_2("middle_name")
		private val middleName: String,
		@c_2("last_name")
		private val lastName: String,
		@c_2("comment")
		private val comment: String,
		@c_2("phone_number")
		private val phoneNumber: String,
		@c_2("email_address")
		private val emailAddress: String,
		@c_2("confirm_sms")
		private val confirmSms: Boolean,
		@c_2("subscribe_email")
		private val subscribeEmail: Boolean
	)

	class Placement(
		@c_2("index")
		private val index: Int,
		@c_2("kind")
		private val kind: String,
		@c_2("code")
		private val code: Int,
		@c_2("capacity")
		private val capacity: Int
	)
}
