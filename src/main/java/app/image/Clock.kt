/*
 * Returns the current time in milliseconds from the system clock.
 */
package app.image

internal object Clock {
    private var timeSource: () -> Long = System::currentTimeMillis

    fun now() = timeSource()
}
