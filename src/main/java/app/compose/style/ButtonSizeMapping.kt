/*
 * Maps each ButtonSize to its font size, line height, height and padding, and offers Modifier
 * helpers that apply the height and padding. Sizes fall into three groups for text: SMALL sizes
 * use 14sp over 18sp, MEDIUM sizes and DEFAULT use 16sp over 20sp, LARGE sizes use 17sp over 22sp.
 * DEFAULT is treated as MEDIUM_44 for height and padding.
 */
package app.compose.style

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import tokens.ButtonSize

fun ButtonSize.getFontSize(): TextUnit = when(this){
    ButtonSize.MEDIUM_40,
    ButtonSize.MEDIUM_42,
    ButtonSize.MEDIUM_44,
    ButtonSize.MEDIUM_46,
    ButtonSize.DEFAULT -> 16.sp
    ButtonSize.SMALL_32,
    ButtonSize.SMALL_34,
    ButtonSize.SMALL_36,
    ButtonSize.SMALL_38,-> 14.sp
    ButtonSize.LARGE_48,
    ButtonSize.LARGE_50,
    ButtonSize.LARGE_52,
    ButtonSize.LARGE_54,
    ButtonSize.LARGE_56,-> 17.sp
}
fun ButtonSize.getLineHeight(): TextUnit = when(this){
    ButtonSize.MEDIUM_40,
    ButtonSize.MEDIUM_42,
    ButtonSize.MEDIUM_44,
    ButtonSize.MEDIUM_46,
    ButtonSize.DEFAULT -> 20.sp
    ButtonSize.SMALL_32,
    ButtonSize.SMALL_34,
    ButtonSize.SMALL_36,
    ButtonSize.SMALL_38,-> 18.sp
    ButtonSize.LARGE_48,
    ButtonSize.LARGE_50,
    ButtonSize.LARGE_52,
    ButtonSize.LARGE_54,
    ButtonSize.LARGE_56,-> 22.sp
}
fun Modifier.applyHeight(style: ButtonSize): Modifier {
    return this.height(Dp(style.heightDp.toFloat()))
}

/**
 * Every named size returns the number in its name; DEFAULT returns 44.
 */
val ButtonSize.heightDp: Int
    get() = when(this){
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

/**
 * Padding mostly rises one dp per two dp of height, but the SMALL steps differ, so SMALL_36 and
 * MEDIUM_40 both get 6dp and SMALL_38 and MEDIUM_42 both get 7dp.
 */
val ButtonSize.paddingDp: Dp
    get() = when(this){
        ButtonSize.DEFAULT,
        ButtonSize.MEDIUM_44->Dp(8f)
        ButtonSize.SMALL_32->Dp(4f)
        ButtonSize.SMALL_34->Dp(5f)
        ButtonSize.SMALL_36,
        ButtonSize.MEDIUM_40->Dp(6f)
        ButtonSize.SMALL_38,
        ButtonSize.MEDIUM_42 -> Dp(7f)
        ButtonSize.MEDIUM_46-> Dp(9f)
        ButtonSize.LARGE_48-> Dp(10f)
        ButtonSize.LARGE_50-> Dp(11f)
        ButtonSize.LARGE_52-> Dp(12f)
        ButtonSize.LARGE_54-> Dp(13f)
        ButtonSize.LARGE_56-> Dp(14f)
    }

fun Modifier.applyPadding(style: ButtonSize): Modifier{
    // The single Dp value pads all four sides equally.
    return this.padding(style.paddingDp)
}
