/*
 * News and promotion item clicks and shares, sent with NewsItemParams through trackNewsItem;
 * promotion clicks are split between the main screen and the place screen.
 */
package app.analytics.events

enum class NewsEvent constructor(eventName: String) {
    CLICK_NEWS_ITEM_ON_MAIN_SCREEN("bms_click_news_item_on_main_screen"),
    SHARE_NEWS_ITEM_ON_MAIN_SCREEN("bms_share_news_item_on_main_screen"),
    SHARE_NEWS_ITEM_ON_ITEM_SCREEN("bms_share_news_item_on_item_screen"),
    CLICK_PROMOTION_ITEM_ON_MAIN_SCREEN("bms_click_promotion_item_on_main_screen"),
    CLICK_PROMOTION_ITEM_ON_PLACE_SCREEN("bms_click_promotion_item_on_place_screen");

    val eventName: String = eventName
}
