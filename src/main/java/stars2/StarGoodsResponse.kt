package stars2

import lq.c_2

/**
 * Paging counts and content default to null. Content can be null as well as empty, so check for
 * both.
 */
data class StarGoodsResponse(
  @c_2("page")
  val page: Int? = null,
  @c_2("size")
  val size: Int? = null,
  @c_2("totalPages")
  val totalPages: Int? = null,
  @c_2("totalElements")
  val totalElements: Int? = null,
  @c_2("content")
  val content: List<StarGoodResponse>? = null,
  val filters: Filters? = null,
  @c_2("statusCode")
  val code: Int? = null,
  @c_2("message")
  val message: String? = null,
) {
  class Filters {

  }
}
