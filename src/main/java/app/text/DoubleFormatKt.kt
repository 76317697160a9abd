package app.text

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Formats a number with thousands separators and up to two decimal places. */
fun Double.formatWithThousands(): String =
    DecimalFormat("###,###.##", DecimalFormatSymbols(Locale.CANADA_FRENCH)).format(this)

/** The same, called with the number as its argument. */
@JvmName("formatNumberWithThousands")
fun formatWithThousands(value: Double): String = value.formatWithThousands()
