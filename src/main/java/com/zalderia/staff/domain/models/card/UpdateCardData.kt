/*
 * Name, email and birth date for a card update; only email is mutable.
 */
package com.zalderia.staff.domain.models.card

data class UpdateCardData(
    val firstName: String,
    val lastName: String,
    var email: String,
    val birthDate: String
)
