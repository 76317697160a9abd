package app.card

import lq.c_2

data class CardResponse(
    @c_2("code")
    val code: String? = null,
    @c_2("message")
    val message: String? = null,
    @c_2("cardNum")
    val cardNum: String? = null,
    @c_2("phone")
    val phone: String? = null,
    @c_2("id")
    val id: Long? = null,
    @c_2("firstName")
    val firstName: String? = null,
    @c_2("lastName")
    val lastName: String? = "",
    @c_2("email")
    val email: String? = "",
    @c_2("balance")
    val balance: Double? = null,
    @c_2("amount")
    val amount: Double? = null,
    @c_2("updateTime")
    val updateTime: Long? = null,
    @c_2("middleName")
    val middleName: String? = null,
    @c_2("birthDate")
    val birthDate: String? = null,
    @c_2("cardMask")
    val cardMask: String? = null
)
