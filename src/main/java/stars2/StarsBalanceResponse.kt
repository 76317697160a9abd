/*
 * Star balance read from JSON; absent keys leave 0.0 and an empty state.
 */
package stars2

import com.google.gson.annotations.SerializedName

data class StarsBalanceResponse(
  @SerializedName("stars")
  val stars: Double = 0.0,
  @SerializedName("state")
  val state: String = "",
)
