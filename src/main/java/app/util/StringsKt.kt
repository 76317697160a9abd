/*
 * Provides string helpers: a default-locale language check, removal of a package-name fragment,
 * and UTF-8 Base64 encoding.
 */
package app.util

import android.util.Base64

import java.util.Locale

fun isRussianLocale() =
    if (Locale.getDefault().displayLanguage == "русский") true else false

/**
 * Removes every occurrence, not only a suffix; for example "com.app.huawei" becomes "com.app".
 */
fun String.removeHuawei(): String =
    replace(".huawei", "")

/**
 * Without the JvmName, this function and the extension would both compile to removeHuawei(String)
 * and clash.
 */
@JvmName("removeHuaweiFrom")
fun removeHuawei(packageName: String): String = packageName.removeHuawei()

fun String.toBase64(): String {
    val data: ByteArray = this.toByteArray(charset = Charsets.UTF_8)
    // DEFAULT pads the output and inserts line breaks, including a trailing newline.
    return Base64.encodeToString(data, Base64.DEFAULT)
}
