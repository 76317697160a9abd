/*
 * Pairs a background image URL with an id.
 */
package com.zalderia.staff.domain.models.giftcard

data class GiftCardBackground(
    val id: Int,
    val url: String?
) {
    /**
     * Id is the URL's hash code, or 0 when null.
     */
    constructor(url: String?) : this(url?.hashCode() ?: 0, url)
}
