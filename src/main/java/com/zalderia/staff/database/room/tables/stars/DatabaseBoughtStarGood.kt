/*
 * Maps a bought star good between a row of the BoughtStarGoods table and the domain
 * BoughtStarGood, keeping the currency as text in the row and parsing it only on conversion.
 */
package com.zalderia.staff.database.room.tables.stars

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalderia.staff.domain.models.stars.BoughtStarGood
import com.zalderia.staff.domain.models.stars.Currency

@Entity(tableName = "BoughtStarGoods")
 data class DatabaseBoughtStarGood (
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "stargoodsname")
    val name: String,
    @ColumnInfo(name = "imageurl")
    val imageUrl: String,
    @ColumnInfo(name = "price")
    val price: Int,
    @ColumnInfo(name = "currency")
    val currency: String,
    @ColumnInfo(name = "activation_code")
    val activationCode: String,
    @ColumnInfo(name = "how_to_get")
    val howToGet: String
) {
    fun toDomain(): BoughtStarGood {
        // valueOf needs the exact constant name, so text that differs even in letter case throws
        // here.
        val currency: Currency = try {
            Currency.valueOf(this.currency)
        } catch (exc: IllegalArgumentException) {
            // Unmatched names become Currency.None instead of failing the conversion.
            Currency.None
        }
        return BoughtStarGood(
            id,
            name,
            imageUrl,
            price,
            currency,
            activationCode,
            howToGet
        )
    }

}
