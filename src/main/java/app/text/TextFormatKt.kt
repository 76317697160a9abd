package app.text

import java.util.Locale

/** Lowercases this string then capitalizes the first letter. */
fun String.capitalizeFirst(): String {
    // lowercase() is locale-independent, while titlecase below uses the device locale.
    val lower = lowercase()
    // An empty string is returned unchanged.
    return if (lower.isNotEmpty()) lower[0].titlecase(Locale.getDefault()) + lower.substring(1) else lower
}

/** True if [cardNumber] contains exactly 16 digits. */
fun isSixteenDigitCard(cardNumber: String): Boolean =
    cardNumber.replace("\\D+".toRegex(), "").length == 16

@JvmName("isSixteenDigitCardOf")
fun String.isSixteenDigitCard(): Boolean = isSixteenDigitCard(this)

/** True if [input] contains exactly 16 digits. */
fun hasSixteenDigits(input: String): Boolean =
    digitsOnly(input).length == 16

/** Removes every non-digit character from [input]. */
fun digitsOnly(input: String): String =
    input.replace("\\D+".toRegex(), "")

/** Replaces every comma with a dot. */
fun String.commaToDot(): String = replace(",", ".")

@JvmName("digitsOnlyOf")
fun String.digitsOnly(): String = digitsOnly(this)
