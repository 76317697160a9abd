/*
 * Answers three independent, stateless questions about a navigation destination id.
 * iconForFragment picks a toolbar icon from a fixed mapping, with a fallback the caller controls,
 * and does not consult either id collection. isTopLevelFragment checks a hashed set, while
 * isFullScreenFragment scans a list of forty ids. Some ids, such as main, order and brinoVex, are
 * in both collections, so both checks can return true for the same destination.
 */
package app.ui2

import com.zalderia.patriot.R

/**
 * Pure resolver that derives toolbar navigation icon from the current destination fragment id.
 */
object NavigationIconResolver {

    /**
     * Destination ids checked by [isTopLevelFragment].
     */
    private val topLevelFragmentIds: Set<Int> = setOf(
        R.id.main,
        R.id.historyOperationFragment,
        R.id.successfulPaymentFragment,
        R.id.bonuses,
        R.id.brinoVex,
        R.id.order,
        R.id.deliverySuccessFragment,
        R.id.brinoVexTypedGoodsFragment,
        R.id.brinoVexDetailsFragment,
        R.id.brinoVexPartner,
    )

    /**
     * Destination ids checked by [isFullScreenFragment].
     */
    private val fullScreenFragmentIds: List<Int> = listOf(
        R.id.authStartFragment,
        R.id.authCheckCodeFragment,
        R.id.authWithSocialFragment,
        R.id.main,
        R.id.moreMenu,
        R.id.placeFragment,
        R.id.separateNewsFragment,
        R.id.parkingCameraFragment,
        R.id.starsScannerFragment,
        R.id.starsShowcaseFragment,
        R.id.starsGoodFragment,
        R.id.specialOffersFragment,
        R.id.qrPaymentOperationFragment,
        R.id.starsSuccessfulBuyFragment,
        R.id.starsGetGoodFragment,
        R.id.qrPaymentFragmentScanner,
        R.id.brinoVex,
        R.id.brinoVexDetailsFragment,
        R.id.toPayFragment,
        R.id.paymentSuccessFragment,
        R.id.chooseTariffFragment,
        R.id.profile,
        R.id.brinoVexPartner,
        R.id.cart,
        R.id.brinoVexTypedGoodsFragment,
        R.id.order,
        R.id.deliveryPartnersFragment,
        R.id.deliveryGoodsListFragment,
        R.id.deliveryGoodDetailsFragment,
        R.id.deliveryBasketFragment,
        R.id.deliveryOrderFragment,
        R.id.deliverySuccessFragment,
        R.id.deliveryMapFragment,
        R.id.subscriptionChooseFragment,
        R.id.booking,
        R.id.bookingCalendarFragment,
        R.id.bookingRoomList,
        R.id.bookingRoomDetails,
        R.id.bookingTariffs,
        R.id.bookingSummary
    )

    /**
     * Resolves the toolbar navigation icon resource for [fragmentId].
     */
    fun iconForFragment(fragmentId: Int, useNullIcon: Boolean): Int? {
        // Listed ids take priority over the fallback. For example, starsSuccessfulBuyFragment
        // gives ic_close whatever useNullIcon is, while an unlisted id gives null when useNullIcon
        // is true and ic_back when it is false.
        return when (fragmentId) {
            // This destination always gets ic_back, so it keeps a back icon even when the caller
            // asks for the null fallback.
            R.id.historyOperationFragment -> R.drawable.ic_back
            R.id.reservationSuccessFragment,
            R.id.shareGiftCardFragment,
            R.id.starsSuccessfulBuyFragment -> R.drawable.ic_close

            else -> if (useNullIcon) {
                // null tells the caller that this destination has no icon resource.
                null
            } else {
                R.drawable.ic_back
            }
        }
    }

    /**
     * Returns `true` if [fragmentId] is one of the top-level destinations.
     */
    fun isTopLevelFragment(fragmentId: Int): Boolean = fragmentId in topLevelFragmentIds

    /**
     * Returns `true` if [fragmentId] is one of the full-screen destinations.
     */
    fun isFullScreenFragment(fragmentId: Int): Boolean = fragmentId in fullScreenFragmentIds
}
