package app.text

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Formats a number with thousands separators and up to two decimal places. */
fun Double.formatWithThousands(): String =
    DecimalFormat("###,###.##", DecimalFormatSymbols(Locale.CANADA_FRENCH)).format(this)
