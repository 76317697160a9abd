/*
 * Room entity for a gift card, converted to and from the domain GiftCard; the stored row keeps its
 * own internalId key beside the card's id.
 */
package com.zalderia.staff.database.room.tables.giftcard

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalderia.staff.domain.models.giftcard.GiftCard

@Entity
data class DatabaseGiftCard(
    @PrimaryKey
    @ColumnInfo
    var internalId: Long? = null,
    @ColumnInfo
    var id: Long? = null,
    @ColumnInfo
    var phone: String? = "",
    @ColumnInfo
    var date: String? = "",
    @ColumnInfo
    var imageUrl: String? = "",
    @ColumnInfo
    var balance: String? = "",
    @ColumnInfo
    var cardNum: String? = ""
) {

    /**
     * internalId is always set to null here, because GiftCard has no such field to copy.
     */
    constructor(card: GiftCard) : this(
        internalId = null,
        id = card.id,
        phone = card.phone,
        date = card.date,
        imageUrl = card.imageUrl,
        balance = card.balance,
        cardNum = card.cardNum
    )

    /**
     * Null columns become -1 for id and empty strings for text, except imageUrl, which stays
     * nullable.
     */
    fun toDomain(): GiftCard {
        return GiftCard(
            id = id ?: -1,
            phone = phone ?: "",
            date = date ?: "",
            imageUrl = imageUrl,
            balance = balance ?: "",
            cardNum = cardNum ?: ""
        )
    }
}
