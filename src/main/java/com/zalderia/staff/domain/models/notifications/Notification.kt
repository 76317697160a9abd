/*
 * Holds one notification's id, date text, title, message and read flag.
 */
package com.zalderia.staff.domain.models.notifications

data class Notification(
    val id: Long,
    val date: String,
    val title: String,
    val message: String,
    val isRead: Boolean
)
