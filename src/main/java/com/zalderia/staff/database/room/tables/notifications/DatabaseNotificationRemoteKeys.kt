package com.zalderia.staff.database.room.tables.notifications

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The paging keys stored for one notification; a null key means no page in that direction.
 */
@Entity(tableName = "notificationRemoteKeysTable")
data class DatabaseNotificationRemoteKeys(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val notificationId: Long,
    val prevKey: Int?,
    val nextKey: Int?
)
