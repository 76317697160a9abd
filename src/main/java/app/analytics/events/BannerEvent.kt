/*
 * Holds a single banner click event, sent with BannerParams through trackBanner.
 */
package app.analytics.events

enum class BannerEvent constructor(eventName: String) {
    CLICK_BANNER_ON_MAIN_SCREEN("bms_click_banner_on_main_screen")
    ;

    val eventName: String = eventName
}
