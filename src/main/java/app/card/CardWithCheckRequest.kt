package app.card

import lq.c_2

/**
 * The card number is annotated with the key cardNum, not its property name.
 */
data class CardWithCheckRequest (
    @c_2("cardNum")
    val plasticCardNumber: String? = null,
    @c_2("rrn")
    val rrn: String? = null
)
