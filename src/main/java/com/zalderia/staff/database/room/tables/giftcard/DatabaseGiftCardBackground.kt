/*
 * Room entity storing one background image URL per numeric id, which defaults to 0.
 */
package com.zalderia.staff.database.room.tables.giftcard

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DatabaseGiftCardBackground(
    @PrimaryKey
    val id: Long = 0L,
    @ColumnInfo
    val url: String
)
