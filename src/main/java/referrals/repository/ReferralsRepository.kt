/*
 * Declares referral operations: inviter and inviter promo code kept as Longs, the current user id,
 * paged referral updates, remote inviter lookup and sending, and a Flow of referrals.
 */
package referrals.repository

import api.model.StateResponse
import com.zalderia.staff.domain.models.referrals.Referrals
import kotlinx.coroutines.flow.Flow

interface ReferralsRepository {
    fun getInviter(): Long

    fun setInviterPromoCode(promoCode: Long)

    fun setInviter(inviter: Long)

    fun getCurrentUserId(): String

    /**
     * Returns nothing; refreshed referrals reach callers through observeReferrals.
     */
    suspend fun updateReferralList(page: Int, pageSize: Int)

    fun hasInviter(): Boolean

    suspend fun fetchReferralInviter(inviter: String): Long?

    suspend fun sendInviter(inviter: Long): StateResponse

    fun getInviterPromoCode(): Long

    fun observeReferrals(): Flow<List<Referrals>>
}
