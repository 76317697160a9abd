package app.ui.utils

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import java.util.Locale

fun Context.getQuantityString(@PluralsRes pluralsId: Int, value: Int): String {
    // The value is passed twice: once to pick the plural form, once as the format argument.
    return resources.getQuantityString(pluralsId, value, value)
}

// Whole numbers use the plural form, fractional values fall back to the default string.
fun Context.getPluralOrDefault(@PluralsRes pluralsId: Int, @StringRes defaultStringId: Int, value: Double): String {
    // For example, 3.0 uses the plural form for 3, while 2.5 gets the default string.
    return if (value % 1 == 0.0) {
        this.getQuantityString(pluralsId, value.toInt())
    } else {
        this.getString(defaultStringId)
    }
}

fun Fragment.getQuantityStringFromFragment(@PluralsRes pluralsId: Int, value: Int): String {
    // requireContext throws if the fragment is not attached.
    val context = requireContext()
    return context.getQuantityString(pluralsId, value)
}

/**
 * The plural word alone, for a text that shows the number itself. The words are Russian, so the
 * form is chosen by Russian plural rules (1 бонус, 2 бонуса, 5 бонусов) whatever the device locale.
 */
fun Context.getQuantityString2(@PluralsRes pluralsId: Int, value: Int): String {
    val russian = Configuration(resources.configuration).apply { setLocale(Locale("ru")) }
    return createConfigurationContext(russian).resources.getQuantityString(pluralsId, value)
}

@JvmName("getQuantityString2Of")
fun getQuantityString2(context: Context, @PluralsRes pluralsId: Int, value: Int): String =
    context.getQuantityString2(pluralsId, value)
