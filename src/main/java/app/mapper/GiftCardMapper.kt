package app.mapper

import app.giftcard4.GiftCardResponse
import com.zalderia.staff.domain.models.giftcard.GiftCard

/**
 * A missing cardId becomes -1. imageUrl alone stays nullable; the other text fields fall back to
 * empty strings.
 */
internal fun GiftCardResponse.toGiftCard(): GiftCard {
    return GiftCard(
        id = this.id ?: -1,
        phone = this.phone.orEmpty(),
        date = this.date.orEmpty(),
        imageUrl = this.imageUrl,
        balance = this.balance.orEmpty(),
        cardNum = this.cardNum.orEmpty()
    )
}
