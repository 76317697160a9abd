/*
 * Immutable feedback record; every field defaults to zero, empty text or false.
 */
package com.zalderia.staff.domain.models.user

data class FeedbackData(
    val pushId: Int = 0,
    val message: String = "",
    val rating: Int = 0,
    val recall: Boolean = false
)
