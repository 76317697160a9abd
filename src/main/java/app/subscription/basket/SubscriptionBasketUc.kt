/*
 * Exposes the tariff stored in the subscription basket as a flow, saves a new basket choice, and
 * halves prices for users linked to a referral.
 */
package app.subscription.basket

import com.zalderia.staff.domain.models.subscription.Tariff
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.referrals4.ReferralsUseCase
import app.subscription.SubscriptionBasketRepository
import app.subscription.SubscriptionRepository

class SubscriptionBasketUc(
    private val subscriptionBasketRepository: SubscriptionBasketRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val referralsUc: ReferralsUseCase
) {

    /**
     * Recomputes each time either source emits, and gives null when no basket id is stored or no
     * tariff has that id.
     */
    fun tariffFlow(): Flow<Tariff?> = combine(
        subscriptionBasketRepository.observeBasketId(),
        subscriptionRepository.getTariffs()
    ) { basketId, tariffs ->
        tariffs.find { basketId != null && it.id == basketId }
    }

    suspend fun addToBasket(tariff: Tariff) {
        subscriptionBasketRepository.update(tariff.id)
    }

    // Half price once the user is linked to a referral.
    fun applyReferralDiscount(price: Double): Double {
        // A non-zero inviter id or referral count counts as linked, so 300.0 with inviter id 5
        // gives 150.0, while both zero return 300.0 unchanged.
        return if (referralsUc.getInviterId() != 0L || referralsUc.getReferralCount() != 0L) {
            price / 2
        } else {
            price
        }
    }
}
