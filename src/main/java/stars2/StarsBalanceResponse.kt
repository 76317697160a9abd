package stars2

import lq.c_2

/**
 * Both fields are non-null. A no-argument instance holds 0.0 stars and an empty state.
 */
data class StarsBalanceResponse(
  @c_2("stars")
  val stars: Double = 0.0,
  @c_2("state")
  val state: String = "",
)
