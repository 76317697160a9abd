/*
 * Adds a rounded-corner shadow from a ButtonStyle: Flat and Borderless get zero elevation, every
 * other style uses its elevation value.
 */
package app.compose.style

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.draw.shadow
import styles.ButtonStyle
import androidx.compose.foundation.shape.RoundedCornerShape

fun Modifier.applyButtonStyle(style: ButtonStyle):Modifier{

    val border = when(style){
        is ButtonStyle.Flat,
        is ButtonStyle.Borderless -> Dp(0f)

        else -> Dp(style.elevation().value())
    }
    return this.shadow(border, RoundedCornerShape(Dp(style.corners().radius())))
}
