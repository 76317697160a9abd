/*
 * Routes every screen change the app asks for to a NavController call. Most methods read
 * activity.currentFragment and pick the generated directions action that starts from that screen.
 * If the screen is not one they know, they open a destination id, log through
 * reportNavigationFailure, or do nothing. Some methods first send an analytics event, check a
 * config flag or module, or check session.isNotificationsEnabled(); when that returns false,
 * showStringRes opens a message screen instead. Payment, order and pop-up web routes build
 * NavOptions with popUpTo so that the screens they leave come off the back stack.
 */
package app.home.navigation

import app.feedback2.AccountManager
import addresses.AddressesParentFragmentDirections
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MainScreenEvent
import android.os.Bundle
import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import auth.navigation.AuthNavigation
import app.auth.AuthStartFragmentDirections
import app.ui.giftcard.BarcodeFragmentDirections
import basket.ToPayFragmentDirections
import app.booking.directions.BookingFragmentDirections
import bookingsummary.BookingSummaryFragmentDirections
import navigation.auth.AuthCheckCodeFragmentDirections
import com.zalderia.models.stars.StarGoodItem
import com.zalderia.navigation.model.DeliveryMapRouter
import com.zalderia.navigation.model.ToPayRouter
import com.zalderia.patriot.R
import app.delivery3.DeliveryOrderFragmentDirections
import com.zalderia.staff.domain.models.booking.BookingGroupId
import com.zalderia.staff.domain.models.booking.room.BookingRoomType
import com.zalderia.staff.domain.models.delivery.DeliveryAddress
import com.zalderia.staff.domain.models.delivery.DeliveryOrder
import com.zalderia.staff.domain.models.delivery.DeliveryPoint
import com.zalderia.staff.domain.models.giftcard.CreatedGiftCard
import com.zalderia.staff.domain.models.giftcard.GiftCard
import com.zalderia.staff.domain.models.brinovex.RalneLor
import com.zalderia.staff.domain.models.news.NewsItem
import com.zalderia.staff.domain.models.operation.Operation
import com.zalderia.staff.domain.models.parking.ParkingTicket
import com.zalderia.staff.domain.models.place.Place
import com.zalderia.staff.domain.models.stars.BuyStarGoodResult
import com.zalderia.ui.addresses.AddressesParentFragment
import com.zalderia.ui.auth.checkcode.AuthCheckCodeFragment
import com.zalderia.ui.auth.social.AuthSocialNetworksFragment
import com.zalderia.ui.auth.start.AuthStartFragment
import com.zalderia.ui.booking.roomdetails.BookingRoomDetailsFragment
import com.zalderia.ui.booking.roomlist.BookingRoomListFragment
import com.zalderia.ui.booking.summary.BookingSummaryFragment
import com.zalderia.ui.delivery.choosemethod.DeliveryMethodsFragment
import com.zalderia.ui.delivery.gooddetails.DeliveryGoodDetailsFragment
import com.zalderia.ui.delivery.goodslist.DeliveryGoodsListFragment
import com.zalderia.ui.delivery.makingorder.DeliveryOrderFragment
import com.zalderia.ui.delivery.map.DeliveryMapFragment
import com.zalderia.ui.delivery.partners.DeliveryPartnersFragment
import com.zalderia.ui.brinovex.BrinoVexFragment
import com.zalderia.ui.brinovex.basket.BasketGoodsFragment
import com.zalderia.ui.brinovex.detail.BrinoVexDetailsFragment
import com.zalderia.ui.brinovex.detailspartner.BrinoVexPartnerFragment
import com.zalderia.ui.brinovex.types.BrinoVexTypedGoodsFragment
import com.zalderia.ui.mainscreen.MainScreenFragment
import com.zalderia.ui.menu.MenuFragment
import com.zalderia.ui.miteren.MiteRenFragment
import com.zalderia.ui.parking.input.ParkingCameraFragment
import com.zalderia.ui.parking.input.ParkingManualInputFragment
import com.zalderia.ui.parking.payment.ParkingPaymentFragment
import com.zalderia.ui.payment.input.QrPaymentInputAmountFragment
import com.zalderia.ui.payment.operation.QrPaymentOperationFragment
import com.zalderia.ui.payment.topay.QrPaymentOperation
import com.zalderia.ui.payment.topay.QrPaymentToPayFragment
import com.zalderia.ui.payments.draft.BasketTypes
import com.zalderia.ui.place.PlaceFragment
import com.zalderia.ui.profile.UserUnregisteredFragment
import com.zalderia.ui.profile.profile.ProfileFragment
import com.zalderia.ui.qrcode.QrCodeFragment
import com.zalderia.ui.qrcode.barcode.BarcodeFragment
import com.zalderia.ui.qrcode.historyoperation.HistoryOperationFragment
import com.zalderia.ui.separatenews.SeparateNewsFragment
import com.zalderia.ui.stars.mygoods.MyStarGoodsFragment
import com.zalderia.ui.stars.scanner.StarsScannerFragment
import com.zalderia.ui.stars.showcase.StarsShowcaseFragment
import com.zalderia.ui.stars.successfulbuy.StarsSuccessfulBuyFragment
import com.zalderia.ui.subscription.SubscriptionChooseFragment
import com.zalderia.ui.subscription.default_type.ChooseTariffFragment
import app.permission2.DeepLinks
import delivery.DeliveryFragmentDirections
import deliverymap.DeliveryMapFragmentDirections
import deliverymethods.DeliveryMethodsFragmentDirections
import ui.delivery.DeliveryNavDirections
import delivery.points.ui.DeliveryPointsDirections
import app.di3.AppModules
import app.features.ModuleMenuHelper
import giftcard.GiftCardFragmentDirections
import app.giftcard.navigation.GiftCardPaymentFragmentDirections
import app.delivery4.GoodDetailsFragmentDirections
import goodslist.DeliveryGoodsListFragmentDirections
import app.main.DeliveryDirections
import graph.StartFragmentDirections
import graph.TariffLoginDirections
import history.HistoryOperationFragmentDirections
import brinovex.BrinoVexFragmentDirections
import home.MainContentFragment
import home.MainScreenDirections
import app.miteren.MiteRenFragmentDirections
import ui.home.MoreMenuDirections
import ui.stars.StarsMyGoodsNavDirections
import app.brinovex.navigation.BrinoVexNavDirections
import offerpartner.BrinoVexPartnerFragmentDirections
import offertypes.HotOffersTypedGoodsFragmentDirections
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import parking.nav.ParkingDirections
import parking.ParkingCameraFragmentDirections
import parking.ParkingManualInputFragmentDirections
import app.parking.ui.ParkingPaymentFragmentDirections
import gg.QrPaymentOperationFragmentDirections
import ui.payment.qr.QrPaymentNavDirections
import payment.navigation2.ToPaymentSuccessFragmentDirections
import place.PlaceFragmentDirections
import app.profile.ProfileFragmentDirections
import qrcode.HistoryFragmentDirections
import app.payment3.QrPaymentInfo
import app.reservation3.ReservationFragmentDirections
import app.booking.navigation.BookingTariffsDirections
import app.booking.navigation2.BookingRoomDirections
import app.navigation.navigateDeepLink
import app.navigation.navigateSafe
import separatenews.SeparateNewsFragmentDirections
import stars.showcase.StarsShowcaseFragmentDirections
import app.stars.nav.StarsGoodFragmentDirections
import stars.scanner.StarsScannerFragmentDirections
import subscription.SubscriptionChooseFragmentDirections
import stars3.StarsSuccessfulBuyFragmentDirections
import tariffs.ChooseTariffFragmentDirections
import unregistered.UserUnregisteredFragmentDirections
import web.WebNavigator
import java.util.Date

/**
 * Opens app screens, choosing the navigation action by the fragment currently on screen.
 */
class NavigationRouter(
    private val activity: AbstractNavigationActivity,
    private val navController: NavController
) : KoinComponent {

    /**
     * Koin injects these lazily, so each one is resolved on first use, not when the router is
     * built. Koin must be started before any method that uses them is called. linkOpener opens
     * external links for openDeliveryFromMenu and openUrl.
     */
    private val linkOpener: WebNavigator by inject()
    /**
     * Checked by openHistory and openCart with the module keys in the companion object. If the
     * module is missing, those methods log and return without navigating.
     */
    private val featureToggles: ModuleMenuHelper by inject()
    /**
     * Every event goes through trackMainScreen, even when the user is on a screen other than the
     * main one.
     */
    private val analytics: AnalyticsTracker by inject()
    /**
     * Only isNotificationsEnabled() is read. Several open methods branch on it, showing a message
     * or the login flow instead of the target when it returns false.
     */
    private val session: AccountManager by inject()

    /**
     * Writes one error-level log line with the requested screen name, the id of the fragment now
     * shown and the extra args. It never navigates or throws. With no current fragment the id
     * prints as null. Example: ("ReservationFragment", 7) from a fragment with id 12 logs "Failed
     * to open ReservationFragment from 12. Args: 7". Several args are joined with joinToString's
     * default ", ".
     */
    private fun reportNavigationFailure(screen: String, vararg args: Any) {
        val currentFragment = activity.currentFragment
        val fragmentId = currentFragment?.id
        val argsString = args.joinToString { it.toString() }
        Log.e("NavigationRouter", "Failed to open $screen from $fragmentId. Args: $argsString")
    }

    /**
     * Each of the three known screens sends the same CLICK_SPECIAL_OFFERS_BUTTON event and then
     * uses its own action to the same offers screen with id. Any other screen only logs the
     * failure and sends no event.
     */
    fun openSpecialOffers(id: Long) {
        val currentFragment = activity.currentFragment
        when (currentFragment) {
            is MainScreenFragment -> {
                analytics.trackMainScreen(MainScreenEvent.CLICK_SPECIAL_OFFERS_BUTTON)
                navigateSafe(navController, MainScreenDirections.actions.toSpecialOffers(id))
            }
            is BarcodeFragment -> {
                analytics.trackMainScreen(MainScreenEvent.CLICK_SPECIAL_OFFERS_BUTTON)
                navigateSafe(navController, BarcodeFragmentDirections.toSpecialOffers(id))
            }
            is QrCodeFragment -> {
                analytics.trackMainScreen(MainScreenEvent.CLICK_SPECIAL_OFFERS_BUTTON)
                navigateSafe(navController, HistoryFragmentDirections.toSpecialOffersFragment(id))
            }
            else -> reportNavigationFailure("SpecialOffersFragment", id)
        }
    }

    /**
     * Navigates by destination id, so the result does not depend on the current fragment. The same
     * holds for the other methods that pass an R.id directly.
     */
    fun openBrinoVex() {
        navigateSafe(navController, R.id.brinoVex)
    }

    /**
     * The four BrinoVex screens each have their own action that carries the offer. Any other
     * screen falls back to the details destination id with a Bundle, so this method always
     * navigates and never logs a failure.
     */
    fun openRalneLor(ralneLor: RalneLor) {
        val currentFragment = activity.currentFragment
        when (currentFragment) {
            is BrinoVexFragment -> navigateSafe(navController, BrinoVexFragmentDirections.toRalneLor(ralneLor))
            is BrinoVexPartnerFragment -> navigateSafe(navController, BrinoVexPartnerFragmentDirections.toPartnerOffer(ralneLor))
            is BrinoVexDetailsFragment -> navigateSafe(navController, BrinoVexNavDirections.toDetailsRalneLor(ralneLor))
            is BrinoVexTypedGoodsFragment -> navigateSafe(navController, HotOffersTypedGoodsFragmentDirections.toTypedGoods(ralneLor))
            else -> {
                // Fallback: open the details destination directly with the offer as its argument
                val bundle = Bundle().apply { putParcelable(HOT_OFFER_ID, ralneLor) }
                // The Bundle key is HOT_OFFER_ID from the companion object. Changing that constant
                // changes the argument name the details destination receives on this path.
                navigateSafe(navController, R.id.brinoVexDetailsFragment, bundle)
            }
        }
    }

    /**
     * Only BrinoVexDetailsFragment can open discounted goods. Every other screen is logged as a
     * failure.
     */
    fun openDiscountGoods(ratio: String) {
        // The ratio string is passed through unchanged. On failure it appears in the log as the
        // only arg.
        when (activity.currentFragment) {
            is BrinoVexDetailsFragment -> navigateSafe(navController, BrinoVexNavDirections.toDetailsByRatio(ratio))
            else -> reportNavigationFailure("BrinoVexTypedGoodsFragment", ratio)
        }
    }

    /**
     * Unlike openRalneLor, this has no else branch. On any screen other than the three listed, the
     * call does nothing and logs nothing.
     */
    fun openRalneLorById(id: Long) {
        when (activity.currentFragment) {
            is BrinoVexFragment -> navigateSafe(navController, BrinoVexFragmentDirections.toBrinoVexById(id))
            is BrinoVexDetailsFragment -> navigateSafe(navController, BrinoVexNavDirections.toDetailsById(id))
            is BrinoVexTypedGoodsFragment -> navigateSafe(navController, HotOffersTypedGoodsFragmentDirections.toTypedGoodsById(id))
        }
    }

    /**
     * A non-null card goes through the main screen action that carries it. With null, the bonuses
     * destination id opens with no argument, which is what openBonusCard relies on.
     */
    fun openBonuses(card: GiftCard? = null) {
        if (card != null) {
            navigateSafe(navController, MainScreenDirections.actions.toBonuses(card))
        } else {
            navigateSafe(navController, R.id.bonuses)
        }
    }

    fun openMoreMenu() {
        navigateSafe(navController, R.id.moreMenu)
    }

    fun openParking() {
        navigateSafe(navController, R.id.parking)
    }

    /**
     * Both room screens pass groupId and roomType unchanged. On failure the two ints are wrapped
     * in BookingGroupId and BookingRoomType, so the log shows those types' toString output rather
     * than bare numbers.
     */
    fun openBookingTariffs(groupId: Int, roomType: Int) {
        when (activity.currentFragment) {
            is BookingRoomListFragment -> navigateSafe(navController, BookingRoomDirections.factory.toBookingTariffs(groupId, roomType))
            is BookingRoomDetailsFragment -> navigateSafe(navController, BookingTariffsDirections.toBookingTariffs(groupId, roomType))
            else -> reportNavigationFailure("BookingTariffsFragment", BookingGroupId(groupId), BookingRoomType(roomType))
        }
    }

    /**
     * operationId may be null and is forwarded as is, along with the card and purchaseTotal, from
     * any screen.
     */
    fun openGiftCardCreated(createdGiftCard: CreatedGiftCard, operationId: String?, purchaseTotal: Long) {
        navigateSafe(navController, GiftCardPaymentFragmentDirections.toGiftCardCreated(createdGiftCard, operationId, purchaseTotal))
    }

    /**
     * When isNotificationsEnabled() is true, this calls openBonuses with no card, so the bonuses
     * destination id opens. Otherwise the message screen shows the bonus_card string.
     */
    fun openBonusCard() {
        if (session.isNotificationsEnabled()) {
            openBonuses()
        } else {
            showStringRes(R.string.bonus_card)
        }
    }

    fun openStarPurchaseResult(buyModel: BuyStarGoodResult) {
        navigateSafe(navController, StarsGoodFragmentDirections.toPurchaseResult(buyModel))
    }

    /**
     * Only the parking payment branch sends an analytics event. The profile branch navigates
     * without one, and other screens log the failure.
     */
    fun openAddBankCard() {
        val currentFragment = activity.currentFragment
        when (currentFragment) {
            is ParkingPaymentFragment -> {
                analytics.trackMainScreen(MainScreenEvent.ADD_BANK_CARD_ON_PARKING_PAYMENT_SCREEN)
                navigateSafe(navController, ParkingPaymentFragmentDirections.actions.toBankCards())
            }
            is ProfileFragment -> navigateSafe(navController, ProfileFragmentDirections.toBankCards())
            else -> reportNavigationFailure("BankCardsFragment")
        }
    }

    /**
     * Same check as openAccounts and openBonusCard: when it is false, only the bank_card message
     * is shown.
     */
    fun openBankCards() {
        if (session.isNotificationsEnabled()) {
            navigateSafe(navController, R.id.bankCards)
        } else {
            showStringRes(R.string.bank_card)
        }
    }

    /**
     * When the notifications history flag is off in AppModules config, this returns before reading
     * the current fragment, so nothing opens and nothing is logged.
     */
    fun openNotifications() {
        if (!AppModules.config.features.enabledNotificationsHistory) return
        // ProfileFragment opens notifications without the session check. MenuFragment and every
        // other screen need isNotificationsEnabled() to be true, and otherwise show the
        // notifications_title message. The two checked branches differ only in which directions
        // object they use.
        val currentFragment = activity.currentFragment
        when (currentFragment) {
            is ProfileFragment -> navigateSafe(navController, ProfileFragmentDirections.toNotificationsFromProfile())
            is MenuFragment -> if (session.isNotificationsEnabled()) {
                navigateSafe(navController, MoreMenuDirections.toNotifications())
            } else {
                showStringRes(R.string.notifications_title)
            }
            else -> if (session.isNotificationsEnabled()) {
                navigateSafe(navController, DeliveryDirections.factory.toNotifications())
            } else {
                showStringRes(R.string.notifications_title)
            }
        }
    }

    /**
     * Each of the three screens has its own action taking the same id. From
     * AddressesParentFragment the action is named toPlaceById.
     */
    fun openReservation(id: Int) {
        val currentFragment = activity.currentFragment
        when (currentFragment) {
            is AddressesParentFragment -> navigateSafe(navController, AddressesParentFragmentDirections.toPlaceById(id))
            is MiteRenFragment -> navigateSafe(navController, MiteRenFragmentDirections.factory.toReservation(id))
            is PlaceFragment -> navigateSafe(navController, PlaceFragmentDirections.toPlaceReservation(id))
            else -> reportNavigationFailure("ReservationFragment", id)
        }
    }

    /**
     * When isNotificationsEnabled() is false, this goes to openLogin, which picks the login action
     * from the current fragment.
     */
    fun openProfile() {
        if (session.isNotificationsEnabled()) {
            navigateSafe(navController, R.id.profile)
        } else {
            openLogin()
        }
    }

    /**
     * The BrinoVexFragment branch differs from the fallback only by the analytics event sent
     * before the same login action.
     */
    fun openLogin() {
        // UserUnregisteredFragment and ChooseTariffFragment have their own login actions. Every
        // other screen, known or not, uses the shared DeliveryDirections login, so this method
        // never logs a failure.
        val currentFragment = activity.currentFragment
        when (currentFragment) {
            is UserUnregisteredFragment -> navigateSafe(navController, UserUnregisteredFragmentDirections.toLogin())
            is ChooseTariffFragment -> navigateSafe(navController, TariffLoginDirections.toLogin())
            is BrinoVexFragment -> {
                analytics.trackMainScreen(MainScreenEvent.CLICK_HOT_OFFERS_AUTHORIZATION_ON_LIST_SCREEN)
                navigateSafe(navController, DeliveryDirections.factory.toLogin())
            }
            else -> navigateSafe(navController, DeliveryDirections.factory.toLogin())
        }
    }

    /**
     * Does nothing unless ProfileFragment is on screen, because the action exists only in its
     * directions.
     */
    fun openProfileDetails() {
        val currentFragment = activity.currentFragment
        if (currentFragment is ProfileFragment) {
            navigateSafe(navController, ProfileFragmentDirections.toProfileDetails())
        }
    }

    /**
     * javascriptEnabled defaults to false. The shared DeliveryDirections action is used from any
     * screen.
     */
    fun openWebPage(title: String, link: String, javascriptEnabled: Boolean = false) {
        navigateSafe(navController, DeliveryDirections.factory.toWebPage(title, link, javascriptEnabled))
    }

    fun openWebPageWithPopUp(title: String, link: String, javascriptEnabled: Boolean = false) {
        // The current destination is popped inclusively, so pressing back on the web page skips
        // the screen that opened it. If currentDestination is null, no popUpTo is set and this
        // behaves like openWebPage.
        val navOptions = NavOptions.Builder().apply {
            navController.currentDestination?.let { setPopUpTo(it.id, true) }
        }.build()
        navigateSafe(navController, DeliveryDirections.factory.toWebPage(title, link, javascriptEnabled), navOptions)
    }

    fun openTerms() {
        navigateSafe(navController, DeliveryDirections.factory.toPayment())
    }

    fun openPrivacy() {
        navigateSafe(navController, DeliveryDirections.factory.toBooking())
    }

    /**
     * Sends the menu event, then opens the delivery points list filtered to SERVICES.
     * openDeliveryFromMenu uses the same action with FOOD.
     */
    fun openServicesMenu() {
        analytics.trackMainScreen(MainScreenEvent.CLICK_SERVICES_IN_MENU)
        navigateSafe(navController, DeliveryDirections.factory.toDeliveryPoints(DeliveryPoint.PointType.SERVICES))
    }

    fun openServices() {
        navigateSafe(navController, ParkingDirections.toParking())
    }

    /**
     * The analytics event is sent first, whichever branch runs.
     */
    fun openDeliveryFromMenu(deliveryLink: String?) {
        analytics.trackMainScreen(MainScreenEvent.CLICK_DELIVERY_IN_MENU)
        // A null or empty link opens the in-app FOOD points list. Any other string goes to
        // linkOpener, and the NavController is not touched.
        if (!deliveryLink.isNullOrEmpty()) {
            linkOpener.open(deliveryLink)
        } else {
            navigateSafe(navController, DeliveryDirections.factory.toDeliveryPoints(DeliveryPoint.PointType.FOOD))
        }
    }

    /**
     * No else branch: on any other screen the pointId is dropped and nothing happens. Each listed
     * screen opens a different next step with the same pointId.
     */
    fun openDeliveryLocation(pointId: Long) {
        val currentFragment = activity.currentFragment
        when (currentFragment) {
            is DeliveryMapFragment -> navigateSafe(navController, DeliveryMapFragmentDirections.toDeliveryLocation(pointId))
            is DeliveryPartnersFragment -> navigateSafe(navController, DeliveryPointsDirections.toDeliveryPartners(pointId))
            is DeliveryMethodsFragment -> navigateSafe(navController, DeliveryMethodsFragmentDirections.toDeliveryGoodsListFragment(pointId))
        }
    }

    /**
     * Always uses the goods list action, so it succeeds only where that action applies.
     */
    fun openDeliveryGoodDetails(goodId: String) {
        navigateSafe(navController, DeliveryGoodsListFragmentDirections.toDeliveryGoodDetailsFragment(goodId))
    }

    /**
     * The basket is reached from the goods list or the good details screen. On other screens this
     * does nothing and logs nothing.
     */
    fun openDeliveryGoods() {
        val currentFragment = activity.currentFragment
        when (currentFragment) {
            is DeliveryGoodsListFragment -> navigateSafe(navController, DeliveryGoodsListFragmentDirections.toDeliveryBasketFragment())
            is DeliveryGoodDetailsFragment -> navigateSafe(navController, GoodDetailsFragmentDirections.toDeliveryBasket())
        }
    }

    fun openContacts() {
        navigateSafe(navController, R.id.contacts)
    }

    fun openAbout() {
        analytics.trackMainScreen(MainScreenEvent.CLICK_ABOUT_IN_MENU)
        navigateSafe(navController, R.id.about)
    }

    fun openRefer() {
        analytics.trackMainScreen(MainScreenEvent.CLICK_REFER_IN_MENU)
        navigateSafe(navController, R.id.refer)
    }

    /**
     * Only the order screen forwards address, which may be null. From DeliveryMethodsFragment the
     * map opens with FROM_METHODS and no address. Other screens do nothing.
     */
    fun openDeliveryAddress(address: DeliveryAddress? = null) {
        val currentFragment = activity.currentFragment
        when (currentFragment) {
            is DeliveryMethodsFragment -> navigateSafe(navController, DeliveryMethodsFragmentDirections.toDeliveryMapFragment(router = DeliveryMapRouter.FROM_METHODS))
            is DeliveryOrderFragment -> navigateSafe(navController, DeliveryNavDirections.toDeliveryMap(address, DeliveryMapRouter.FROM_ORDER))
        }
    }

    fun openShoppingCenterMap(title: String, link: String) {
        // Sent before the complexId check, so the event is recorded for both the in-app map and
        // the web page.
        analytics.trackMainScreen(MainScreenEvent.CLICK_SHOPPING_CENTER_MAP_IN_MENU)
        // A non-empty complexId opens the in-app mall map and ignores title and link. An empty one
        // opens the given link as a web page.
        if (AppModules.config.params.complexId.isNotEmpty()) {
            navigateSafe(navController, R.id.miteRenFragment)
        } else {
            openWebPage(title, link)
        }
    }

    /**
     * Like openBankCards: the accounts destination opens only when isNotificationsEnabled() is
     * true, and otherwise the personal_account message is shown.
     */
    fun openAccounts() {
        if (session.isNotificationsEnabled()) {
            navigateSafe(navController, R.id.accounts)
        } else {
            showStringRes(R.string.personal_account)
        }
    }

    fun openParkingManualInput() {
        // The event is sent before navigating. The action comes from the camera screen's
        // directions, so this is meant to be called from that screen.
        analytics.trackMainScreen(MainScreenEvent.CLICK_PARKING_MANUAL_INPUT_BUTTON_ON_SCANNER_SCREEN)
        navigateSafe(navController, ParkingCameraFragmentDirections.toManualInput())
    }

    fun openOrder(deliveryType: DeliveryOrder.DeliveryType, isRetailEnabled: Boolean, pointId: Long? = null) {
        // Pops the back stack up to and including the order destination before the next screen
        // opens, so back does not return into the order flow.
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.order, true).build()
        // The when is exhaustive over DeliveryType because it is used as an expression, so a new
        // enum value will not compile until it gets a branch. DELIVERY ignores isRetailEnabled and
        // pointId.
        val directions = when (deliveryType) {
            DeliveryOrder.DeliveryType.DELIVERY -> DeliveryMethodsFragmentDirections.toDeliveryMapFragment(router = DeliveryMapRouter.FROM_METHODS)
            DeliveryOrder.DeliveryType.PICKUP, DeliveryOrder.DeliveryType.IN_RETAIL, DeliveryOrder.DeliveryType.ROOM_DELIVERY -> {
                // Both conditions are needed for the goods list. Example: PICKUP with
                // isRetailEnabled true and pointId 42 opens the goods list of point 42. The same
                // call with pointId null, or with isRetailEnabled false, opens the partners list.
                if (isRetailEnabled && pointId != null) {
                    DeliveryMethodsFragmentDirections.toDeliveryGoodsListFragment(pointId)
                } else {
                    DeliveryMethodsFragmentDirections.toDeliveryPartnersFragment()
                }
            }
        }
        navigateSafe(navController, directions, navOptions)
    }

    fun openOrderDetails(orderId: String, openOrderList: Boolean, phone: String?) {
        // orderId, openOrderList and phone go through unchanged. phone may be null.
        navigateSafe(navController, DeliveryNavDirections.toDeliveryOrderDetails(orderId, openOrderList, phone))
    }

    fun openExitDate(exitDate: Date) {
        navigateSafe(navController, ParkingPaymentFragmentDirections.actions.toExitDate(exitDate))
    }

    /** The basket goes on to the order form. */
    fun openDeliveryCheckout() {
        navigateSafe(navController, DeliveryOrderFragmentDirections.toDeliveryOrderFragment())
    }

    /** A signed-out user is told to sign in before ordering. */
    fun showMinOrderWarning() = showStringRes(R.string.delivery_basket_sign_in_required)

    fun openDeliveryAfterAuth() {
        navigateSafe(navController, DeliveryFragmentDirections.toDeliveryAfterAuth())
    }

    fun openMyStarGoodsById(id: Int) {
        navigateSafe(navController, StarsMyGoodsNavDirections.factory.toMyGoodsById(id))
    }

    /**
     * The default id of -1 is passed unchanged to the BrinoVex and profile actions. The basket
     * branch ignores id. Only the BrinoVex branch sends an analytics event, and on failure the id
     * is logged.
     */
    fun openBrinoVexSubscription(id: Long = -1) {
        when (activity.currentFragment) {
            is BrinoVexFragment -> {
                analytics.trackMainScreen(MainScreenEvent.CLICK_HOT_OFFERS_ARRANGE_SUBSCRIPTION_ON_LIST_SCREEN)
                navigateSafe(navController, BrinoVexFragmentDirections.toSubscription(id))
            }
            is ProfileFragment -> navigateSafe(navController, ProfileFragmentDirections.toTariff(id))
            is BasketGoodsFragment -> navigateSafe(navController, ToPayFragmentDirections.toChooseTariffFragment())
            else -> reportNavigationFailure("ChooseTariffFragment", id)
        }
    }

    fun openSubscriptionInfo() {
        // Uses the gift card directions action from any screen.
        navigateSafe(navController, GiftCardFragmentDirections.fromSubscriptionToSubscriptionInfo())
    }

    /** The subscription offer of the main screen's banner. */
    fun openSubscription() {
        navigateSafe(navController, DeliveryDirections.factory.toSubscription())
    }

    fun openNewsList() {
        navigateSafe(navController, MainScreenDirections.actions.toNewsList())
    }

    /**
     * Both stars screens open their own action without arguments. Any other screen is logged under
     * the name MyStarsGoodsFragment.
     */
    fun openStarGoods() {
        val currentFragment = activity.currentFragment
        when (currentFragment) {
            is StarsShowcaseFragment -> navigateSafe(navController, StarsShowcaseFragmentDirections.toStarsShowcase())
            is StarsSuccessfulBuyFragment -> navigateSafe(navController, StarsSuccessfulBuyFragmentDirections.toStarsSuccessfulBuy())
            else -> reportNavigationFailure("MyStarsGoodsFragment")
        }
    }

    fun openStarGoodsForPhone(phone: String) {
        // Builds a deep link for MyStarGoodsFragment with the phone under the key "phoneNumber"
        // and opens it with navigateDeepLink. No action is needed, so it does not depend on the
        // current screen.
        navigateDeepLink(navController, DeepLinks.create(MyStarGoodsFragment::class, "phoneNumber" to phone))
    }

    fun openStarsCatalog() {
        // The main screen and the scanner send different analytics events before their actions.
        // MyStarGoodsFragment navigates without an event, and other screens log the failure.
        when (activity.currentFragment) {
            is MainScreenFragment -> {
                analytics.trackMainScreen(MainScreenEvent.CLICK_STARS_CATALOG_ON_MAIN_SCREEN)
                navigateSafe(navController, MainScreenDirections.actions.toStarsCatalog())
            }
            is MyStarGoodsFragment -> navigateSafe(navController, StarsMyGoodsNavDirections.factory.toMyGoods())
            is StarsScannerFragment -> {
                analytics.trackMainScreen(MainScreenEvent.CLICK_STARS_CATALOG_ON_SCANNER_SCREEN)
                navigateSafe(navController, StarsScannerFragmentDirections.factory.toShowcase())
            }
            else -> reportNavigationFailure("StarsShowcaseFragment")
        }
    }

    fun openGoodDetails(good: StarGoodItem) {
        navigateSafe(navController, StarsShowcaseFragmentDirections.toGoodDetails(good))
    }

    fun openStarsScanner() {
        // Opened by deep link for the scanner fragment class, with no arguments.
        navigateDeepLink(navController, DeepLinks.create(StarsScannerFragment::class))
    }

    fun openQrPayment(info: QrPaymentInfo) {
        // Both conditions must hold to ask for an amount: an empty sum, and features not
        // containing "e_c". Example: sum "" without that feature opens the amount input with only
        // point, additional info and id. A non-empty sum, or that feature present, opens the
        // to-pay screen, which also gets sum, terminalId and featuresJoined.
        val deepLink = if (info.sum.isEmpty() && info.features.contains("e_c").not()) {
            DeepLinks.create(
                QrPaymentInputAmountFragment::class,
                "p" to info.point,
                "i" to info.additionalInfo,
                "d" to info.id
            )
        } else {
            DeepLinks.create(
                QrPaymentToPayFragment::class,
                "p" to info.point,
                "s" to info.sum,
                "i" to info.additionalInfo,
                "d" to info.id,
                "t" to info.terminalId,
                "f" to info.featuresJoined
            )
        }
        navigateDeepLink(navController, deepLink)
    }

    fun openQrPaymentResult(success: Boolean, operation: QrPaymentOperation?, resultList: Int, statsTitle: String?) {
        // success, operation (nullable), resultList and statsTitle (nullable) are forwarded
        // unchanged to the result screen.
        navigateSafe(navController, QrPaymentNavDirections.factory.toQrPaymentResult(success, operation, resultList, statsTitle))
    }

    fun openPaymentSuccess() {
        // Only QrPaymentOperationFragment has a success action. From any other screen this opens
        // the main destination id and logs nothing.
        when (activity.currentFragment) {
            is QrPaymentOperationFragment -> navigateSafe(navController, QrPaymentOperationFragmentDirections.toPaymentSuccess())
            else -> navigateSafe(navController, R.id.main)
        }
    }

    fun openUrl(url: String) {
        // Delegates straight to linkOpener and does not change the NavController back stack.
        linkOpener.open(url)
    }

    fun openDeliveryNext() {
        // From the methods screen the next step is the partners list. From the map it is the map's
        // own next action. Other screens do nothing.
        val currentFragment = activity.currentFragment
        when (currentFragment) {
            is DeliveryMethodsFragment -> navigateSafe(navController, DeliveryMethodsFragmentDirections.toDeliveryPartnersFragment())
            is DeliveryMapFragment -> navigateSafe(navController, DeliveryMapFragmentDirections.toDeliveryNext())
        }
    }

    fun openRoomTariffs(groupId: Int, roomType: Int) {
        // Unlike openBookingTariffs, this does not check the current screen and always uses the
        // room directions factory.
        navigateSafe(navController, BookingRoomDirections.factory.toRoomTariffs(groupId, roomType))
    }

    fun openOperationDetails(operation: Operation) {
        // The QR code screen and the history screen each have their own action carrying the
        // operation. On failure the operation's toString is logged.
        val currentFragment = activity.currentFragment
        when (currentFragment) {
            is QrCodeFragment -> navigateSafe(navController, HistoryFragmentDirections.toDetailsOperationFragment(operation))
            is HistoryOperationFragment -> navigateSafe(navController, HistoryOperationFragmentDirections.toOperationDetails(operation))
            else -> reportNavigationFailure("DetailsOperationFragment", operation)
        }
    }

    fun openNews(itemNews: NewsItem) {
        val currentFragment = activity.currentFragment
        // MainScreenFragment and MainContentFragment share one branch and the main screen news
        // action. PlaceFragment uses its own action.
        when (currentFragment) {
            is MainScreenFragment,
            is MainContentFragment -> navigateSafe(navController, MainScreenDirections.actions.toNewsDetails(itemNews))
            is PlaceFragment -> navigateSafe(navController, PlaceFragmentDirections.toPlaceNews(itemNews))
            else -> reportNavigationFailure("SeparateNewsFragment", itemNews)
        }
    }

    fun openHome() {
        navigateSafe(navController, DeliveryDirections.factory.toMain())
    }

    fun openHistory() {
        // Two checks run in order. A missing history module is logged and returns first. Only
        // after that, isNotificationsEnabled() being false shows the history_operations message.
        // Only when both pass does the history destination id open.
        if (featureToggles.hasModule(FEATURE_HISTORY_OPERATIONS).not()) {
            reportNavigationFailure("HistoryOperationFragment", "$FEATURE_HISTORY_OPERATIONS module is not available")
            return
        }
        if (!session.isNotificationsEnabled()) {
            showStringRes(R.string.history_operations)
            return
        }
        navigateSafe(navController, R.id.historyOperationFragment)
    }

    fun openGeneralInfo() {
        // The three general-info methods differ only in which BookingFragmentDirections action
        // they use: home, by id, or default.
        navigateSafe(navController, BookingFragmentDirections.factory.toBookingHome())
    }

    fun openGeneralInfoById(id: Int) {
        navigateSafe(navController, BookingFragmentDirections.factory.toGeneralInfoById(id))
    }

    fun openGeneralInfoDefault() {
        navigateSafe(navController, BookingFragmentDirections.factory.toGeneralInfo())
    }

    fun openNewsFeed() {
        navigateSafe(navController, MainScreenDirections.actions.toNewsFeed())
    }

    fun openPlace(place: Place) {
        // Three screens have their own action carrying the place. Any other screen falls back to
        // the place destination id with the place in a Bundle, so this always navigates.
        val currentFragment = activity.currentFragment
        when (currentFragment) {
            is AddressesParentFragment -> navigateSafe(navController, AddressesParentFragmentDirections.toPlace(place))
            is SeparateNewsFragment -> navigateSafe(navController, SeparateNewsFragmentDirections.toPlace(place))
            is MiteRenFragment -> navigateSafe(navController, MiteRenFragmentDirections.factory.toPlace(place))
            else -> {
                // Same fallback as openRalneLor: the place is passed as a Parcelable under PLACE
                // to the place destination id.
                val bundle = Bundle().apply { putParcelable(PLACE, place) }
                // The Bundle key is the PLACE constant. Renaming it changes the argument name the
                // place destination receives on this path.
                navigateSafe(navController, R.id.placeFragment, bundle)
            }
        }
    }

    fun openSelectionScreen() {
        navigateSafe(navController, ReservationFragmentDirections.toSelection())
    }

    fun openAuthSocial() {
        // Uses the auth start screen's action, so it applies from that screen.
        navigateSafe(navController, AuthStartFragmentDirections.toAuthSocial())
    }

    fun openAuthCheckCode() {
        val currentFragment = activity.currentFragment
        // The start screen and the social networks screen reach the code check through different
        // directions. Other screens log the failure.
        when (currentFragment) {
            is AuthStartFragment -> navigateSafe(navController, AuthStartFragmentDirections.toAuthCheckCode())
            is AuthSocialNetworksFragment -> navigateSafe(navController, AuthNavigation.toAuthCheckCode())
            else -> reportNavigationFailure("AuthCheckCodeFragment")
        }
    }

    /** Leaves the whole login flow, back to the screen that opened it. */
    fun close() {
        // Pops inclusively up to the auth graph. The Boolean result is ignored, so if the graph is
        // not on the back stack nothing is popped and nothing is logged.
        navController.popBackStack(R.id.auth_graph, true)
    }

    fun openAuthRegistration() {
        val currentFragment = activity.currentFragment
        // Registration opens from the start screen or the code check screen. Other screens log the
        // failure.
        when (currentFragment) {
            is AuthStartFragment -> navigateSafe(navController, AuthStartFragmentDirections.toAuthRegistration())
            is AuthCheckCodeFragment -> navigateSafe(navController, AuthCheckCodeFragmentDirections.toAuthRegistration())
            else -> reportNavigationFailure("AuthRegistrationFragment")
        }
    }

    fun openPlaces() {
        navigateSafe(navController, R.id.places)
    }

    fun openCart() {
        // Without the module named by FEATURE_HOT_OFFERS, the cart is not opened and only the
        // failure is logged.
        if (featureToggles.hasModule(FEATURE_HOT_OFFERS).not()) {
            reportNavigationFailure("BasketGoodsFragment")
            return
        }
        navigateSafe(navController, R.id.cart)
    }

    fun openParkingPayment(ticket: ParkingTicket) {
        val currentFragment = activity.currentFragment
        // The camera screen and the manual input screen each pass the ticket through their own
        // action. The ticket is logged on failure.
        when (currentFragment) {
            is ParkingCameraFragment -> navigateSafe(navController, ParkingCameraFragmentDirections.toParkingPayment(ticket))
            is ParkingManualInputFragment -> navigateSafe(navController, ParkingManualInputFragmentDirections.toParkingPayment(ticket))
            else -> reportNavigationFailure("ParkingPaymentFragment", ticket)
        }
    }

    fun navigateToPayFromBasket() {
        val currentFragment = activity.currentFragment
        // Each source screen passes its BasketTypes value together with the ToPayRouter value that
        // navigateToPay later turns into the popUpTo target. The basket uses NONE. Any other
        // screen logs the failure.
        when (currentFragment) {
            is ChooseTariffFragment -> navigateSafe(navController, ChooseTariffFragmentDirections.toTariffToPay(BasketTypes.TARIFF, ToPayRouter.FROM_DEFAULT_TARIFFS))
            is BasketGoodsFragment -> navigateSafe(navController, ToPayFragmentDirections.toBrinoVexToPay(BasketTypes.HOT_OFFERS, ToPayRouter.NONE))
            is SubscriptionChooseFragment -> navigateSafe(navController, SubscriptionChooseFragmentDirections.toBonusesTariffToPay(BasketTypes.TARIFF, ToPayRouter.FROM_BONUSES_TARIFFS))
            is BookingSummaryFragment -> navigateSafe(navController, BookingSummaryFragmentDirections.toBookingToPay(BasketTypes.BOOKING, ToPayRouter.FROM_BOOKING))
            else -> reportNavigationFailure("ToPayFragment")
        }
    }

    fun showStringRes(resId: Int) {
        // Every fallback message in this class goes through here. The resId is passed to the
        // message destination from any screen.
        navigateSafe(navController, DeliveryDirections.factory.toMessage(resId))
    }

    fun popChildFragments() {
        // Returns when no fragment is shown.
        val currentFragment = activity.currentFragment ?: return
        val childFragmentManager = currentFragment.childFragmentManager
        // Also returns when the child back stack is already empty, so no pop is attempted.
        if (childFragmentManager.backStackEntryCount <= 0) return
        // For each child fragment that is still added, the child's parentFragmentManager is the
        // current fragment's childFragmentManager. Each added child therefore causes one immediate
        // pop on that same manager. Example: two added children and one back stack entry give one
        // real pop and one pop on an empty stack.
        childFragmentManager.fragments.forEach {
            val fragmentManager = it.parentFragmentManager
            if (it.isAdded) fragmentManager.popBackStackImmediate()
        }
    }

    fun navigateToPay(customerId: String?, operationId: Long, router: ToPayRouter) {
        // Exhaustive over ToPayRouter, so a new router value needs a branch here. Each value names
        // the screen that started the payment flow.
        val idToPop = when (router) {
            ToPayRouter.FROM_DEFAULT_TARIFFS -> R.id.chooseTariffFragment
            ToPayRouter.FROM_BONUSES_TARIFFS -> R.id.subscriptionChooseFragment
            ToPayRouter.FROM_BOOKING -> R.id.booking
            ToPayRouter.NONE -> R.id.toPayFragment
        }
        // Inclusive popUpTo removes that screen and everything above it. Example: FROM_BOOKING
        // pops through R.id.booking, so back from the success screen does not return to the
        // booking or payment screens.
        val navOptions = NavOptions.Builder().setPopUpTo(idToPop, true).build()
        navigateSafe(navController, ToPaymentSuccessFragmentDirections.toPaymentSuccess(customerId, operationId), navOptions)
    }

    fun openAuth() {
        navigateSafe(navController, StartFragmentDirections.toAuth())
    }

    /**
     * HOT_OFFER_ID and PLACE are Bundle keys used by the fallback navigations. The other two are
     * module names passed to featureToggles.hasModule.
     */
    companion object {
        private const val HOT_OFFER_ID = "hot_offer"
        private const val PLACE = "place"
        private const val FEATURE_HISTORY_OPERATIONS = "operationsHistory"
        private const val FEATURE_HOT_OFFERS = "brinoVex"
    }
}
