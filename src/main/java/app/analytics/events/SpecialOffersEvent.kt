/*
 * Switching a promotion on or off and sharing it on the special offers screen, each sent with
 * SpecialOffersItemParams via trackSpecialOffersItem.
 */
package app.analytics.events

enum class SpecialOffersEvent constructor(eventName: String) {
    SWITCH_ON_PROMOTION_ITEM_ON_SPECIAL_OFFERS_SCREEN("bms_switch_on_promotion_item_on_special_offers_screen"),
    SWITCH_OFF_PROMOTION_ITEM_ON_SPECIAL_OFFERS_SCREEN("bms_switch_off_promotion_item_on_special_offers_screen"),
    SHARE_PROMOTION_ON_SPECIAL_OFFERS_SCREEN("bms_share_promotion_item_on_special_offers_screen")
    ;

    val eventName: String = eventName
}
