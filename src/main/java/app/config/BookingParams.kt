/*
 * Carries a hotel id plus check-in and check-out times kept as strings.
 */
package app.config

data class BookingParams(
  val hotelId: Int,
  val checkInTime: String,
  val checkOutTime: String
)
