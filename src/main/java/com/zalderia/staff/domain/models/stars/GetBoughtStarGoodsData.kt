/*
 * Groups a phone, a sort key and optional size and page values.
 */
package com.zalderia.staff.domain.models.stars

data class GetBoughtStarGoodsData(
    val phone: String,
    val sort: String,
    val size: Int? = null,
    val page: Int? = null
)
