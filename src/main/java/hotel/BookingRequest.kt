/*
 * Request body for a booking, serialized by Gson under the snake_case keys given by the
 * annotations. Every field is private with no getters, so values go in through the constructors
 * and come out only through reflective serialization. A booking holds room reservations, each with
 * its placements and guests, plus one customer.
 */
package hotel

import com.google.gson.annotations.SerializedName

class BookingRequest(
	@SerializedName("hotel_reservations")
	private val hotelReservations: List<RoomReservation>,
	@SerializedName("hotel_code")
	private val hotelCode: Int,
	@SerializedName("promo_code")
	private val promoCode: String?,
	@SerializedName("start_date")
	private val startDate: String,
	@SerializedName("end_date")
	private val endDate: String,
	@SerializedName("customer")
	private val customer: Customer
) {

	/**
	 * The room type and rate plan codes are Ints here, while RoomListResponse delivers both as
	 * strings, so they must be converted when building a reservation.
	 */
	class RoomReservation(
		@SerializedName("room_type_code")
		private val roomTypeCode: Int,
		@SerializedName("rate_plan_code")
		private val ratePlanCode: Int,
		@SerializedName("placements")
		private val placements: List<Placement>,
		@SerializedName("guests")
		private val guests: List<Guest>
	)

	class Guest(
		@SerializedName("first_name")
		private val firstName: String,
		@SerializedName("middle_name")
		private val middleName: String,
		@SerializedName("last_name")
		private val lastName: String,
		@SerializedName("citizenship")
		private val citizenship: String
	)

	class Customer(
		@SerializedName("first_name")
		private val firstName: String,
		@SerializedName("middle_name")
		private val middleName: String,
		@SerializedName("last_name")
		private val lastName: String,
		@SerializedName("comment")
		private val comment: String,
		@SerializedName("phone_number")
		private val phoneNumber: String,
		@SerializedName("email_address")
		private val emailAddress: String,
		@SerializedName("confirm_sms")
		private val confirmSms: Boolean,
		@SerializedName("subscribe_email")
		private val subscribeEmail: Boolean
	)

	/**
	 * Uses the same keys as RoomListResponse.RoomPrice, but code is an Int here where RoomPrice
	 * holds a String.
	 */
	class Placement(
		@SerializedName("index")
		private val index: Int,
		@SerializedName("kind")
		private val kind: String,
		@SerializedName("code")
		private val code: Int,
		@SerializedName("capacity")
		private val capacity: Int
	)
}
