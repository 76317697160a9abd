/*
 * Holds one promo code apply on the hot offers tariff screen, sent with PromoCodeParams.
 */
package app.analytics.events

enum class PromoCodeEvent constructor(eventName: String) {
    CLICK_HOT_OFFERS_APPLY_PROMO_CODE_ON_CHOOSE_TARIFF_SCREEN("hotoff_apply_promo_on_choose_tariff_scr")
    ;

    val eventName: String = eventName
}
