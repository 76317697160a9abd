package app.giftcard4

import lq.c_2

/**
 * Built with no arguments, id is null and every string is empty.
 */
data class GiftCardResponse(
    @c_2("id")
    val id: Long? = null,
    @c_2("phone")
    val phone: String? = "",
    @c_2("date")
    val date: String? = "",
    @c_2("imageUrl")
    val imageUrl: String? = "",
    @c_2("balance")
    val balance: String? = "",
    @c_2("cardNum")
    val cardNum: String? = ""
)
