/*
 * Keys for setUserProperty, each naming one user attribute: phone, auth state, card amounts, push
 * toggles or bank card presence. The value itself is passed separately as Any?.
 */
package app.analytics.events

enum class UserPropertyEvent constructor(eventName: String) {
    USER_PHONE_NUMBER("bms_user_phone_number"),
    USER_IS_AUTH("bms_user_is_auth"),
    BONUS_CARD_AMOUNT("bms_bonus_card_amount"),
    GIFT_CARD_AMOUNT("bms_gift_card_amount"),
    GEO_PUSH_IS_CHECKED("bms_geo_push_is_checked"),
    FCM_PUSH_IS_CHECKED("bms_fcm_push_is_checked"),
    BANK_CARD_IS_ADDED("bms_bank_card_is_added")
    ;

    val eventName: String = eventName
}
