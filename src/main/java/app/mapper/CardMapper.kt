/*
 * Converts the card API response into a Card and turns a Card back into the request types. Every
 * missing response field gets a default: empty text for the strings, -1 for id, 0 for balance,
 * amount and update time, and "0" for code. The profile request carries the card number and phone.
 * UpdateCardData keeps only name, email and birth date, and that subset becomes the
 * PersonalInfoRequest.
 */
package app.mapper

import app.card.CardRequest
import app.card.CardResponse
import app.card.PersonalInfoRequest
import com.zalderia.staff.domain.models.card.Card
import com.zalderia.staff.domain.models.card.UpdateCardData

fun CardResponse.toCard(): Card =
    Card(
        code = code ?: "0",
        message = message ?: "",
        cardNum = cardNum ?: "",
        phone = phone ?: "",
        id = id ?: -1L,
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        email = email ?: "",
        balance = balance ?: 0.0,
        amount = amount ?: 0.0,
        updateTime = updateTime ?: 0L,
        middleName = middleName ?: "",
        birthDate = birthDate ?: "",
        cardMask = cardMask ?: ""
    )


fun Card.toCardProfile(): CardRequest =
    CardRequest(
        firstName = firstName,
        lastName = lastName,
        email = email,
        phone = phone,
        birthDate = birthDate,
        cardNum = cardNum,
    )

fun Card.toUpdateCardData(): UpdateCardData =
    UpdateCardData(
        firstName = firstName,
        lastName = lastName,
        email = email,
        birthDate = birthDate
    )

fun UpdateCardData.toUpdateRequest(): PersonalInfoRequest =
    PersonalInfoRequest(
        firstName = firstName,
        lastName = lastName,
        email = email,
        birthDate = birthDate,
    )

/**
 * The mappings above under the names the repository and use cases call them by.
 */
object CardMapper {
    fun toCard(response: CardResponse): Card = response.toCard()

    fun toCardProfile(card: Card): CardRequest = card.toCardProfile()

    fun toUpdateCardData(card: Card): UpdateCardData = card.toUpdateCardData()

    fun toUpdateCardProfile(data: UpdateCardData): PersonalInfoRequest = data.toUpdateRequest()
}
