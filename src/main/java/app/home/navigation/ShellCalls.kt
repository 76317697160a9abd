/*
 * Gives the navigation shell's callers the names and parameter lists they expect, each handing on
 * to a member that the activity, a router, a helper or a generated Directions companion already
 * declares. Most of the functions are one-line extensions on Directions companions, so a screen
 * builds its NavDirections with a call such as MainScreenDirections.toBonuses(card) and passes the
 * result to the nav controller. The factory and actions properties return the companion itself, so
 * callers can write X.factory.toY() and still reach the same functions. None of these functions
 * keep state, and none of them need to be called in any set order.
 */
package app.home.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.auth.AuthStartFragmentDirections
import app.booking.directions.BookingFragmentDirections
import app.booking.navigation.BookingTariffsDirections
import app.booking.navigation2.BookingRoomDirections
import app.brinovex.navigation.BrinoVexNavDirections
import app.delivery4.GoodDetailsFragmentDirections
import app.giftcard.navigation.GiftCardPaymentFragmentDirections
import app.payment3.QrPaymentInfo
import app.profile.ProfileFragmentDirections
import app.stars.nav.StarsGoodFragmentDirections
import app.ui.giftcard.BarcodeFragmentDirections
import auth.navigation.AuthNavigation
import com.zalderia.models.stars.StarGoodItem
import com.zalderia.navigation.model.DeliveryMapRouter
import com.zalderia.navigation.model.ToPayRouter
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.booking.BookingGroupId
import com.zalderia.staff.domain.models.booking.room.BookingRoomType
import com.zalderia.staff.domain.models.brinovex.RalneLor
import com.zalderia.staff.domain.models.delivery.DeliveryAddress
import com.zalderia.staff.domain.models.delivery.DeliveryPoint
import com.zalderia.staff.domain.models.giftcard.CreatedGiftCard
import com.zalderia.staff.domain.models.giftcard.GiftCard
import com.zalderia.staff.domain.models.news.NewsItem
import com.zalderia.staff.domain.models.operation.Operation
import com.zalderia.staff.domain.models.stars.BuyStarGoodResult
import com.zalderia.ui.payment.topay.QrPaymentOperation
import com.zalderia.ui.payments.draft.BasketTypes
import home.MainScreenDirections
import navigation.auth.AuthCheckCodeFragmentDirections
import payment.navigation2.ToPaymentSuccessFragmentDirections
import stars.scanner.StarsScannerFragmentDirections
import stars.showcase.StarsShowcaseFragmentDirections
import stars3.StarsSuccessfulBuyFragmentDirections
import ui.delivery.DeliveryNavDirections
import ui.home.MoreMenuDirections
import ui.payment.qr.QrPaymentNavDirections
import ui.stars.StarsMyGoodsNavDirections
import app.features.ModuleMenuHelper
import app.main.DeliveryDirections
import app.ui2.NavigationIconResolver
import com.zalderia.staff.domain.models.module.MenuItem

/*
 * Members that the navigation shell's callers use under other names or parameter names than the
 * classes declare; each one hands on to the declared member.
 */

val AbstractNavigationActivity.currentFragment: Fragment? get() = getCurrentFragment()

/** A tab or top-level screen shows no back arrow. */
fun NavigationIconResolver.iconForFragment(fragId: Int, isMenuTab: Boolean): Int? =
    iconForFragment(fragmentId = fragId, useNullIcon = isMenuTab)

/**
 * The parameter is renamed from mId to id, so the named call reaches the helper's declared member
 * rather than this extension.
 */
fun ModuleMenuHelper.findMenuEntry(mId: String) = findMenuEntry(id = mId)

/**
 * A property getter runs on every read, so each access calls getModuleKeys again and caches
 * nothing here.
 */
val ModuleMenuHelper.moduleKeys: List<String> get() = getModuleKeys()

val ModuleMenuHelper.menuItems: List<MenuItem> get() = getMenuItems()

/**
 * A member beats an extension when both fit a call, so the named link argument sends this call to
 * the router's own openShoppingCenterMap and the extension does not call itself.
 */
fun NavigationRouter.openShoppingCenterMap(title: String, linkUrl: String) = openShoppingCenterMap(title = title, link = linkUrl)

/** An external link leaves the app for the browser; any other opens in the app's web view. */
fun NavigationRouter.openWebPage(title: String, link: String, isExternal: Boolean) =
    if (isExternal) openUrl(link) else openWebPage(title = title, link = link)

/**
 * Returns the companion it is called on, so DeliveryDirections.factory.toDelivery(...) and
 * DeliveryDirections.toDelivery(...) reach the same member.
 */
val DeliveryDirections.Companion.factory: DeliveryDirections.Companion get() = this

/**
 * Returns the activity's lazy navRouter, so every call gets the same instance, which is built on
 * the first call.
 */
fun AbstractNavigationActivity.getNavigator(): NavigationRouter = navRouter

/**
 * Hiding a badge this way still goes through getOrCreateBadge, so the badge object exists after
 * the call even when visible is false.
 */
fun AbstractNavigationActivity.setMenuBadge(menuItemId: Int, visible: Boolean, count: Int? = null) =
    setMenuBadgeEnabled(menuItemId, visible, count)

/*
 * NavigationRouter's names for the screens' actions: each hands on to the action that the Directions
 * class and res/navigation/main_graph.xml give for that route.
 */

/** The partner's screen: every caller of NavigationRouter.openRalneLorById hands it the offer's retail point id. */
private fun ralneLorById(id: Long): NavDirections = BrinoVexNavDirections.toBrinoVexPartner(id)

/**
 * Returns the companion, so MainScreenDirections.actions.toBonuses(card) and
 * MainScreenDirections.toBonuses(card) are the same call.
 */
val MainScreenDirections.Companion.actions: MainScreenDirections.Companion get() = this
fun MainScreenDirections.Companion.toSpecialOffers(id: Long) = actionMainToSpecialOffersFragment(id)
fun MainScreenDirections.Companion.toBonuses(card: GiftCard) = actionMainScreenToMyCard(card)
fun MainScreenDirections.Companion.toStarsCatalog() = actionMainToStarsShowcaseFragment()
fun MainScreenDirections.Companion.toNewsDetails(itemNews: NewsItem) = actionMainToSeparateNewsFragment(itemNews)
/** The news feed is part of the main screen; the graph has no screen of its own for it. */
fun MainScreenDirections.Companion.toNewsList(): NavDirections = ActionOnlyNavDirections(R.id.main)
/**
 * Builds the same action-only directions to R.id.main as toNewsList.
 */
fun MainScreenDirections.Companion.toNewsFeed(): NavDirections = toNewsList()

/**
 * Passes the offer id unchanged to the barcode screen's action to special offers.
 */
fun BarcodeFragmentDirections.Companion.toSpecialOffers(id: Long) = toSpecialOffersFragment(id)

/**
 * This line and the two toBrinoVexDetailsFragment calls below give the same details action for a
 * RalneLor object, whichever of the two BrinoVexFragmentDirections companions the call is made on.
 */
fun app.ui.brinovex.BrinoVexFragmentDirections.Companion.toRalneLor(ralneLor: RalneLor) = toBrinoVexDetailsFragment(ralneLor)
/**
 * Calls ralneLorById, so it opens the partner screen from BrinoVexNavDirections rather than an
 * action of this companion.
 */
fun app.ui.brinovex.BrinoVexFragmentDirections.Companion.toBrinoVexById(id: Long) = ralneLorById(id)
fun app.ui.brinovex.BrinoVexFragmentDirections.Companion.toSubscription(id: Long) = toChooseTariffFragment(id)
fun app.brinovex.BrinoVexFragmentDirections.Companion.toPartnerOffer(ralneLor: RalneLor) = toBrinoVexDetailsFragment(ralneLor)
fun app.brinovex.BrinoVexFragmentDirections.Companion.toTypedGoods(ralneLor: RalneLor) = toBrinoVexDetailsFragment(ralneLor)
/**
 * Same as toBrinoVexById: the id goes to BrinoVexNavDirections.toBrinoVexPartner.
 */
fun app.brinovex.BrinoVexFragmentDirections.Companion.toTypedGoodsById(id: Long) = ralneLorById(id)
/**
 * actionSelf takes the RalneLor, so the destination is entered again with the new object.
 */
fun BrinoVexNavDirections.Companion.toDetailsRalneLor(ralneLor: RalneLor) = actionSelf(ralneLor)
/**
 * Passes the ratio string through as the typed goods screen's argument.
 */
fun BrinoVexNavDirections.Companion.toDetailsByRatio(ratio: String) = toBrinoVexTypedGoodsFragment(ratio)
fun BrinoVexNavDirections.Companion.toDetailsById(id: Long) = ralneLorById(id)

val BookingRoomDirections.Companion.factory: BookingRoomDirections.Companion get() = this
/**
 * Wraps the raw ints before calling the member, so toBookingTariffs(3, 1) becomes
 * toBookingTariffs(BookingGroupId(3), BookingRoomType(1)).
 */
fun BookingRoomDirections.Companion.toBookingTariffs(groupId: Int, roomType: Int) =
    toBookingTariffs(BookingGroupId(groupId), BookingRoomType(roomType))
/**
 * Resolves to the Int overload above, so it gets the same wrapping; toRoomTariffs(3, 1) and
 * toBookingTariffs(3, 1) build the same directions.
 */
fun BookingRoomDirections.Companion.toRoomTariffs(groupId: Int, roomType: Int) = toBookingTariffs(groupId, roomType)
/**
 * Same wrapping as above, but for the tariffs screen's own actionToBookingTariffs.
 */
fun BookingTariffsDirections.Companion.toBookingTariffs(groupId: Int, roomType: Int) =
    actionToBookingTariffs(BookingGroupId(groupId), BookingRoomType(roomType))
val BookingFragmentDirections.Companion.factory: BookingFragmentDirections.Companion get() = this
fun BookingFragmentDirections.Companion.toBookingHome() = toBookingCalendarFragment()
fun BookingFragmentDirections.Companion.toGeneralInfo() = toBookingSummary()
/**
 * Wraps the int, so toGeneralInfoById(7) opens the room list for BookingGroupId(7).
 */
fun BookingFragmentDirections.Companion.toGeneralInfoById(id: Int) = toBookingRoomList(BookingGroupId(id))

/**
 * The cheque url may be null, and it is passed through unchanged together with the operation code.
 */
fun GiftCardPaymentFragmentDirections.Companion.toGiftCardCreated(giftCard: CreatedGiftCard, chequeUrl: String?, operationCode: Long) =
    actionToShareGiftCard(giftCard, chequeUrl, operationCode)
fun StarsGoodFragmentDirections.Companion.toPurchaseResult(buyModel: BuyStarGoodResult) = actionToSuccessfulBuy(buyModel)


fun ProfileFragmentDirections.Companion.toBankCards() = actionProfileToBankCards()
fun ProfileFragmentDirections.Companion.toNotificationsFromProfile() = actionProfileToNotificationsFragment()
fun ProfileFragmentDirections.Companion.toProfileDetails() = actionToProfileSettingsFragment()
fun ProfileFragmentDirections.Companion.toTariff(id: Long) = actionToChooseTariffFragment(id)
fun MoreMenuDirections.Companion.toNotifications() = notificationsAction()


/**
 * The named navArgsMap argument picks the declared member, so the router reaches the map screen as
 * its argument.
 */
fun delivery2.DeliveryFragmentDirections.Companion.toDeliveryMapFragment(router: DeliveryMapRouter) =
    toDeliveryMapFragment(navArgsMap = router)
/**
 * The point id becomes the goods list screen's argument; toDeliveryPartners below builds the same
 * action from the delivery points companion.
 */
fun delivery2.DeliveryFragmentDirections.Companion.toDeliveryLocation(pointId: Long) = toDeliveryGoodsListFragment(pointId)
fun delivery2.DeliveryFragmentDirections.Companion.toDeliveryNext() = toDeliveryPartnersFragment()
fun delivery.points.ui.DeliveryPointsDirections.Companion.toDeliveryPartners(pointId: Long) = toDeliveryGoodsListFragment(pointId)
fun GoodDetailsFragmentDirections.Companion.toDeliveryBasket() = toDeliveryBasketFragment()
/**
 * The address may be null; both values go to the map screen in this order.
 */
fun DeliveryNavDirections.Companion.toDeliveryMap(address: DeliveryAddress?, router: DeliveryMapRouter) =
    toDeliveryMapFragment(address, router)
/** The graph shows a placed order on the delivery success screen; that screen takes the order id alone. */
fun DeliveryNavDirections.Companion.toDeliveryOrderDetails(orderId: String, openOrderList: Boolean, phone: String?) =
    toDeliverySuccessFragment(orderId, false, null)
fun app.history2.HistoryFragmentDirections.Companion.toOperationDetails(operation: Operation) = toDetailsOperation(operation)
/**
 * After sign-in, delivery always opens with the FOOD point type.
 */
fun DeliveryDirections.Companion.toDeliveryAfterAuth() = toDelivery(DeliveryPoint.PointType.FOOD)
fun DeliveryDirections.Companion.fromSubscriptionToSubscriptionInfo() = toSubscription()

val StarsMyGoodsNavDirections.Companion.factory: StarsMyGoodsNavDirections.Companion get() = this
/**
 * The int id is the only argument passed to the companion's create.
 */
fun StarsMyGoodsNavDirections.Companion.toMyGoodsById(id: Int) = create(id)
fun StarsMyGoodsNavDirections.Companion.toMyGoods() = toShowcase()
val StarsScannerFragmentDirections.Companion.factory: StarsScannerFragmentDirections.Companion get() = this
/**
 * The receiver is the scanner's companion, so this calls that companion's own toStarsShowcase and
 * not the extension on the showcase companion.
 */
fun StarsScannerFragmentDirections.Companion.toShowcase() = toStarsShowcase()
/**
 * This and toStarsSuccessfulBuy each call their own companion's actionToMyStarsGoods.
 */
fun StarsShowcaseFragmentDirections.Companion.toStarsShowcase() = actionToMyStarsGoods()
fun StarsShowcaseFragmentDirections.Companion.toGoodDetails(good: StarGoodItem) = actionToStarsGood(good)
fun StarsSuccessfulBuyFragmentDirections.Companion.toStarsSuccessfulBuy() = actionToMyStarsGoods()

val QrPaymentNavDirections.Companion.factory: QrPaymentNavDirections.Companion get() = this
/**
 * The four values go to create in the same order; operation and statsTitle may be null.
 */
fun QrPaymentNavDirections.Companion.toQrPaymentResult(success: Boolean, operation: QrPaymentOperation?, resultList: Int, statsTitle: String?) =
    create(success, operation, resultList, statsTitle)
/**
 * Builds the same action as the overload below, with a null cheque url and -1L as the operation
 * code.
 */
fun gg.QrPaymentOperationFragmentDirections.Companion.toPaymentSuccess() = ToPaymentSuccessFragmentDirections.actionToPaymentSuccess(null, -1L)
fun ToPaymentSuccessFragmentDirections.Companion.toPaymentSuccess(chequeUrl: String?, operationCode: Long) =
    actionToPaymentSuccess(chequeUrl, operationCode)

fun AuthStartFragmentDirections.Companion.toAuthSocial() = toAuthSocialNetworksFragment()
fun AuthStartFragmentDirections.Companion.toAuthCheckCode() = toAuthCheckCodeFragment()
fun AuthStartFragmentDirections.Companion.toAuthRegistration() = toAuthRegistrationFragment()
/**
 * An extension on the Actions type, so it needs an AuthNavigation.Actions instance and not a
 * companion.
 */
fun AuthNavigation.Actions.toAuthCheckCode() = authCheckCodeAction()
fun AuthCheckCodeFragmentDirections.Companion.toAuthRegistration() = toAuthRegistrationFragment()

/**
 * The two ToBrinoVexToPayDirections types sit in different packages, so the receiver's package
 * decides whether create or toBrinoVexToPay builds the directions.
 */
fun app.tariff.ToBrinoVexToPayDirections.Companion.toTariffToPay(basketType: BasketTypes, router: ToPayRouter) = create(basketType, router)
fun app.payments.ToBrinoVexToPayDirections.Companion.toBonusesTariffToPay(basketType: BasketTypes, router: ToPayRouter) =
    toBrinoVexToPay(basketType, router)

/** Navigation 2.3.5 graphs have no routes: a null route pops nothing, as the builder does with it. */
fun NavOptions.Builder.setPopUpTo(route: String?, inclusive: Boolean): NavOptions.Builder = setPopUpTo(-1, inclusive)

/** Back first pops the child screens of the current screen; the activity then pops its own stack. */
fun NavigationRouter.onBackPressed() = popChildFragments()

/** A link opened from outside (ACTION_VIEW) carries the params of a QR payment. */
fun NavigationRouter.openDeepLink(info: QrPaymentInfo) = openQrPayment(info)

/** A push opens the notifications it came with. */
fun NavigationRouter.openPushScreen() = openNotifications()
