/*
 * Formats and parses java.util.Date values with fixed SimpleDateFormat patterns in the default
 * locale, building a new formatter on every call. The format functions return null for a null
 * date. The parse functions catch any exception and return null, so null or malformed text yields
 * null instead of throwing. formatDateTime and parseSpacedDateTime share one pattern and so read
 * each other's text, while parseDateTime expects a literal T between the date and time parts.
 */
package app.mapper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
fun formatDate(date: Date?): String? =
    date?.let {
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            .format(it)
    }

fun formatDateTime(date: Date?): String? =
    date?.let {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            .format(it)
    }

fun formatIsoDate(date: Date?): String? =
    date?.let {
        SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault()
        ).format(it)
    }

fun parseDate(text: String?): Date? =
    try {
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).parse(text ?: "")
    } catch (e: Exception) {
        null
    }

fun parseDateTime(text: String?): Date? =
    try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(text ?: "")
    } catch (e: Exception) {
        null
    }

fun parseSpacedDateTime(text: String?): Date? =
    try {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text ?: "")
    } catch (e: Exception) {
        null
    }

/**
 * Only hour and minute are read, so the day of the result is the formatter's default; combine it
 * with a real day through withTimeOf.
 */
fun parseTime(text: String?): Date? =
    try {
        SimpleDateFormat("HH:mm", Locale.getDefault()).parse(text ?: "")
    } catch (e: Exception) {
        null
    }

fun parseIsoDate(text: String?): Date? =
    try {
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(text ?: "")
    } catch (e: Exception) {
        null
    }

// Keeps the day of this date and takes hours, minutes and seconds from timeSource (or from this date if null).
fun Date.withTimeOf(timeSource: Date?): Date {
    // Milliseconds stay as they are in this date, and only hour, minute and second are copied; for
    // example, a day paired with a 14:30 time source gives that day at 14:30:00.
    val currentCalendar = Calendar.getInstance().apply { time = timeSource ?: this@withTimeOf }
    return Calendar.getInstance().apply {
        time = this@withTimeOf
        set(Calendar.HOUR_OF_DAY, currentCalendar.get(Calendar.HOUR_OF_DAY))
        set(Calendar.MINUTE, currentCalendar.get(Calendar.MINUTE))
        set(Calendar.SECOND, currentCalendar.get(Calendar.SECOND))
    }.time
}
}
