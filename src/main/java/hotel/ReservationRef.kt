package hotel

import lq.c_2

/**
 * Both fields may stay null, and their setters are private, so only read them.
 */
class ReservationRef {
	@c_2("terminalCode")
	var terminalCode: String? = null
		private set

	@c_2("reservation_request_id")
	var reservationRequestId: Long? = null
		private set
}
