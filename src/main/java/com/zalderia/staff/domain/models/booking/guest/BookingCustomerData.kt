/*
 * Collects a booking customer's contact details and consent flags, checks them through isValid,
 * and can be prefilled from a Card.
 */
package com.zalderia.staff.domain.models.booking.guest

import androidx.annotation.Keep
import com.zalderia.staff.domain.models.card.Card
import app.text.EmailValidator
import app.text.isCompletePhone

@Keep
data class BookingCustomerData constructor(
        val firstName: String,
        val middleName: String,
        val lastName: String,
        val comment: String,
        val phone: String,
        val email: String,
        val confirmSms: Boolean,
        val subscribeEmail: Boolean,
) {
    /**
     * Middle name and comment are not required, while phone must pass isCompletePhone and email
     * must pass the validator.
     */
    val isValid
        get() = !firstName.isNullOrBlank() &&
                !lastName.isNullOrBlank() &&
                phone.isCompletePhone() &&
                EmailValidator().isValid(email)

    /**
     * A null card or null card field becomes an empty string and the comment always starts empty,
     * so a card-less result fails isValid.
     */
    constructor(card: Card? = null,
                confirmSms: Boolean,
                subscribeEmail: Boolean
    ) : this(
            card?.firstName ?: "",
            card?.middleName ?: "",
            card?.lastName ?: "",
            "",
            card?.phone ?: "",
            card?.email ?: "",
            confirmSms,
            subscribeEmail)
}
