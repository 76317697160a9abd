/*
 * Result of earning stars, read from JSON; a missing code key leaves -1, and missing text fields
 * stay empty.
 */
package stars2

import com.google.gson.annotations.SerializedName

data class StarsEarnResponse(
  @SerializedName("code")
  val code: Int = -1,
  @SerializedName("message")
  val message: String = "",
  @SerializedName("detailedMessage")
  val detailedMessage: String = "",
  @SerializedName("starsEarned")
  val starsEarned: Double = 0.0,
  @SerializedName("state")
  val state: String = "",
)
