package com.zalderia.staff.domain.models.specialoffers

/**
 * The kind of a special offer; a code the app doesn't know becomes [NONE].
 */
enum class SpecialOffersTypes {
    HAPPY_BIRTHDAY, NONE;

    companion object {
        /** Case-insensitive name match, e.g. "happy_birthday" → HAPPY_BIRTHDAY; null or unknown gives NONE. */
        fun convertCode(code: String?): SpecialOffersTypes =
            values().firstOrNull { it.name.equals(code, true) } ?: NONE
    }
}
