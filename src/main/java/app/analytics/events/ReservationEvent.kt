/*
 * Holds a single table reservation click, sent with ReservationParams via trackReservation.
 */
package app.analytics.events

enum class ReservationEvent constructor(eventName: String) {
    CLICK_RESERVE_TABLE_BUTTON("bms_click_reserve_table_button")
    ;

    val eventName: String = eventName
}
