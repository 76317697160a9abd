/*
 * Parses and formats date strings in fixed patterns, compares and combines Date and Calendar
 * values, and counts days, hours and milliseconds between dates. The current time comes from
 * nowCalendar and isNowBetweenDates, which both take it from TrueTimeHelper.now, so "now" follows
 * network time when it is available. Each parse or format helper gets a new SimpleDateFormat from
 * the private factories at the end. These use the default locale and time zone, except isoFormat,
 * which uses UTC. Most parse helpers log a ParseException and return null, but parseTimeOfToday
 * lets it propagate.
 */
package app.util2

import android.text.format.DateFormat
import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * With equal years the smaller day of year wins; with different years only the year decides, so 31
 * December is before 1 January of the next year. The same day gives false.
 */
fun Calendar.isDayBefore(otherCalendar: Calendar): Boolean {
    return if (get(Calendar.YEAR) == otherCalendar.get(Calendar.YEAR)) {
        get(Calendar.DAY_OF_YEAR) < otherCalendar.get(Calendar.DAY_OF_YEAR)
    } else {
        get(Calendar.YEAR) <= otherCalendar.get(Calendar.YEAR)
    }
}

/**
 * A null on either side gives false. Both dates are read in the default time zone, so whether two
 * instants share a day depends on that zone.
 */
fun isSameDay(oneDate: Date?, twoDate: Date?): Boolean {
    if (oneDate == null || twoDate == null) {
        return false
    }
    val oneCalendar = Calendar.getInstance()
    oneCalendar.time = oneDate
    val twoCalendar = Calendar.getInstance()
    twoCalendar.time = twoDate
    return (oneCalendar.get(Calendar.YEAR) == twoCalendar.get(Calendar.YEAR) &&
            oneCalendar.get(Calendar.DAY_OF_YEAR) == twoCalendar.get(Calendar.DAY_OF_YEAR))
}

/**
 * Compares only hour and minute of day and ignores the date, so 10:15 today matches 10:15 last
 * week. A null gives false.
 */
fun isSameMinute(oneDate: Date?, twoDate: Date?): Boolean {
    if (oneDate == null || twoDate == null) {
        return false
    }
    val oneCalendar = Calendar.getInstance()
    oneCalendar.time = oneDate
    val twoCalendar = Calendar.getInstance()
    twoCalendar.time = twoDate
    return (oneCalendar.get(Calendar.HOUR_OF_DAY) == twoCalendar.get(Calendar.HOUR_OF_DAY) &&
            oneCalendar.get(Calendar.MINUTE) == twoCalendar.get(Calendar.MINUTE))
}

fun isSameDayAsNow(date: Date?): Boolean {
    return isSameDay(date, nowCalendar().time)
}


/**
 * When both calendars hold the same instant, the first one is returned.
 */
fun maxCalendar(oneCalendar: Calendar, twoCalendar: Calendar): Calendar {
    return if (oneCalendar.before(twoCalendar)) {
        twoCalendar
    } else {
        oneCalendar
    }
}

/**
 * Parsing "HH:mm" alone yields that time on 1 January 1970, so the day of year and year are then
 * replaced with today's from nowCalendar. Malformed text makes parse throw a ParseException, which
 * this function does not catch.
 */
fun String.parseTimeOfToday(): Date? {
    val now = nowCalendar()
    val parsedTimeCalendar = Calendar.getInstance()
    parsedTimeCalendar.time = timeFormat().parse(this)?: return null
    parsedTimeCalendar.set(Calendar.DAY_OF_YEAR, now.get(Calendar.DAY_OF_YEAR))
    parsedTimeCalendar.set(Calendar.YEAR, now.get(Calendar.YEAR))
    return parsedTimeCalendar.time
}

fun nowCalendar(): Calendar {
    val calendar = Calendar.getInstance()
    calendar.time = TrueTimeHelper.now()
    return calendar
}

/**
 * If start is before end, the window lies within today. Otherwise it wraps past midnight. For
 * example, with 22:00 to 02:00, a time of 01:00 passes the first check (today 00:00 to 02:00) and
 * 23:00 passes the second (22:00 to tomorrow's 00:00). Equal start and end also take the wrap
 * branch.
 */
fun isNowBetweenTimes(startDateString: String, endDateString: String): Boolean {
    val startDate = startDateString.parseTimeOfToday() ?: return false
    val endDate = endDateString.parseTimeOfToday() ?: return false
    var isNowBetween = false
    if (startDate.before(endDate)) {
        isNowBetween = isNowBetweenDates(startDate, endDate)
    } else {
        val theEndOfTheDay = "00:00".parseTimeOfToday()
        if (isNowBetweenDates(theEndOfTheDay, endDate)
            || isNowBetweenDates(startDate, theEndOfTheDay?.addOneDay())) {
            isNowBetween = true
        }
    }
    return isNowBetween
}

/**
 * Both bounds are exclusive, so a time exactly on either edge gives false, and a null bound also
 * gives false.
 */
fun isNowBetweenDates(startDate: Date?, endDate: Date?): Boolean {
    if (startDate == null || endDate == null) {
        return false
    }
    val now = TrueTimeHelper.now()
    return now.time > startDate.time && now.time < endDate.time
}

/**
 * Zeroes hour, minute, second and millisecond in the default time zone, giving local midnight at
 * the start of that day.
 */
fun Date.startOfDay(): Date {
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = this
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar.time
}

/**
 * Expects dd.MM.yyyy text; a ParseException is logged and becomes null.
 */
fun String.parseDate(): Date? {
    return try {
        dotDateFormat().parse(this)
    } catch (e: ParseException) {
        Log.e(Int::class.java.simpleName, "Failed to parse date. Format should be " + dotDateFormat().toLocalizedPattern())
        null
    }
}

fun String.parseDateTime(): Date? {
    return try {
        dotDateTimeFormat().parse(this)
    } catch (e: ParseException) {
        Log.e(Int::class.java.simpleName, "Failed to parse date. Format should be " + dotDateTimeFormat().toLocalizedPattern())
        null
    }
}

/**
 * Expects ISO text with milliseconds and a literal Z, read as UTC; failure gives null.
 */
fun String.parseIsoDateTime(): Date? {
    return try {
        isoFormat().parse(this)
    } catch (e: ParseException) {
        Log.e(Int::class.java.simpleName, "Failed to parse date. Format should be " + isoFormat().toLocalizedPattern())
        null
    }
}

/**
 * Writes day and month only, so 3 May gives 03.05.
 */
fun Date.formatShortDotDate(): String? {
    return try {
        shortDotDateFormat().format(this)
    } catch (e: ParseException) {
        Log.e(Int::class.java.simpleName, "Failed to format date. Format should be " + dotDateFormat().toLocalizedPattern())
        null
    }
}

fun Date.toCalendar() = Calendar.getInstance().also { it.time = this }

/**
 * Calendar.add clamps the day to the length of the target month, so 31 January plus one month
 * gives the last day of February. Negative values go back.
 */
fun Date.addMonths(months: Int): Date {
    return try {
        val cal: Calendar = Calendar.getInstance()
        cal.time = this
        cal.add(Calendar.MONTH, months)
        cal.time
    } catch (e: ParseException) {
        Log.e(Int::class.java.simpleName, "can't add $months months")
        Date()
    }
}

/**
 * Adds one calendar day rather than 24 hours, so the wall-clock time stays the same across a
 * daylight-saving change.
 */
fun Date.addOneDay(): Date {
    return try {
        val cal: Calendar = Calendar.getInstance()
        cal.time = this
        cal.add(Calendar.DATE, 1)
        cal.time
    } catch (e: ParseException) {
        Log.e(Int::class.java.simpleName, "can't add 1 day")
        Date()
    }
}

/**
 * Reads yyyy-MM-dd'T'HH:mm:ss text as local time, since the pattern has no zone, and rewrites it
 * as dd.MM.yyyy; failure gives null.
 */
fun String.reformatIsoToDate(): String? {
    return try {
        isoDateTimeNoMillisFormat().parse(this)?.let {
            dotDateFormat().format(it)
        }
    } catch (e: ParseException) {
        Log.e(Int::class.java.simpleName, "Failed to parse date. Format should be " + isoDateTimeNoMillisFormat().toLocalizedPattern())
        null
    }
}

/**
 * Parses the same way as reformatIsoToDate but keeps only HH:mm, so text ending in T14:30:00 gives
 * 14:30.
 */
fun String.reformatIsoToTime(): String? {
    return try {
        isoDateTimeNoMillisFormat().parse(this)?.let {
            timeFormat().format(it)
        }
    } catch (e: ParseException) {
        Log.e(Int::class.java.simpleName, "Failed to parse date. Format should be " + isoDateTimeNoMillisFormat().toLocalizedPattern())
        null
    }
}

/**
 * Copies only the instant into a new default Calendar, so the source's time zone is not carried
 * over, whereas copyAndApply clones and keeps it.
 */
fun Calendar.copyCalendar(): Calendar {
    val newCalendar = Calendar.getInstance()
    newCalendar.time = this.time
    return newCalendar
}

/**
 * Changes made by block affect only the clone, never the receiver; a null block returns a plain
 * clone.
 */
fun Calendar.copyAndApply(block: (Calendar.() -> Unit)?): Calendar {
    val res = this.clone() as Calendar
    block?.invoke(res)
    return res
}

/**
 * Day numbers always appear, but the start month name is dropped when both dates share month and
 * year. In an English locale, 3 May to 7 May gives "3  — 7 May" with two spaces, and 28 April to 2
 * May gives "28 April — 2 May".
 */
fun formatDateRange(startDate: Date, endDate: Date): String {
    val startCal = Calendar.getInstance()
    startCal.time = startDate
    val endCal = Calendar.getInstance()
    endCal.time = endDate

    val startMonthName =
        if (startCal.get(Calendar.MONTH) == endCal.get(Calendar.MONTH) &&
            startCal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR)
        ) {
            ""
        } else {
            startCal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) ?: ""
        }
    val endMonthName = endCal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) ?: ""
    return "${startCal.get(Calendar.DAY_OF_MONTH)} $startMonthName — ${endCal.get(Calendar.DAY_OF_MONTH)} $endMonthName"
}

/**
 * Counts calendar-day boundaries in the default zone, not 24-hour spans, and swaps the arguments
 * so their order does not matter. For example, 23:00 on 1 March to 01:00 on 2 March gives 1.
 */
fun daysBetween(startDate: Date, endDate: Date): Int {
    if (startDate.after(endDate)) {
        return daysBetween(endDate, startDate)
    }
    val startCal = Calendar.getInstance()
    startCal.time = startDate
    val endCal = Calendar.getInstance()
    endCal.time = endDate
    return if (startCal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR)) {
        abs(startCal.get(Calendar.DAY_OF_YEAR) - endCal.get(Calendar.DAY_OF_YEAR))
    } else {
        // Example: 30 December 2023 to 2 January 2024 gives |364 − 365| + |2 − 1| + 1 = 3; each whole
        // year in between adds its days.
        abs(startCal.get(Calendar.DAY_OF_YEAR) - startCal.getActualMaximum(Calendar.DAY_OF_YEAR)) +
                abs(endCal.get(Calendar.DAY_OF_YEAR) - endCal.getActualMinimum(Calendar.DAY_OF_YEAR)) + 1 +
                (startCal.get(Calendar.YEAR) + 1 until endCal.get(Calendar.YEAR)).sumOf { year ->
                    Calendar.getInstance().apply { set(year, Calendar.JANUARY, 1) }.getActualMaximum(Calendar.DAY_OF_YEAR)
                }
    }
}

fun millisBetween(startDate: Date, endDate: Date): Long {
    return abs(startDate.time - endDate.time)
}

fun Date.formatDate(): String? {
    return try {
        dotDateFormat().format(this)
    } catch (e: ParseException) {
        Log.e(Int::class.java.simpleName, "Failed to format date. Format should be " + dotDateFormat().toLocalizedPattern())
        null
    }
}

/**
 * A null receiver or a formatting failure gives an empty string; otherwise the output is dd.MM
 * followed by the abbreviated weekday name in the default locale.
 */
fun Date?.formatDayOfWeek(): String {
    return try {
        this?.let {
            dayOfWeekFormat().format(it)
        } ?: ""
    } catch (e: ParseException) {
        Log.e(Int::class.java.simpleName, "Failed to format date. Format should be " + dayOfWeekFormat().toLocalizedPattern())
        ""
    }
}

fun Date.formatDateTime(): String? {
    return try {
        dotDateTimeFormat().format(this)
    } catch (e: ParseException) {
        Log.e(Int::class.java.simpleName, "Failed to format date. Format should be " + dotDateTimeFormat().toLocalizedPattern())
        null
    }
}

fun Date.formatTime(): String? {
    return try {
        timeFormat().format(this)
    } catch (e: ParseException) {
        Log.e(Int::class.java.simpleName, "Failed to format date. Format should be " + timeFormat().toLocalizedPattern())
        null
    }
}

/**
 * Any exception, not only ParseException, turns into an empty string; the output is in UTC with a
 * literal Z.
 */
fun Date.formatIsoDateTime(): String {
    return try {
        isoFormat().format(this)
    } catch (e: Exception) {
        Log.e(Int::class.java.simpleName, "Failed to format date. Format should be " + isoFormat().toLocalizedPattern())
        ""
    }
}

/**
 * LLLL is the standalone full month name in the default locale, followed by the four-digit year.
 */
fun Date.formatMonthYear(): String {
    return DateFormat.format("LLLL yyyy", this).toString()
}

/**
 * Writes the time with seconds first and the date after it, as HH:mm:ss dd.MM.yyyy.
 */
fun Date.formatTimeWithSeconds(): String? {
    return try {
        dateTimeFormat().format(this)
    } catch (e: ParseException) {
        Log.e(Int::class.java.simpleName, "Failed to format date. Format should be " + dateTimeFormat().toLocalizedPattern())
        null
    }
}

/**
 * A null receiver gives an empty string; otherwise the output is the day and full month name, such
 * as "03 May" in English.
 */
fun Date?.formatDayMonthName(): String {
    return try {
        this?.let {
            dayMonthFormat().format(it)
        } ?: ""
    } catch (e: ParseException) {
        Log.e(Int::class.java.simpleName, "Failed to format date. Format should be " + dayMonthFormat().toLocalizedPattern())
        ""
    }
}

/**
 * Treats the Long as epoch milliseconds in the default zone and prints only minutes and seconds.
 * So 125000 gives 02:05 where the zone offset is a whole number of hours, and any hours are
 * dropped.
 */
fun Long.formatMinuteSecond(): String = minuteSecondFormat().format(this)

/**
 * On equal instants the second date is returned.
 */
fun minDate(oneDate: Date, twoDate: Date): Date {
    return if (oneDate.before(twoDate)) {
        oneDate
    } else {
        twoDate
    }
}

/** The later of the two dates; on equal instants the first. */
fun maxDate(oneDate: Date, twoDate: Date): Date = if (oneDate.before(twoDate)) twoDate else oneDate

/**
 * For example, a 60-minute span gives toHours(3,540,000 ms) = 0 plus 1 = 1, and 61 minutes gives 1
 * plus 1 = 2. The difference is not made absolute.
 */
fun hoursBetween(startDate: Date, endDate: Date): Long {
    // counts started hours, allowing up to one extra minute before a new hour is counted
    return TimeUnit.MILLISECONDS.toHours(endDate.time - startDate.time - 60000) + 1
}

/**
 * Each call builds a new formatter in the default locale and zone, so callers never share a
 * SimpleDateFormat instance.
 */
private fun dotDateFormat() = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
private fun shortDotDateFormat() = SimpleDateFormat("dd.MM", Locale.getDefault())
private fun dotDateTimeFormat() = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
private fun dayOfWeekFormat() = SimpleDateFormat("dd.MM EEE", Locale.getDefault())
private fun timeFormat() = SimpleDateFormat("HH:mm", Locale.getDefault())
private fun dateTimeFormat() = SimpleDateFormat("HH:mm:ss dd.MM.yyyy", Locale.getDefault())
private fun dayMonthFormat() = SimpleDateFormat("dd MMMM", Locale.getDefault())
private fun isoDateTimeNoMillisFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
/** The 'Z' marks UTC, so the time is written and read in UTC, whatever the device's zone. */
private fun isoFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}
private fun minuteSecondFormat() = SimpleDateFormat("mm:ss", Locale.getDefault())
