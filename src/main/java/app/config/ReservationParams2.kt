/*
 * Holds day and minute offsets and intervals plus an API address.
 */
package app.config

data class ReservationParams2(val startDateShift: Int, val intervalDate: Int, val startTimeShiftMinutes: Int, val intervalTimeMinutes: Int, val apiAddress: String) {
    /**
     * Prints the label ReservationParams followed by all five fields.
     */
    override fun toString(): String =
        "ReservationParams(startDateShift=$startDateShift, intervalDate=$intervalDate, startTimeShiftMinutes=$startTimeShiftMinutes, intervalTimeMinutes=$intervalTimeMinutes, apiAddress=$apiAddress)"
}
