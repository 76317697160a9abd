package app.text

const val PHONE_MASK_TEMPLATE = "+7 (___) ___-__-__"
const val MOBILE_PHONE_DIGITS = 10
const val FULL_PHONE_DIGITS = 11

/**
 * Builds a Russian phone mask from the trailing [MOBILE_PHONE_DIGITS] characters of [input].
 * Each character fills the next `_` in [PHONE_MASK_TEMPLATE].
 */
fun formatPhoneMask(input: String): String {
    // Only the last ten characters are kept, so a leading 7 or 8 is dropped and the ten
    // placeholders are never overrun.
    val source = if (input.length > MOBILE_PHONE_DIGITS) {
        input.substring(input.length - MOBILE_PHONE_DIGITS, input.length)
    } else {
        input
    }
    val digits = source.toCharArray()

    var result = PHONE_MASK_TEMPLATE
    for (digit in digits) {
        // Characters fill placeholders in order, e.g. "9161234567" gives "+7 (916) 123-45-67";
        // shorter input leaves trailing underscores.
        result = result.replaceFirst('_', digit)
    }
    return result
}

/** Removes parentheses, spaces, plus signs and dashes. */
fun stripPhoneFormatting(input: String): String =
    input.replace("[() +-]*".toRegex(), "")

/** True if [input] contains exactly [FULL_PHONE_DIGITS] digits. */
fun isCompletePhone(input: String): Boolean =
    digitsOnly(input).length == FULL_PHONE_DIGITS

/** Last [MOBILE_PHONE_DIGITS] digits of [input]; empty string if it has fewer digits. */
fun extractPhoneDigits(input: String): String {
    val digits = digitsOnly(input)
    // Example: "8 (916) 123-45-67" has 11 digits and yields "9161234567".
    return if (digits.length < MOBILE_PHONE_DIGITS) "" else digits.takeLast(MOBILE_PHONE_DIGITS)
}

@JvmName("formatPhoneMaskOf")
fun String.formatPhoneMask(): String = formatPhoneMask(this)

@JvmName("isCompletePhoneOf")
fun String.isCompletePhone(): Boolean = isCompletePhone(this)

@JvmName("extractPhoneDigitsOf")
fun String.extractPhoneDigits(): String = extractPhoneDigits(this)
