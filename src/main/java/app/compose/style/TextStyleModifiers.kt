package app.compose.style

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.draw.clip
import tokens.ShapeStyle
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Builds a shape from the style's corner radius and clips this modifier to it.
 */
fun Modifier.applyTextStyle(style: ShapeStyle): Modifier {
    return this.clip(RoundedCornerShape(Dp(style.cornerRadius())))
}
