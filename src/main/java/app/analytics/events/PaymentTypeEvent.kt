/*
 * Payment method events, sent with PaymentTypeParams via trackPaymentType and organised as change
 * and apply pairs for each payment context.
 */
package app.analytics.events

enum class PaymentTypeEvent constructor(eventName: String) {
    /**
     * Six contexts have both change and apply: QR payment, gift card, subscription, hot offers,
     * delivery and booking. The strings shorten them to qr_payment, gift_card, sub, hotoff, dlv
     * and bkg.
     */
    CLICK_CHANGE_PAYMENT_TYPE_ON_QR_PAYMENT("payments_change_type_on_qr_payment"),
    CLICK_APPLY_PAYMENT_TYPE_ON_QR_PAYMENT("payments_apply_type_on_qr_payment"),
    CLICK_CHANGE_PAYMENT_TYPE_ON_GIFT_CARD("payments_change_type_on_gift_card"),
    CLICK_APPLY_PAYMENT_TYPE_ON_GIFT_CARD("payments_apply_type_on_gift_card"),
    CLICK_CHANGE_PAYMENT_TYPE_ON_SUBSCRIPTION("payments_change_type_on_sub"),
    CLICK_APPLY_PAYMENT_TYPE_ON_SUBSCRIPTION("payments_apply_type_on_sub"),
    CLICK_CHANGE_PAYMENT_TYPE_ON_HOT_OFFERS("payments_change_type_on_hotoff"),
    CLICK_APPLY_PAYMENT_TYPE_ON_HOT_OFFERS("payments_apply_type_on_hotoff"),
    CLICK_CHANGE_PAYMENT_TYPE_ON_DELIVERY("payments_change_type_on_dlv"),
    CLICK_APPLY_PAYMENT_TYPE_ON_DELIVERY("payments_apply_type_on_dlv"),
    CLICK_CHANGE_PAYMENT_TYPE_ON_BOOKING("payments_change_type_on_bkg"),
    CLICK_APPLY_PAYMENT_TYPE_ON_BOOKING("payments_apply_type_on_bkg"),
    /**
     * Bonuses and bank card have only a change constant, with no apply counterpart.
     */
    CLICK_CHANGE_PAYMENT_TYPE_ON_BONUSES("payments_change_type_on_bonuses"),
    CLICK_CHANGE_PAYMENT_TYPE_ON_BANK_CARD("payments_change_type_on_bank_card")
    ;

    val eventName: String = eventName
}
