/*
 * Declares storage for referral rows: an observable list plus insert, update and clear operations.
 * A default helper replaces the stored contents.
 */
package app.referrals2

import com.zalderia.staff.database.room.tables.referrals.DatabaseReferrals
import kotlinx.coroutines.flow.Flow

interface ReferralStore {
    fun observeReferrals(): Flow<List<DatabaseReferrals>>

    fun insertReferrals(items: List<DatabaseReferrals>): List<Long>

    fun updateReferrals(items: List<DatabaseReferrals>)

    fun clearAll()

    object ReferralStoreDefaults {
        fun replaceAll(
            store: ReferralStore,
            items: List<DatabaseReferrals>
        ) {
            // Clearing comes first, so rows missing from the new list do not survive the replace.
            store.clearAll()
            // The ids returned by insertReferrals are dropped.
            store.insertReferrals(items)
        }
    }
}
