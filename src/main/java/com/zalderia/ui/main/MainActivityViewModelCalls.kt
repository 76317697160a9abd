package com.zalderia.ui.main

import androidx.lifecycle.LiveData
import app.viewmodel.Event
import com.zalderia.staff.domain.models.push.Push
import app.features.ModuleMenuHelper
import com.zalderia.config.domain.models.ReviewQuestion
import com.zalderia.staff.domain.models.module.MenuItem
import com.zalderia.staff.domain.models.user.FeedbackData
import menu.NavigationMenuItems
import resource.Resource

/*
 * The names MainActivity calls its view model by; each hands on to the member that does the work.
 */

/** The menus the shell is built from. */
fun MainActivityViewModel.getStartupConfig(): LiveData<Resource<NavigationMenuItems>> = getHomeState()

fun MainActivityViewModel.getMenuBadgeCount(): LiveData<Int> = getUnreadNotificationsCount()

fun MainActivityViewModel.getCartCount(): LiveData<Int> = countGoodsInCartLiveData()

/** The subscriber's phone, shown in the subscription offer. */
fun MainActivityViewModel.getSubscriptionEvent(): LiveData<Event<String>> = getPhoneNumberLiveData()

fun MainActivityViewModel.getRatePlaceEvent(): LiveData<Event<MainActivityViewModel.RatePlaceData>> = getRatePlaceState()

fun MainActivityViewModel.getRateResult(): LiveData<Event<Resource<Unit>>> = getFeedbackResult()

/** Once every observer is attached: the push token is registered for a signed-in user. */
fun MainActivityViewModel.start() = initFirebaseMessaging()

fun MainActivityViewModel.onConnected() = onConnectionRefresh()

/** A user has just signed in: what waits for a registered user starts now. */
fun MainActivityViewModel.reload() = doOnUserRegistration()

/** The analytics tracker is ready: the user's properties are set on it. */
fun MainActivityViewModel.onTrackerCallback() = initAnalyticsProperties()

fun MainActivityViewModel.onActivityStart() = refreshUnreadNotificationsCount()

fun MainActivityViewModel.handlePush(push: Push?) = push?.let(::onPushGot)

/** The prompt has been shown: the pushes it came from are cleared so it does not come again. */
fun MainActivityViewModel.onRateShown() = clearPushes()

fun MainActivityViewModel.sendRate(rating: Int, comment: String, feedbackId: Int) = postFeedBack(rating, comment, feedbackId)

/** The rating is sent as feedback on the push that asked for it. */
val MainActivityViewModel.RatePlaceData.placeId: Int get() = getPushId()

/** The config's bottom menu: its module ids in order. */
fun ModuleMenuHelper.getBottomMenuItems(): List<String> = getModuleIds()

fun NavigationMenuItems(menu: List<MenuItem>, bottomMenu: List<String>) =
    NavigationMenuItems(menuItems = menu, bottomMenuItems = bottomMenu)

/** A rating sent as feedback: the subject is the push that asked for it, the stars its rating. */
fun FeedbackData(subject: Int, message: String, stars: Int, newThema: Boolean) =
    FeedbackData(pushId = subject, message = message, rating = stars, recall = newThema)

val ReviewQuestion.uid: Int get() = id
