/*
 * Delegates referral work to two repositories: referrals are observed as a flow and refreshed on
 * demand, the link joins the user id with the fetched card's id, and inviter ids are stored
 * directly or parsed from an incoming string.
 */
package app.referrals4

import android.util.Log

import app.card.repository.CardRepository

import com.zalderia.staff.domain.models.card.Card
import com.zalderia.staff.domain.models.referrals.Referrals

import kotlinx.coroutines.flow.Flow

import referrals.repository.ReferralsRepository

class ReferralsUseCase(
    private val cardRepository: CardRepository,
    private val referralsRepository: ReferralsRepository
) {

    fun getReferrals(): Flow<List<Referrals>> {
        return referralsRepository.observeReferrals()
    }

    suspend fun refreshReferrals() {
        referralsRepository.updateReferralList(365, 0)
    }

    suspend fun getReferralLink(): String {
        val name = referralsRepository.getCurrentUserId()
        val card: Card? = cardRepository.fetchCard()
        // A null card or null id renders as the text null in the query, as Kotlin string templates
        // do.
        return "https://referral.example/rd/?name=$name&inviter=${card?.id?.toString()}"
    }

    fun setInviterId(inviterId : Long){
        referralsRepository.setInviter(inviterId)
    }

    fun getInviterId() : Long{
        return referralsRepository.getInviter()
    }

    fun getReferralCount() : Long{
        return referralsRepository.getInviterPromoCode()
    }
    fun clearInviterId(){
        referralsRepository.setInviterPromoCode(0)
    }
    fun submit(link : String?){
        Log.i("ReferralSystem", "Inviter $link")
        try {
            // For "inviter42", substring(7) yields "42" and 42 is stored; a shorter or non-numeric
            // remainder throws, is logged by the catch below, and nothing is stored.
            if(link != null && link.contains("inviter")){
                // Drops the leading "inviter" prefix before parsing the id
                val inviterId = link
                    .substring(7)
                    .toLong()
                referralsRepository.setInviter(inviterId)
            }
        }catch (e : Exception){
            Log.e("ReferralSystem", "Inviter handling error",e)
        }
    }

    companion object
}
