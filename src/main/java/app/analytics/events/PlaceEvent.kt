/*
 * Place actions sent with PlaceParams through trackPlace or its aliases, with one constant per
 * action and screen.
 */
package app.analytics.events

enum class PlaceEvent constructor(eventName: String) {
    /**
     * Names follow the pattern action then screen. The actions are click, call, direction, share,
     * link, menu and reserve; the screens are partners, map, moll map, place and news item. Not
     * every pair exists: share, for example, has only map and place.
     */
    CLICK_PLACE_ON_PARTNERS_SCREEN("bms_click_place_on_partners_screen"),
    CLICK_PLACE_ON_MAP_SCREEN("bms_click_place_on_map_screen"),
    CLICK_PLACE_ON_NEWS_ITEM_SCREEN("bms_click_place_on_news_item_screen"),
    CLICK_MARKER_ON_MAP_SCREEN("bms_click_marker_on_map_screen"),
    CALL_PLACE_ON_PARTNERS_SCREEN("bms_call_place_on_partners_screen"),
    CALL_PLACE_ON_MAP_SCREEN("bms_call_place_on_map_screen"),
    CALL_PLACE_ON_MOLL_MAP_SCREEN("bms_call_place_on_moll_map_screen"),
    CALL_PLACE_ON_PLACE_SCREEN("bms_call_place_on_place_screen"),
    DIRECTION_PLACE_ON_PARTNERS_SCREEN("bms_direction_place_on_partners_screen"),
    DIRECTION_PLACE_ON_MAP_SCREEN("bms_direction_place_on_map_screen"),
    DIRECTION_PLACE_ON_MOLL_MAP_SCREEN("bms_direction_place_on_moll_map_screen"),
    DIRECTION_PLACE_ON_PLACE_SCREEN("bms_direction_place_on_place_screen"),
    SHARE_PLACE_ON_MAP_SCREEN("bms_share_place_on_map_screen"),
    SHARE_PLACE_ON_PLACE_SCREEN("bms_share_place_on_place_screen"),
    CLICK_LINK_ON_PLACE_SCREEN("bms_click_link_on_place_screen"),
    CLICK_MENU_ON_PLACE_SCREEN("bms_click_menu_on_place_screen"),
    CLICK_RESERVE_ON_PARTNERS_SCREEN("bms_click_reserve_on_partners_screen"),
    CLICK_RESERVE_ON_PLACE_SCREEN("bms_click_reserve_on_place_screen"),
    CLICK_RESERVE_ON_MAP_SCREEN("bms_click_reserve_on_map_screen"),
    /**
     * These reserve clicks are separate from ReservationEvent.CLICK_RESERVE_TABLE_BUTTON, which
     * goes through trackReservation with ReservationParams.
     */
    CLICK_RESERVE_ON_MOLL_MAP_SCREEN("bms_click_reserve_on_moll_map_screen");

    val eventName: String = eventName
}
