package app.text

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Formats an integer with thousands separator: 1234567 → "1 234 567". */
fun Int.formatWithThousands(): String =
    DecimalFormat("###,###.##", DecimalFormatSymbols(Locale.CANADA_FRENCH)).format(this)
