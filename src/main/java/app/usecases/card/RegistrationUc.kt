/*
 * Coordinates sign-up, card setup, the stored user and referrals by delegating to four
 * repositories. createCard copies the user's details onto the card and then picks one of three
 * repository calls. saveUserAuthData merges a social profile into the user before saving it.
 * sendInviterInfoIfApplied looks for an inviter in several places in a fixed order of priority.
 */
package app.usecases.card

import android.util.Log
import api.model.SuccessResponse
import app.card.repository.CardRepository
import app.mapper.CardMapper
import app.text.digitsOnly
import app.util2.formatDate
import app.util2.parseDate
import com.zalderia.staff.domain.models.card.Card
import com.zalderia.staff.domain.models.card.UpdateCardData
import com.zalderia.staff.domain.models.user.User
import referrals.repository.ReferralsRepository
import registration.RegistrationRepository
import user.repository.UserRepository

internal class RegistrationUc(
    private val cardRepository: CardRepository,
    private val referralsRepository: ReferralsRepository,
    private val registrationRepository: RegistrationRepository,
    private val userRepository: UserRepository
) {
    internal suspend fun createCard(card: Card, user: User): Card {
        // This is read before the user's fields are copied onto the card, so the branch below
        // depends on the card as it was passed in.
        val cardIsFound = card.cardIsFound()

        // The card is changed in place, so after this call the caller's object also holds the
        // user's name, email, phone and birth date.
        card.firstName = user.firstName
        card.lastName = user.surName
        card.email = user.email
        card.phone = user.phoneNumber.digitsOnly()
        card.birthDate = user.birthday

        // The plastic-card update runs only when both the card number and the rrn are non-empty.
        // If either is empty, a card that was already found is updated, and any other card is
        // linked.
        return if (user.plasticCardNumber.isNotEmpty() && user.rrn.isNotEmpty()) {
            val cardNumber = user.plasticCardNumber.digitsOnly()
            val rrn = user.rrn.digitsOnly()
            val updateCardData = CardMapper.toUpdateCardData(card)
            cardRepository.updateCardDetails(cardNumber, rrn, updateCardData)
        } else if(cardIsFound) {
            val updateCardData = CardMapper.toUpdateCardData(card)
            cardRepository.updateCard(updateCardData)
        } else {
            cardRepository.linkCard(card)
        }
    }

    internal suspend fun loadCard(): Card = cardRepository.loadCard()

    /**
     * Unlike the other methods, this one is not suspending and returns whatever the repository
     * gives back.
     */
    internal fun getRegistrationTime() = registrationRepository.getServerTime()

    internal suspend fun getUser(): User? = userRepository.getUserAuthData()

    internal suspend fun checkRegistration(phone: String): SuccessResponse {
        return registrationRepository.requestPhoneCall(phone)
    }

    internal suspend fun saveRegistrationId(id: String) {
        registrationRepository.requestSmsCode(id)
    }

    internal suspend fun saveRegistration(id: String, code: String) {
        registrationRepository.sendCheckCodeAndSavePassword(id, code)
    }

    internal suspend fun saveUserAuthData(userAuthData: User, vkToken: String)  {
        // The social profile can be null. In that case every field below falls back to the value
        // already in userAuthData.
        val socialInfo = registrationRepository.getUserFieldsFromVk(vkToken)

        // Each field falls back on its own. The birth date is parsed and then reformatted, and if
        // it is missing or parses to null, the stored birthday is kept. Only the merged copy is
        // saved, and the argument is left unchanged.
        userAuthData.copy(
            firstName = socialInfo?.firstName ?: userAuthData.firstName,
            surName = socialInfo?.lastName ?: userAuthData.surName,
            birthday = socialInfo?.birthDate
                ?.parseDate()
                ?.formatDate()
                ?: userAuthData.birthday
        ).also { userRepository.saveUser(it) }
    }

    /**
     * The inviter is chosen by priority: first one fetched for the given promo, then a stored
     * inviter, then a stored promo code.
     */
    internal suspend fun sendInviterInfoIfApplied(promo: String? = null) {
        val inviterInfo = promo
            ?.let { referralsRepository.fetchReferralInviter(it) }

        when {
            // This branch is skipped when promo is null or when the fetch returns null.
            inviterInfo != null -> {
                Log.i("ReferralSystem", "Fetched inviter $inviterInfo")
                referralsRepository.sendInviter(inviterInfo)
            }
            referralsRepository.hasInviter() -> {
                val _info = referralsRepository.getInviter()
                Log.i("ReferralSystem", "Found inviter $_info")
                referralsRepository.sendInviter(_info)
            }
            // A stored promo code of 0 counts as none, so nothing is sent. Any other value is sent
            // as it is.
            referralsRepository.getInviterPromoCode() == 0L -> {
                Log.i("ReferralSystem", "Inviter not found")
            }
            else -> {
                val _promo = referralsRepository.getInviterPromoCode()
                Log.i("ReferralSystem", "Found inviter promo $_promo")
                referralsRepository.sendInviter(_promo)
            }
        }
    }

    internal suspend fun updateCard(card: UpdateCardData) {
        cardRepository.updateCard(card)
    }

    internal suspend fun updatePhoneNumberAuthData(phone: String) {
        // With no stored user, a default User carrying only the new phone number is saved.
        with(userRepository.getUserAuthData() ?: User()) {
            copy(phoneNumber = phone).also { userRepository.saveUser(it) }
        }
    }

    internal suspend fun refreshUser() = userRepository.logout()

    // The repository's logout renews the salt the codes are built from.
    internal suspend fun refreshSalt() = refreshUser()

    /** A guest session for a user who has not signed in: the server registers a temporary user whose token the SDK keeps. */
    internal suspend fun createTempUser() = registrationRepository.createTempUser()

    /** The newly registered user's bonus card is loaded into the store. */
    internal suspend fun onUserRegistered() {
        // The loaded card is not returned, so callers of onUserRegistered get nothing back.
        loadCard()
    }

    companion object
}
