/*
 * Keeps the inviter and inviter promo code in preferences under fixed keys, sends referral network
 * calls through the BmsSdk location service wrapped in executeApiCall, and caches fetched
 * referrals in the Room database. updateReferralList writes each non-empty page to the referral
 * store, and observeReferrals maps that store's Flow to domain objects, so callers see new pages
 * through the Flow rather than a return value.
 */
package referrals.repository

import app.mapper.toLong
import app.mapper.toReferrals
import preferences.PreferenceManager
import app.referral.InviterRequest
import app.repository.BaseRepository
import app.sdk.BmsSdk
import com.zalderia.staff.database.room.BMSDatabase
import com.zalderia.staff.database.room.tables.referrals.DatabaseReferrals
import kotlinx.coroutines.flow.map

class ReferralsRepositoryImpl(
    private val prefsManager: PreferenceManager,
    private val roomStorage: BMSDatabase
) : BaseRepository(), ReferralsRepository {
    /**
     * Falls back to 0 when no inviter is stored; hasInviter checks the key itself, so a stored 0
     * still counts as present.
     */
    override fun getInviter() = prefsManager.getLong("inviter", 0L)

    override fun setInviterPromoCode(promoCode: Long) {
        prefsManager.putLong("inviterPromoCode", promoCode)
    }

    override fun setInviter(inviter: Long) {
        prefsManager.putLong("inviter", inviter)
    }

    override fun getCurrentUserId() = BmsSdk.instance.getLocationService().getUserId()

    override suspend fun updateReferralList(page: Int, pageSize: Int) {
        val newList = executeApiCall {
            BmsSdk.instance.getLocationService().getReferrals(page, pageSize)
        }.map { it.toReferrals() }
        // An empty page leaves the stored referrals unchanged.
        if (newList.isNotEmpty()) {
            roomStorage.referralStore().updateReferrals(newList.map { DatabaseReferrals(it) })
        }
    }

    override fun hasInviter() = prefsManager.contains("inviter")

    override suspend fun fetchReferralInviter(inviter: String) = executeApiCall {
        BmsSdk.instance.getLocationService().fetchReferralInviter(inviter)
    }.toLong()

    override suspend fun sendInviter(inviter: Long) = executeApiCall {
        BmsSdk.instance.getLocationService().sendInviter(InviterRequest(inviterId = inviter))
    }

    override fun getInviterPromoCode() = prefsManager.getLong("inviterPromoCode", 0L)

    override fun observeReferrals() = roomStorage.referralStore().observeReferrals().map { data -> data.map { it.toDomain() } }

    companion object
}
