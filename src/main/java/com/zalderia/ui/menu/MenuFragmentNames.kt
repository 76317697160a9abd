/*
 * Extension members that pass the menu screen's calls straight on to the account manager, the
 * analytics tracker, the two routers and the notifications-history parameters, under the names the
 * screen uses.
 */
package com.zalderia.ui.menu

import app.analytics.events.AnalyticsTracker
import app.analytics.events.MainScreenEvent
import app.analytics.events.NotificationsHistoryEvent
import app.feedback2.AccountManager
import app.home.navigation.MenuItemRouter
import app.home.navigation.NavigationRouter
import com.zalderia.analytics.model.NotificationsHistoryParams
import com.zalderia.staff.domain.models.module.MenuItem

/**
 * The names MenuFragment uses for members of the session, the tracker and the routers, handed on
 * to the members that hold them.
 */

internal val AccountManager.isNotificationsEnabled: Boolean get() = isNotificationsEnabled()

/**
 * The two track overloads differ only by event type, and this one also takes the
 * notifications-history parameters.
 */
internal fun AnalyticsTracker.track(event: NotificationsHistoryEvent, params: NotificationsHistoryParams) =
    trackNotificationsHistory(event, params)

internal fun AnalyticsTracker.track(event: MainScreenEvent) = trackMainScreen(event)

internal fun NavigationRouter.navigateToSubscription() = openSubscriptionInfo()

internal fun MenuItemRouter.navigateToTab(item: MenuItem) = route(item)

/**
 * A function named like the class it builds, so callers can write a constructor-style call; the
 * notifications flag fills isUserAuthorized.
 */
internal fun NotificationsHistoryParams(isNotificationsEnabled: Boolean, messagesCount: Int) =
    NotificationsHistoryParams(isUserAuthorized = isNotificationsEnabled, unreadNotificationsCount = messagesCount)
