/*
 * Hot offers events that carry RalneLorParams through trackRalneLor, covering list items, map
 * bottom sheet items, map markers and details screen buttons.
 */
package app.analytics.events

enum class BrinoVexEvent constructor(eventName: String) {
    CLICK_HOT_OFFERS_ITEM_ON_LIST_SCREEN("hotoff_item_on_list_scr"),
    CLICK_HOT_OFFERS_ITEM_ON_MAP_BOTTOM_SHEET("hotoff_item_on_map_bsh"),
    CLICK_HOT_OFFERS_MARKER_ON_MAP_SCREEN("hotoff_marker_on_map_scr"),
    CLICK_HOT_OFFERS_BUTTON_PARTNER_ON_DETAILS_SCREEN("hotoff_btn_partner_on_details_scr"),
    CLICK_HOT_OFFERS_BUTTON_SUBSCRIPTION_ON_DETAILS_SCREEN("hotoff_btn_arrange_subs_on_details_scr"),
    CLICK_HOT_OFFERS_BUTTON_BUY_ON_DETAILS_SCREEN("hotoff_btn_buy_on_details_scr")
    ;

    /**
     * Returns the string passed to the constructor, which is a shortened form and not the constant
     * name.
     */
    val eventName: String = eventName
}
