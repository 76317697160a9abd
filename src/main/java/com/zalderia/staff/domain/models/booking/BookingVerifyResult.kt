/*
 * Pairs a terminal code with a reservation request id.
 */
package com.zalderia.staff.domain.models.booking

class BookingVerifyResult(
    val terminalCode: String,
    val reservationRequestId: Long,
)
