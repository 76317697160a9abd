/*
 * Pairs an elevation with a corner radius for each button style: Flat is unraised with corners of
 * radius 8, Borderless unraised and square.
 */
package styles

sealed class ButtonStyle(private val elevation: Elevation, private val corners: Corners) {
    object Flat : ButtonStyle(Elevation(0f), Corners(8f))
    object Borderless : ButtonStyle(Elevation(0f), Corners(0f))

    fun elevation() = elevation
    fun corners() = corners

    class Elevation(private val value: Float) {
        fun value() = value
    }

    class Corners(private val radius: Float) {
        fun radius() = radius
    }
}
