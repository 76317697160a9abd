package com.zalderia.staff.domain.models.reservation

/**
 * A table reservation as the form fills it in: the place, the guest, the chosen day and time
 * (formatted texts) and the number of persons.
 */
data class ReservationData(
    val title: String,
    val address: String,
    val firstName: String,
    val phoneNumber: String,
    val date: String,
    val time: String,
    val numberOfPersons: Int,
    val placeId: Int,
)
