/*
 * Context helpers: copy text to the clipboard, format string resources with optional arguments,
 * look up resource ids by name.
 */
package app.ui.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.annotation.StringRes

fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("", text)
    clipboard.setPrimaryClip(clip)
}

fun getFormattedString(context: Context, @StringRes resId: Int?, fields: Array<out Any?>?): String? {
    if (resId == null) return null
    // Null or empty fields call plain getString without format arguments.
    return if (fields.isNullOrEmpty()) {
        context.getString(resId)
    } else {
        context.getString(resId, *fields)
    }
}

fun Context.getResourceId(
    resIdName: String,
    resType: String,
): Int? {
    return try {
        // getIdentifier returns 0, not null, when no resource matches; only a thrown
        // RuntimeException yields null.
        resources.getIdentifier(resIdName, resType, packageName)
    } catch (e: RuntimeException) {
        null
    }
}

@JvmName("getResourceIdOf")
fun getResourceId(context: Context?, name: String, classType: String): Int? = context?.getResourceId(name, classType)
