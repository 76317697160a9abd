/*
 * Pairs a country code with its display name for a guest's citizenship.
 */
package com.zalderia.staff.domain.models.booking.guest

import androidx.annotation.Keep

@Keep
data class BookingCitizenship(val countryCode: String, val countryName: String)
