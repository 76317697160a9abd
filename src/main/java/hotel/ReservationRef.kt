/*
 * Gson fills both fields; private setters keep other code from changing them.
 */
package hotel

import com.google.gson.annotations.SerializedName

class ReservationRef {
	@SerializedName("terminalCode")
	var terminalCode: String? = null
		private set

	@SerializedName("reservation_request_id")
	var reservationRequestId: Long? = null
		private set
}
