/*
 * Maps a star good between a row of the StarGoods table and the domain StarGood. Currency is
 * stored as text and parsed only during conversion. purchaseInterval, isLimitExceeded and
 * nextDateAvailable are the only var fields, so only these can be reassigned on an instance.
 */
package com.zalderia.staff.database.room.tables.stars

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalderia.staff.domain.models.stars.Currency
import com.zalderia.staff.domain.models.stars.StarGood

@Entity(tableName = "StarGoods")
data class DatabaseStarGood(
    @PrimaryKey
    val id: Long,
    @ColumnInfo(name = "stargoodsname")
    val name: String,
    @ColumnInfo(name = "imageurl")
    val imageUrl: String,
    @ColumnInfo(name = "price")
    val price: Int,
    @ColumnInfo(name = "currency")
    val currency: String,
    @ColumnInfo(name = "category")
    val category: String,
    @ColumnInfo(name = "bonus")
    val bonusPercent: String,
    @ColumnInfo(name = "partner")
    val partner: String,
    @ColumnInfo(name = "partner_url")
    val partnerUrl: String,
    @ColumnInfo(name = "activation_date")
    val activationDate: String,
    @ColumnInfo(name = "description")
    val description: String,
    @ColumnInfo(name = "how_to_get")
    val howToGet: String,
    @ColumnInfo(name = "purchase_interval")
    var purchaseInterval: Int,
    @ColumnInfo(name = "is_limit_exceeded")
    var isLimitExceeded: Boolean,
    @ColumnInfo(name = "next_date_available")
    var nextDateAvailable: String,
    @ColumnInfo(name = "certificate_id")
    val certificateId: String,

    ) {

    /**
     * Arguments are positional, so their order must follow StarGood's constructor rather than the
     * column order: certificateId comes right after partnerUrl, and isLimitExceeded comes before
     * purchaseInterval.
     */
    fun toDomain(): StarGood {
        val currency: Currency = try {
            // valueOf matches the exact constant name and throws on any other text.
            Currency.valueOf(this.currency)
        } catch (exc: IllegalArgumentException) {
            // Unknown names map to Currency.None, so the conversion still succeeds.
            Currency.None
        }
        return StarGood(
            id,
            name,
            imageUrl,
            price,
            currency,
            category,
            bonusPercent,
            partner,
            partnerUrl,
            certificateId,
            activationDate,
            description,
            howToGet,
            isLimitExceeded,
            purchaseInterval,
            nextDateAvailable
        )
    }
}
