/*
 * Gift card change and pay events, sent with GiftCardParams through trackGiftCard.
 */
package app.analytics.events

enum class GiftCardEvent constructor(eventName: String) {
    CHANGE_GIFT_CARD("bms_change_gift_card"),
    PAY_GIFT_CARD("bms_pay_gift_card")
    ;

    val eventName: String = eventName
}
