/*
 * Holds one page of goods from a paged JSON response: the page counters, the items as
 * StarGoodResponse entries, and a status pair.
 */
package stars2

import com.google.gson.annotations.SerializedName

/**
 * The JSON key statusCode lands in code. The filters field has no annotation, so Gson matches it
 * by its field name.
 */
data class StarGoodsResponse(
  @SerializedName("page")
  val page: Int? = null,
  @SerializedName("size")
  val size: Int? = null,
  @SerializedName("totalPages")
  val totalPages: Int? = null,
  @SerializedName("totalElements")
  val totalElements: Int? = null,
  @SerializedName("content")
  val content: List<StarGoodResponse>? = null,
  val filters: Filters? = null,
  @SerializedName("statusCode")
  val code: Int? = null,
  @SerializedName("message")
  val message: String? = null,
) {
  /**
   * Declares no fields, so Gson reads any filters object into an empty instance.
   */
  class Filters {

  }
}
