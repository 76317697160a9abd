package stars2

import lq.c_2

/**
 * Nothing here is nullable. A no-argument instance holds code -1, zero stars and empty strings.
 */
data class StarsEarnResponse(
  @c_2("code")
  val code: Int = -1,
  @c_2("message")
  val message: String = "",
  @c_2("detailedMessage")
  val detailedMessage: String = "",
  @c_2("starsEarned")
  val starsEarned: Double = 0.0,
  @c_2("state")
  val state: String = "",
)
