/*
 * Holds one star currency name per row of the StarCurrencies table, keyed by a numeric id.
 */
package com.zalderia.staff.database.room.tables.stars

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "StarCurrencies")
data class DatabaseStarCurrency(
    @PrimaryKey
    val id: Long = 0,
    @ColumnInfo(name = "star_currency_name")
    val name: String
)
