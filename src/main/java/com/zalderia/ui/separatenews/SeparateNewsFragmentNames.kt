package com.zalderia.ui.separatenews

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MainScreenEvent
import app.feedback2.AccountManager
import app.navigation.args.SeparateNewsFragmentArgs
import places.adapters.PlaceContactsAdapter
import view.loadUrlIntoTarget

/**
 * The names SeparateNewsFragment uses for members of its arguments, view model, adapter and
 * helpers, handed on to the members that hold them.
 */

internal val SeparateNewsFragmentArgs.news get() = new

internal val SeparateNewsViewModel.placesFlow get() = placeFlow

internal val SeparateNewsViewModel.state get() = getState()

internal fun PlaceContactsAdapter.attachTo(recyclerView: RecyclerView) = attachTo(target = recyclerView)

internal val AccountManager.isNotificationsEnabled: Boolean get() = isNotificationsEnabled()

internal fun AnalyticsTracker.logEvent(event: MainScreenEvent) = trackMainScreen(event)

internal fun ImageView.loadUrlIntoTarget(url: String?, onFail: () -> Unit) = loadUrlIntoTarget(url, onFailure = onFail)
