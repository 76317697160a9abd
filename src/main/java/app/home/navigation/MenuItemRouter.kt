/*
 * Turns a domain menu item into one NavigationRouter call. The item's id is compared through
 * config.moduleHash against the hash of each known module key, and the branch that matches runs.
 * Several branches log a main-screen analytics event before navigating. Null titles and links
 * become empty strings, except for "order", which passes its link as it is.
 * AbstractNavigationActivity calls route for tab clicks and for the More tab.
 */
package app.home.navigation

import app.analytics.events.AnalyticsTracker
import app.analytics.events.MainScreenEvent
import app.features.ModuleMenuHelper
import com.zalderia.staff.domain.models.module.MenuItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Routes a domain [MenuItem] to the right [NavigationRouter] method.
 */
class MenuItemRouter(
    private val navigationRouter: NavigationRouter
) : KoinComponent {

    private val config by inject<ModuleMenuHelper>()
    private val analytics by inject<AnalyticsTracker>()

    /**
     * Branch conditions are not constants, so they are checked from top to bottom and the first
     * equal hash wins. There is no else branch, so an id that matches nothing does nothing.
     */
    fun route(item: MenuItem) {
        when (config.moduleHash(item.id)) {
            config.moduleHash("main") -> navigationRouter.openHome()
            config.moduleHash("moreMenu") -> navigationRouter.openMoreMenu()
            config.moduleHash("places") -> navigationRouter.openPlaces()
            config.moduleHash("account") -> navigationRouter.openAccounts()
            config.moduleHash("extraPayment") -> navigationRouter.openBankCards()
            config.moduleHash("shopping_center_map") -> navigationRouter.openShoppingCenterMap(
                title = item.title.orEmpty(),
                linkUrl = item.linkUrl.orEmpty(),
            )

            // item.linkUrl is passed unchanged, null included.
            config.moduleHash("order") -> navigationRouter.openDeliveryFromMenu(item.linkUrl)
            config.moduleHash("services") -> navigationRouter.openServicesMenu()
            // The event is sent before navigation, so it is logged even if opening the page fails
            // later.
            config.moduleHash("okhtaLab") -> {
                analytics.trackMainScreen(event = MainScreenEvent.CLICK_OKHTA_LAB_IN_MENU)
                navigationRouter.openWebPage(
                    title = item.title.orEmpty(),
                    link = item.linkUrl.orEmpty(),
                )
            }

            config.moduleHash("okhtaKids") -> {
                analytics.trackMainScreen(event = MainScreenEvent.CLICK_OKHTA_KIDS_IN_MENU)
                navigationRouter.openWebPage(
                    title = item.title.orEmpty(),
                    link = item.linkUrl.orEmpty(),
                )
            }

            // Only cinema sets isExternal = false; the other web-page branches use the router's
            // default.
            config.moduleHash("cinema") -> {
                analytics.trackMainScreen(event = MainScreenEvent.CLICK_CINEMA_IN_MENU)
                navigationRouter.openWebPage(
                    title = item.title.orEmpty(),
                    link = item.linkUrl.orEmpty(),
                    isExternal = false,
                )
            }

            config.moduleHash("contacts") -> {
                analytics.trackMainScreen(event = MainScreenEvent.CLICK_CONTACTS_IN_MENU)
                navigationRouter.openContacts()
            }

            // Location opens as a web page built from the item's title and link.
            config.moduleHash("location") -> {
                analytics.trackMainScreen(event = MainScreenEvent.CLICK_LOCATION_IN_MENU)
                navigationRouter.openWebPage(
                    title = item.title.orEmpty(),
                    link = item.linkUrl.orEmpty(),
                )
            }

            config.moduleHash("parking") -> {
                analytics.trackMainScreen(event = MainScreenEvent.CLICK_PARKING_IN_MENU)
                navigationRouter.openParking()
            }

            config.moduleHash("bonus_program") -> {
                analytics.trackMainScreen(event = MainScreenEvent.CLICK_BONUS_PROGRAM_IN_MENU)
                navigationRouter.openWebPage(
                    title = item.title.orEmpty(),
                    link = item.linkUrl.orEmpty(),
                )
            }

            config.moduleHash("starBonuses") -> {
                analytics.trackMainScreen(event = MainScreenEvent.CLICK_STARS_CATALOG_IN_MENU)
                navigationRouter.openWebPage(
                    title = item.title.orEmpty(),
                    link = item.linkUrl.orEmpty(),
                )
            }

            // Opens the link directly as a URL, with no analytics; a null link becomes an empty
            // string.
            config.moduleHash("externalGiftCard") ->
                navigationRouter.openUrl(url = item.linkUrl.orEmpty())

            config.moduleHash("about") -> navigationRouter.openAbout()
            config.moduleHash("refer") -> navigationRouter.openRefer()
            config.moduleHash("bonuses") -> navigationRouter.openBonusCard()
            // A qrPayment tab click lands here and opens the terms screen.
            config.moduleHash("qrPayment") -> navigationRouter.openTerms()
            config.moduleHash("brinoVex") -> navigationRouter.openBrinoVex()
            config.moduleHash("profile") -> navigationRouter.openProfile()
            config.moduleHash("cart") -> navigationRouter.openCart()
            config.moduleHash("operationsHistory") -> navigationRouter.openHistory()
            // The "booking" id leads to openPrivacy.
            config.moduleHash("booking") -> navigationRouter.openPrivacy()
        }
    }
}
