/*
 * Gives the corner radius, as a Float, for a shape style.
 */
package tokens

interface ShapeStyle {
    fun cornerRadius(): Float
}
