/*
 * Shows short toasts from plain text, string resources or formatted resources, all on the
 * application context.
 */
package app.ui3

import android.content.Context
import android.widget.Toast
import com.zalderia.patriot.R.string as StringRes
import app.ui.utils.getFormattedString

internal fun Context.showTitledToast(text: String) = showToast("${getString(StringRes.toastTitle)}: $text")

internal fun Context.showToastRes(resId: Int) = Toast.makeText(applicationContext, resId, Toast.LENGTH_SHORT).show()

internal fun Context.showFormattedToast(resId: Int, args: Array<Any>?) {
    // When formatting yields null, no toast is shown.
    getFormattedString(this, resId, args)?.let { showToast(it) }
}

internal fun Context.showToast(msg: String) = Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
