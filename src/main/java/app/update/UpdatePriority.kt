/*
 * Maps an integer to a priority level: above 4 gives HIGH, exactly 4 gives MEDIUM, anything lower
 * gives LOW.
 */
package app.update

enum class UpdatePriority {
    LOW,
    MEDIUM,
    HIGH;

    companion object {
        fun fromValue(value: Int): UpdatePriority = when {
            value > 4 -> HIGH
            value == 4 -> MEDIUM
            else -> LOW
        }
    }
}
