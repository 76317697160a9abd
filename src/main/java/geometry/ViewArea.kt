package geometry

/**
 * A rectangle of the screen in pixels: its top-left corner and its size.
 */
data class ViewArea(val x: Int, val y: Int, val width: Int, val height: Int) {
    val centerX: Float get() = x + width / 2f
    val centerY: Float get() = y + height / 2f
}
