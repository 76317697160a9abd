package app.compose.style

import androidx.compose.ui.Modifier
import d3.h_2
import r1.d_2
import tokens.ShapeStyle
import w0.g_2

/**
 * Builds a shape from the style's corner radius and passes it to d_2.a along with this modifier.
 */
fun Modifier.applyTextStyle(style: ShapeStyle): Modifier {
    return d_2.a(this, g_2.c(h_2.v(style.cornerRadius())))
}
