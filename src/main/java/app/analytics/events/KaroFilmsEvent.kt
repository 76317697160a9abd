/*
 * Click and share events for a KaroFilms item on the main screen, paired with KaroFilmsItemParams
 * in trackKaroFilmsItem.
 */
package app.analytics.events

enum class KaroFilmsEvent constructor(eventName: String) {
    CLICK_KARO_FILMS_ITEM_ON_MAIN_SCREEN("bms_click_karo_films_item_on_main_screen"),
    SHARE_KARO_FILMS_ITEM_ON_MAIN_SCREEN("bms_share_karo_films_item_on_main_screen");

    val eventName: String = eventName
}
