/*
 * Models one booking guest, built publicly from only id, type and age, and derives an
 * initials-style short name and two correctness checks.
 */
package com.zalderia.staff.domain.models.booking.guest

import androidx.annotation.Keep

@Keep
data class BookingGuest private constructor(
        val id: BookingGuestId,
        val firstName: String?,
        val middleName: String?,
        val lastName: String?,
        val guestType: BookingGuestType,
        val age: Int?,
        val citizenship: BookingCitizenship?
) {
    /**
     * Names and citizenship start null here, so isFullCorrect is false for any guest built this
     * way.
     */
    constructor(
            id: BookingGuestId,
            guestType: BookingGuestType,
            age: Int? = null) : this(
            id,
            null,
            null,
            null,
            guestType,
            age,
            null)

    // Appends the first letter of [part] followed by a dot, separated by a space from a non-blank [name]
    private fun addInitial(name: String, part: String?): String {
        var result = name
        if (!result.isBlank() && !part.isNullOrBlank()) result += " "
        if (!part.isNullOrBlank()) result = result + part.first() + "."
        return result
    }

    val shortName: String?
        get() {
            // Example: lastName "Lee", firstName "Ann", middleName "Kay" gives "Lee A.K.", and all
            // names blank gives null.
            val initial = addInitial(addInitial(lastName ?: "", firstName), middleName)
            return if (initial.isNullOrBlank()) null else initial
        }

    val isAgeCorrect: Boolean
        get() = when (guestType) {
            BookingGuestType.ADULT -> true
            // A child counts as correct once any age, even zero, is set.
            BookingGuestType.CHILD -> age != null
        }

    val isFullCorrect: Boolean
        get() = isAgeCorrect && !firstName.isNullOrBlank() && !lastName.isNullOrBlank() && citizenship != null
}
