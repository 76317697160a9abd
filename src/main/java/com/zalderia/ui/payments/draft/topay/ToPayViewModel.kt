/*
 * Backs the to-pay screen for one of three basket kinds chosen at construction: tariff
 * subscription, BrinoVex offers or booking. It exposes each basket's contents as LiveData,
 * computes the total, and gives the base payment flow the data to create and process a draft for
 * that kind. For a tariff, buildCreateDraftData must run before buildProcessDraftData, because it
 * records the tariff id that the processing step needs. Dependencies come from Koin lazily, but
 * the LiveData fields resolve three of them during construction.
 */
package com.zalderia.ui.payments.draft.topay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData

import app.analytics.events.SubscriptionEvent
import app.basket.BasketAddressItem
import app.basket.BasketBookingItem
import app.basket.BasketTariffItem
import app.referrals4.ReferralsUseCase
import app.subscription.basket.SubscriptionBasketUc
import app.subscription.basket.SubscriptionUc
import app.usecases.brinovex.BrinoVexBasketUc

import booking.usecases.BookingSelectionViewModel
import booking.usecases.BookingVerifyUseCase

import com.zalderia.analytics.model.SubscriptionParams
import com.zalderia.staff.domain.models.brinovex.RalneLorBasket
import com.zalderia.staff.domain.models.brinovex.RalneLorType
import com.zalderia.staff.domain.models.payment.CreateDraftData
import com.zalderia.staff.domain.models.payment.ProcessDraftData
import com.zalderia.staff.domain.models.subscription.Tariff
import com.zalderia.ui.booking.main.model.UiBookingShortRoomInfo
import com.zalderia.ui.payments.draft.BasketTypes


import kotlinx.coroutines.flow.map

import org.koin.core.component.get

import payment.viewmodel.BaseDraftPaymentsViewModel

class ToPayViewModel(
    val basketType: BasketTypes
) : BaseDraftPaymentsViewModel() {
    /**
     * The key is also the payment type reported to the base class; the when is exhaustive, so a
     * new BasketTypes constant won't compile until it is mapped here.
     */
    private val basketKey = when (basketType) {
        BasketTypes.TARIFF -> "subscriptions"
        BasketTypes.HOT_OFFERS -> "brinoVex"
        BasketTypes.BOOKING -> "booking"
    }

    /**
     * Set only by buildCreateDraftData for tariffs; until then the tariff processing data is null.
     */
    private var selectedTariffId: Long? = null
    /**
     * Each lazy dependency is resolved from Koin on first use, not when the object is built.
     */
    private val tariffBasketStore by lazy { get<ReferralsUseCase>() }
    private val ralneLorBasketSource by lazy { get<BrinoVexBasketUc>() }
    private val priceFormatter by lazy { get<SubscriptionBasketUc>() }
    private val basketRepository by lazy { get<SubscriptionUc>() }
    private val bookingStateRepository by lazy { get<BookingSelectionViewModel>() }
    private val bookingVerifyStore by lazy { get<BookingVerifyUseCase>() }
    private val trackerRepository get() = services

    /**
     * Building these three LiveData fields touches their lazy sources, so those sources are
     * resolved at construction for every basket type, even ones this instance never shows.
     */
    val tariffData = priceFormatter.tariffFlow().asLiveData()
    val ralneLorBaskets = ralneLorBasketSource.getBasketsFlow().asLiveData()
    /**
     * Each guest group becomes a basket row keyed by the group's id; a group without a selected
     * room gets null room info, and both prices come from that group's selected variant, or null
     * if there is none.
     */
    val bookingItems = bookingStateRepository.getStateFlow().map {
        val totalCount = it.guestGroups.size
        it.guestGroups.toList()
            .mapIndexed { index, entry ->
                val roomInfo = it.selectedRooms[entry.first]?.let { room ->
                    val image = room.images.firstOrNull()
                    UiBookingShortRoomInfo(
                        id = room.id,
                        image = image,
                        name = room.name.orEmpty(),
                        discountPrice = it.selectedVariants[entry.first]?.price?.toDouble(),
                        basePrice = it.selectedVariants[entry.first]?.pricePlusDiscount?.toDouble()
                    )
                }
                // With three groups the rows get periods (0,3), (1,3) and (2,3); a single group
                // gets (0, null).
                BasketBookingItem(
                    bookingId = entry.first.value,
                    // The total number of groups is only shown when there are several of them
                    periodNumber = index to if (totalCount <= 1)
                        null
                    else
                        totalCount,
                    roomInfo = roomInfo
                )
            }
    }.asLiveData()

    override val paymentType: String get() {
        return this.basketKey
    }

    override fun buildProcessDraftData(
        paymentToken: String
    ): ProcessDraftData? {
        // Every branch returns null while the draft id or the base class's isQrPaymentAllowed is
        // still unset; the tariff branch also needs selectedTariffId.
        return when (basketType) {
            BasketTypes.BOOKING -> ProcessDraftData(
                draftId = this.createdDraftId ?: return null,
                paymentToken = paymentToken,
                paymentType = this.isQrPaymentAllowed ?: return null,
                email = this.email.value
            )

            BasketTypes.TARIFF -> ProcessDraftData(
                draftId = this.createdDraftId ?: return null,
                paymentToken = paymentToken,
                paymentType = this.isQrPaymentAllowed ?: return null,
                email = this.email.value,
                tariffId = this.selectedTariffId ?: return null
            )

            BasketTypes.HOT_OFFERS -> ProcessDraftData(
                draftId = this.createdDraftId ?: return null,
                paymentToken = paymentToken,
                paymentType = this.isQrPaymentAllowed ?: return null,
                email = this.email.value
            )
        }
    }

    /**
     * For tariffs it drops the stored inviter id and refetches the subscription in a base-class
     * job; booking discards the selection; BrinoVex baskets are left unchanged.
     */
    fun clearBasket() {
        when (basketType) {
            BasketTypes.TARIFF -> {
                tariffBasketStore.clearInviterId()
                launchJobWithDefaults { basketRepository.fetchSubscription() }
            }

            BasketTypes.BOOKING -> bookingStateRepository.discardChanges()
            else -> Unit
        }
    }

    fun getTotalPrice(): Double? {
        return when (basketType) {
            // The inner return null exits getTotalPrice itself when the price string doesn't
            // parse; null is also returned before any tariff has been emitted.
            BasketTypes.TARIFF -> tariffData.value?.price?.let {
                priceFormatter.applyReferralDiscount(
                    it.toDoubleOrNull() ?: return null
                )
            }

            // A DISCOUNT offer with oldPrice 10.0 and count 2 adds 20.0, and a missing oldPrice
            // adds 0; other types use actualPrice. An empty list sums to 0.0, and no value yet
            // gives null.
            BasketTypes.HOT_OFFERS -> ralneLorBaskets.value?.sumOf {
                val price =
                    if (it.ralneLor.type == RalneLorType.DISCOUNT)
                        it.ralneLor.price.oldPrice ?: 0.0
                    else
                        it.ralneLor.price.actualPrice
                price * it.count
            }

            // Read synchronously from the selection's current state rather than from bookingItems.
            BasketTypes.BOOKING -> bookingStateRepository.getState().price.toDouble()
        }
    }

    /**
     * Logs a tracking event on every call with a non-null tariff; a null tariff returns an empty
     * list and logs nothing.
     */
    fun toTariffItems(tariff: Tariff?): List<BasketTariffItem> {
        tariff ?: return emptyList()

        this.trackerRepository.trackSubscription(
            SubscriptionEvent.SUBSCRIPTION_TO_PAY,
            SubscriptionParams(
                tariffId = tariff.id,
                tariffDuration = tariff.duration.toLong(),
                tariffDiscount = tariff.percent?.toLong()
            )
        )

        // The percent is kept only for GLOBAL_PERCENT tariffs and is null otherwise.
        return listOf(
            BasketTariffItem(
                tariffId = tariff.id,
                duration = tariff.duration,
                unitMeasurement = tariff.unitMeasurement,
                percent = tariff.percent.takeIf { tariff.subscriptionType == Tariff.Type.GLOBAL_PERCENT }
            )
        )
    }

    /**
     * Merges entries by retail point id, keeping the order of first appearance and the first
     * entry's name and address; A×2, B×1, A×3 gives A with 5 and B with 1.
     */
    fun groupByRetailPoint(basket: List<RalneLorBasket>): List<BasketAddressItem> {
        val aggregated = mutableListOf<BasketAddressItem>()
        basket.forEach {
            val item = aggregated.firstOrNull { i ->
                i.retailPointId == it.ralneLor.retailPointId
            }
            if (item == null)
                aggregated.add(
                    BasketAddressItem(
                        retailPointId = it.ralneLor.retailPointId,
                        retailPointName = it.ralneLor.retailPointName,
                        retailAddress = it.ralneLor.address.addressTextShort,
                        count = it.count
                    )
                )
            else {
                val indexOf = aggregated.indexOf(item)
                if (indexOf >= 0)
                    // The item is replaced through copy rather than changed in place.
                    aggregated[indexOf] = aggregated[indexOf].copy(
                        count = aggregated[indexOf].count + it.count
                    )
            }
        }
        return aggregated
    }

    override fun buildCreateDraftData(
        currentDraftState: CreateDraftRequestState
    ): CreateDraftData? {
        // The base asks for the first draft while this class is still being built (basketType unset): none yet.
        return when (this.basketType as BasketTypes?) {
            null -> null
            BasketTypes.TARIFF -> {
                // A basket source of the wrong kind yields null, and no draft request is sent.
                val basket =
                    (currentDraftState.basket as? BasketSource.TariffBasket)?.tariff
                        ?: return null
                // Stored before the draft request so buildProcessDraftData can send the tariff id
                // later.
                this.selectedTariffId = basket.id

                this.paymentsRepository.createSubscriptionDraft(
                    tariff = basket,
                    spendBonus = currentDraftState.spendBonus,
                    accountType = currentDraftState.paymentType
                )
            }

            BasketTypes.HOT_OFFERS -> {
                val basket =
                    (currentDraftState.basket as? BasketSource.BrinoVexBasket)?.basket
                        ?: return null
                this.paymentsRepository.createMultiDraft(
                    basket = basket,
                    spendBonus = currentDraftState.spendBonus,
                    accountType = currentDraftState.paymentType
                )
            }

            BasketTypes.BOOKING -> {
                // Booking uses no basket source; it passes both accountType and paymentType from
                // the request state and reads the verify result twice, so each field is null if
                // verification has produced no result.
                this.paymentsRepository.createBookingCartDraft(
                    accountType = currentDraftState.accountType,
                    spendBonus = currentDraftState.spendBonus,
                    paymentType = currentDraftState.paymentType,
                    acquirerName = this.bookingVerifyStore.getVerifyResult()?.reservationRequestId?.toString(),
                    terminalCode = this.bookingVerifyStore.getVerifyResult()?.terminalCode
                )
            }
        }
    }

    class ToPayViewModelFactory(
        private val basketType: BasketTypes
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds a ToPayViewModel for the stored basket type, cast
         * to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ToPayViewModel(basketType) as T
        }
    }

    companion object {
        /**
         * The capitalised function name lets call sites read like a constructor call.
         */
        fun Factory(basketType: BasketTypes) = ToPayViewModelFactory(basketType)
    }
}
