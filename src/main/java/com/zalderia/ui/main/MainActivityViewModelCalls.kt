package com.zalderia.ui.main

import androidx.lifecycle.LiveData
import app.viewmodel.Event
import com.zalderia.staff.domain.models.push.Push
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

fun MainActivityViewModel.reload() = onConnectionRefresh()

/** The analytics tracker is ready: the user's properties are set on it. */
fun MainActivityViewModel.onTrackerCallback() = initAnalyticsProperties()

fun MainActivityViewModel.onActivityStart() = refreshUnreadNotificationsCount()

fun MainActivityViewModel.handlePush(push: Push) = onPushGot(push)

/** The prompt has been shown: the pushes it came from are cleared so it does not come again. */
fun MainActivityViewModel.onRateShown() = clearPushes()

fun MainActivityViewModel.sendRate(rating: Int, comment: String, feedbackId: Int) = postFeedBack(rating, comment, feedbackId)

/** The rating is sent as feedback on the push that asked for it. */
val MainActivityViewModel.RatePlaceData.placeId: Int get() = getPushId()
