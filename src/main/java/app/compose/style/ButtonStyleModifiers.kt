package app.compose.style

import androidx.compose.ui.Modifier
import d3.h_2
import r1.j_2
import styles.ButtonStyle
import w0.g_2

fun Modifier.applyButtonStyle(style: ButtonStyle):Modifier{

    // Flat and Borderless always get zero here; every other style uses its elevation value.
    val border = when(style){
        is ButtonStyle.Flat,
        is ButtonStyle.Borderless -> h_2.v(0f)

        else -> h_2.v(style.elevation().value())
    }
    return j_2.b(this, border, g_2.c(h_2.v(style.corners().radius())))
}
