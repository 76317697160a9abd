/*
 * Per-day states, which SelectionHelper assigns and SelectionStyleMapper turns into styles.
 */
package calendar.selection

enum class DayStatus {
    DEFAULT,
    NORMAL,
    DISABLE,
    DISABLE_BEFORE_TODAY,

    SELECTED_SINGLE,
    SELECTED_START,
    SELECTED_MIDDLE,
    SELECTED_END,
}
