package app.compose.style

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.ui.Modifier
import d3.h_2
import d3.r_2
import tokens.ButtonSize

/**
 * These are exhaustive when expressions, so a new ButtonSize won't compile until every mapping
 * handles it. Small sizes are 14, medium and DEFAULT 16, large 17.
 */
fun ButtonSize.getFontSize(): Long = when(this){
    ButtonSize.MEDIUM_40,
    ButtonSize.MEDIUM_42,
    ButtonSize.MEDIUM_44,
    ButtonSize.MEDIUM_46,
    ButtonSize.DEFAULT -> r_2.d(16)
    ButtonSize.SMALL_32,
    ButtonSize.SMALL_34,
    ButtonSize.SMALL_36,
    ButtonSize.SMALL_38,-> r_2.d(14)
    ButtonSize.LARGE_48,
    ButtonSize.LARGE_50,
    ButtonSize.LARGE_52,
    ButtonSize.LARGE_54,
    ButtonSize.LARGE_56,-> r_2.d(17)
}
/**
 * Line height is font size plus 4 for small and medium (18/14, 20/16) and plus 5 for large
 * (22/17).
 */
fun ButtonSize.getLineHeight(): Long = when(this){
    ButtonSize.MEDIUM_40,
    ButtonSize.MEDIUM_42,
    ButtonSize.MEDIUM_44,
    ButtonSize.MEDIUM_46,
    ButtonSize.DEFAULT -> r_2.d(20)
    ButtonSize.SMALL_32,
    ButtonSize.SMALL_34,
    ButtonSize.SMALL_36,
    ButtonSize.SMALL_38,-> r_2.d(18)
    ButtonSize.LARGE_48,
    ButtonSize.LARGE_50,
    ButtonSize.LARGE_52,
    ButtonSize.LARGE_54,
    ButtonSize.LARGE_56,-> r_2.d(22)
}
fun Modifier.applyHeight(style: ButtonSize): Modifier {
    return i_2.h(this, h_2.v(style.heightDp.toFloat()))
}

val ButtonSize.heightDp: Int
    get() = when(this){
        // DEFAULT shares 44 with MEDIUM_44; every other size uses the number in its name.
        ButtonSize.DEFAULT,
        ButtonSize.MEDIUM_44-> 44
        ButtonSize.SMALL_32-> 32
        ButtonSize.SMALL_34-> 34
        ButtonSize.SMALL_36-> 36
        ButtonSize.SMALL_38-> 38
        ButtonSize.MEDIUM_40-> 40
        ButtonSize.MEDIUM_42-> 42
        ButtonSize.MEDIUM_46-> 46
        ButtonSize.LARGE_48-> 48
        ButtonSize.LARGE_50-> 50
        ButtonSize.LARGE_52-> 52
        ButtonSize.LARGE_54-> 54
        ButtonSize.LARGE_56-> 56
    }

val ButtonSize.paddingDp: h_2
    get() = when(this){
        // SMALL_36 and MEDIUM_40 share 6, and SMALL_38 and MEDIUM_42 share 7. Otherwise padding
        // rises by one per size, e.g. 48 → 10.
        ButtonSize.DEFAULT,
        ButtonSize.MEDIUM_44->h_2.v(8f)
        ButtonSize.SMALL_32->h_2.v(4f)
        ButtonSize.SMALL_34->h_2.v(5f)
        ButtonSize.SMALL_36,
        ButtonSize.MEDIUM_40->h_2.v(6f)
        ButtonSize.SMALL_38,
        ButtonSize.MEDIUM_42 -> h_2.v(7f)
        ButtonSize.MEDIUM_46-> h_2.v(9f)
        ButtonSize.LARGE_48-> h_2.v(10f)
        ButtonSize.LARGE_50-> h_2.v(11f)
        ButtonSize.LARGE_52-> h_2.v(12f)
        ButtonSize.LARGE_54-> h_2.v(13f)
        ButtonSize.LARGE_56-> h_2.v(14f)
    }

fun Modifier.applyPadding(style: ButtonSize): Modifier{
    return f_2.d(this, style.paddingDp)
}
