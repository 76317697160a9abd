package app.tariff.units

import android.content.Context
import androidx.annotation.StringRes

sealed class UiText {
    data class Res(@StringRes val resId: Int) : UiText()
    /**
     * Not a data class and args sit in an array, so equal-looking instances compare unequal.
     */
    class FormattedRes(@StringRes val resId: Int, vararg val formatArgs: Any?) : UiText()
    data class Text(val text: String) : UiText()

    companion object {
        /** Plain text, under the name some callers build it by. */
        fun Text2(text: String): UiText = Text(text)

        /** A string resource, under the name some callers build it by. */
        fun Resource(@StringRes resId: Int): UiText = Res(resId)

        /** Plain text, under the name some callers build it by. */
        fun Plain(text: String): UiText = Text(text)
    }

    fun resolve(context: Context): String {
        /**
         * Args are spread into getString; their count and types must match the resource's
         * placeholders.
         */
        return when (val t = this) {
            is Res -> context.getString(t.resId)
            is FormattedRes -> context.getString(t.resId,*t.formatArgs)
            is Text -> t.text
        }
    }
}
