/*
 * Holds one menu icon click, sent with NotificationsHistoryParams via trackNotificationsHistory.
 */
package app.analytics.events

enum class NotificationsHistoryEvent constructor(eventName: String) {
    CLICK_NOTIFICATIONS_HISTORY_ICON_IN_MENU("bms_click_notifications_history_icon_in_menu")
    ;

    val eventName: String = eventName
}
