package com.zalderia.staff.database.room.tables.card

import com.zalderia.staff.domain.models.card.Card

data class DatabaseCard(
    var code: String = "0",
    var message: String = "",
    var cardNum: String = "",
    var phone: String = "",
    var id: Long? = null,
    var firstName: String? = null,
    var lastName: String? = "",
    var email: String? = "",
    var balance: Double = 0.0,
    var amount: Double = 0.0,
    var stars: Double = 0.0,
    var starGoodsCount: Int = 0,
    var updateTime: Long = 0,
    var middleName: String? = null,
    var birthDate: String? = null,
    var cardMask: String? = null
) {
    /**
     * Nulls become placeholders: a row with id = null and email = null yields a Card with id -1
     * and an empty email, while the numeric fields pass through unchanged.
     */
    fun toDomain(): Card{
        return Card(
            code = this.code,
            message = this.message,
            cardNum = this.cardNum,
            phone = this.phone,
            id = this.id ?: -1,
            firstName = this.firstName?:"",
            lastName = this.lastName?:"",
            email = this.email?: "",
            balance = this.balance,
            amount = this.amount,
            stars = this.stars,
            starGoodsCount = this.starGoodsCount,
            updateTime = this.updateTime,
            middleName = this.middleName?:"",
            birthDate = this.birthDate?: "",
            cardMask = this.cardMask?: "",
        )
    }

    constructor(card: Card) : this(
        code = card.code,
        message = card.message,
        cardNum = card.cardNum,
        phone = card.phone,
        id = card.id,
        firstName = card.firstName,
        lastName = card.lastName,
        email = card.email,
        balance = card.balance,
        amount = card.amount,
        stars = card.stars,
        starGoodsCount = card.starGoodsCount,
        updateTime = card.updateTime,
        middleName = card.middleName,
        birthDate = card.birthDate,
        cardMask = card.cardMask,
    )
}
