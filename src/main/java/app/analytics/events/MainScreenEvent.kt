/*
 * Events that trackMainScreen sends with no params model, spanning sign-in, bank cards, the stars
 * scanner, parking, hot offers, menu entries, subscription banners and the delivery goods, basket,
 * details and map screens. Each constant carries only its eventName string. The prefixes bms_,
 * hotoff_, sub_ and dlv_ also appear in the params-carrying enums, so one feature's events can be
 * split across two enums.
 */
package app.analytics.events

enum class MainScreenEvent constructor(eventName: String) {
    REQUEST_SMS_CODE("bms_request_sms_code"),
    AUTH_USER("bms_auth_user"),
    /**
     * Bank card add and remove carry no card details, since trackMainScreen has no params
     * argument. The parking payment screen has its own add constant,
     * ADD_BANK_CARD_ON_PARKING_PAYMENT_SCREEN.
     */
    ADD_BANK_CARD("bms_add_bank_card"),
    REMOVE_BANK_CARD("bms_remove_bank_card"),
    CLICK_CREATE_BONUS_CARD_BUTTON_ON_MAIN_SCREEN("bms_click_create_bonus_card_button_on_main_screen"),
    CLICK_SEND_GIFT_CARD_BUTTON_ON_MAIN_SCREEN("bms_click_send_gift_card_button_on_main_screen"),
    CLICK_AUTH_BUTTON_ON_NEWS_ITEM_SCREEN("bms_click_auth_button_on_news_item_screen"),
    CLICK_INVITE_FRIEND_BUTTON("bms_click_invite_friend_button"),
    CLICK_SPECIAL_OFFERS_BUTTON("bms_click_special_offers_button"),
    /**
     * Stars catalog clicks are split by screen here and again in CLICK_STARS_CATALOG_IN_MENU, so
     * counting catalog opens means summing all three constants.
     */
    CLICK_STARS_CATALOG_ON_MAIN_SCREEN("bms_click_stars_catalog_on_main_screen"),
    CLICK_STARS_CATALOG_ON_SCANNER_SCREEN("bms_click_stars_catalog_on_scanner_screen"),
    SCANNED_QR_ON_STARS_SCANNER("bms_scanned_qr_on_stars_scanner"),
    EARNED_QR_ON_STARS_SCANNER("bms_earned_qr_on_stars_scanner"),
    /**
     * Parking entry has two routes, manual input and barcode scan, each with its own constant, and
     * the continue button has a separate one.
     */
    CLICK_PARKING_MANUAL_INPUT_BUTTON_ON_SCANNER_SCREEN("bms_click_parking_manual_input_button_on_scanner_screen"),
    SCANNED_PARKING_BARCODE_ON_SCANNER_SCREEN("bms_scanner_parking_barcode_on_scanner_screen"),
    CLICK_PARKING_CONTINUE_BUTTON_ON_MANUAL_INPUT_SCREEN("bms_click_parking_continue_button_on_manual_input_screen"),
    ADD_BANK_CARD_ON_PARKING_PAYMENT_SCREEN("bms_add_bank_card_on_parking_payment_screen"),
    /**
     * These hotoff_ events go through trackMainScreen without params, unlike BrinoVexEvent, which
     * carries RalneLorParams.
     */
    CLICK_HOT_OFFERS_ARRANGE_SUBSCRIPTION_ON_LIST_SCREEN("hotoff_arrange_subs_on_list_scr"),
    /**
     * These are hot offers clicks with no item to describe, such as map and list toggles, auth,
     * profile and check actions. Item and marker clicks are in BrinoVexEvent instead.
     */
    CLICK_HOT_OFFERS_AUTHORIZATION_ON_LIST_SCREEN("hotoff_auth_on_list_scr"),
    CLICK_HOT_OFFERS_PROFILE_ON_LIST_SCREEN("hotoff_profile_on_list_scr"),
    CLICK_HOT_OFFERS_SHOW_MAP_ON_LIST_SCREEN("hotoff_show_map_on_list_scr"),
    CLICK_HOT_OFFERS_SHOW_LIST_ON_LIST_SCREEN("hotoff_show_list_on_list_scr"),
    CLICK_HOT_OFFERS_SHOW_CATEGORY_ON_LIST_SCREEN("hotoff_show_category_on_list_scr"),
    CLICK_HOT_OFFERS_CLUSTER_ON_MAP_SCREEN("hotoff_cluster_on_map_scr"),
    CLICK_HOT_OFFERS_LOCATION_ON_DETAILS_SCREEN("hotoff_map_on_details_scr"),
    CLICK_HOT_OFFERS_PHONE_ON_DETAILS_SCREEN("hotoff_phone_on_details_scr"),
    CLICK_HOT_OFFERS_OPEN_CHECK_ON_SUCCESS_SCREEN("hotoff_open_check_on_success_scr"),
    CLICK_HOT_OFFERS_SEND_CHECK_ON_SUCCESS_SCREEN("hotoff_send_check_on_success_scr"),
    CLICK_HOT_OFFERS_ARRANGE_SUBSCRIPTION_ON_CHOOSE_TARIFF_SCREEN("hotoff_arrange_subs_on_choose_tariff_scr"),
    /**
     * A place cluster click is sent here with no params, unlike single place and marker clicks in
     * PlaceEvent, which need PlaceParams.
     */
    CLICK_PLACE_CLUSTER_ON_MAP_SCREEN("bms_place_cluster_on_map_screen"),
    CLICK_SEND_GIFT_CARD_BUTTON_ON_SHARING_SCREEN("bms_click_send_gift_card_button_on_sharing_screen"),
    /**
     * The entries from here to CLICK_MAP_IN_MENU end in _in_menu. SAVE_PROFILE sits among them but
     * is not a menu click.
     */
    CLICK_DELIVERY_IN_MENU("bms_click_delivery_in_menu"),
    CLICK_SERVICES_IN_MENU("bms_click_services_in_menu"),
    SAVE_PROFILE("bms_save_profile"),
    CLICK_OKHTA_LAB_IN_MENU("bms_click_okhta_lab_in_menu"),
    CLICK_OKHTA_KIDS_IN_MENU("bms_click_okhta_kids_in_menu"),
    CLICK_CINEMA_IN_MENU("bms_click_cinema_in_menu"),
    CLICK_LOCATION_IN_MENU("bms_click_location_in_menu"),
    CLICK_CONTACTS_IN_MENU("bms_click_contacts_in_menu"),
    CLICK_PARKING_IN_MENU("bms_click_parking_in_menu"),
    CLICK_STARS_CATALOG_IN_MENU("bms_click_stars_catalog_in_menu"),
    CLICK_SHOPPING_CENTER_MAP_IN_MENU("bms_click_shopping_center_map_in_menu"),
    CLICK_BONUS_PROGRAM_IN_MENU("bms_click_bonus_program_in_menu"),
    CLICK_ABOUT_IN_MENU("bms_click_about_in_menu"),
    CLICK_REFER_IN_MENU("bms_click_refer_in_menu"),
    CLICK_MAP_IN_MENU("bms_click_map_in_menu"),
    /**
     * Subscription banner clicks share the sub_ prefix with SubscriptionEvent and have one
     * constant per screen: main, barcode and more.
     */
    CLICK_SUB_BANNER_IN_MAIN_SCREEN("sub_click_banner_main"),
    CLICK_SUB_BANNER_IN_BARCODE_SCREEN("sub_click_banner_barcode"),
    CLICK_SUB_BANNER_IN_MORE_SCREEN("sub_click_banner_more"),
    /**
     * The delivery cart actions from here on carry no params; order-level delivery steps that take
     * DeliveryOrderParams are in DeliveryEvent.
     */
    CLICK_DELIVERY_UPDATE_ON_METHOD_SCREEN("dlv_click_update_basket_scr"),
    CLICK_DELIVERY_UPDATE_ON_GOODS_SCREEN("dlv_click_update_goods_scr"),
    CLICK_DELIVERY_ADD_GOOD_ON_GOODS_SCREEN("dlv_add_item_goods_scr"),
    CLICK_DELIVERY_REMOVE_GOOD_ON_GOODS_SCREEN("dlv_remove_item_goods_scr"),
    CLICK_DELIVERY_CONTINUE_ON_GOODS_SCREEN("dlv_click_continue_goods_scr"),
    CLICK_DELIVERY_ADD_GOOD_ON_BASKET_SCREEN("dlv_add_item_basket_scr"),
    CLICK_DELIVERY_REMOVE_GOOD_ON_BASKET_SCREEN("dlv_remove_item_basket_scr"),
    CLICK_DELIVERY_CLOSE_GOOD_ON_BASKET_SCREEN("dlv_close_item_basket_scr"),
    CLICK_DELIVERY_CONTINUE_ON_BASKET_SCREEN("dlv_click_continue_basket_scr"),
    CLICK_DELIVERY_BACK_ON_BASKET_SCREEN("dlv_click_back_basket_scr"),
    CLICK_DELIVERY_CLOSE_ON_DETAILS_SCREEN("dlv_click_close_detail_scr"),
    CLICK_DELIVERY_ADD_GOOD_ON_DETAILS_SCREEN("dlv_add_item_detail_scr"),
    CLICK_DELIVERY_REMOVE_GOOD_ON_DETAILS_SCREEN("dlv_remove_item_detail_scr"),
    CLICK_DELIVERY_OPEN_BASKET_FROM_DETAILS_SCREEN("dlv_open_basket_detail_scr"),
    CLICK_DELIVERY_LOCATION_ON_MAP_SCREEN("dlv_click_location_map_scr"),
    CLICK_DELIVERY_SELECTED_ON_MAP_SCREEN("dlv_click_selected_map_scr"),
    CLICK_DELIVERY_SAVE_ADDRESS_ON_MAP_SCREEN("dlv_click_save_address_map_scr"),
    CLICK_DELIVERY_OPEN_CHECK_ON_SUCCESS_SCREEN("dlv_open_check_on_success_scr")
    ;

    /**
     * Holds the string passed to each constant, which is often worded differently from the
     * constant name. For example, CLICK_HOT_OFFERS_LOCATION_ON_DETAILS_SCREEN maps to
     * hotoff_map_on_details_scr.
     */
    val eventName: String = eventName
}
