/*
 * Room row holding an unread notifications count under a caller-chosen id.
 */
package com.zalderia.staff.database.room.tables.notifications

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "unreadNotificationsCountTable")
data class DatabaseUnreadNotificationsCount(
    @PrimaryKey
    val id: Int,
    val count: Int
)
