package app.mapper

import app.di3.AppModules
import app.giftcard4.GiftCardResponse
import com.zalderia.staff.domain.models.giftcard.CreatedGiftCard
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

/**
 * The card a payment has just bought, as the share screen shows it: its link is the card's link of
 * the redirect service, as the barcode screen builds it.
 */
internal fun GiftCardResponse.toCreatedGiftCard() = CreatedGiftCard(
    balance = balance?.toDoubleOrNull() ?: 0.0,
    url = AppModules.config.params.redirectServiceUrl.orEmpty() + cardNum.orEmpty(),
    imageUrl = imageUrl.orEmpty()
)
