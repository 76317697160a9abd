package com.zalderia.ui.main

import android.app.Activity
import android.content.Context
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MainScreenEvent
import app.popup.RateBottomSheetDialog
import app.update.AppUpdateHelper
import com.zalderia.service.jallavel.JallaVelWorker

/*
 * The names MainActivity calls its helpers by; each hands on to the member that does the work.
 */

fun AnalyticsTracker.track(event: MainScreenEvent) = trackMainScreen(event)

fun RateBottomSheetDialog.bind(data: MainActivityViewModel.RatePlaceData, actionSend: (Int, String) -> Unit) =
    bindData(data, actionSend)

/** Looks for an update; the callbacks tell what came of it. */
fun AppUpdateHelper.checkForUpdate(
    activity: Activity,
    onFailureUpdate: () -> Unit,
    onNothingUpdate: () -> Unit,
    onSuccessUpdate: () -> Unit
) = startUpdate(activity, onFailureUpdate, onNothingUpdate, onSuccessUpdate)

/** Installs the update that has been downloaded. */
fun AppUpdateHelper.completeUpdate() = release()

fun AppUpdateHelper.unregister() = onPause()

fun JallaVelWorker.Companion.cancel(context: Context) = cancelWork(context)

/** The tracker is ready once its analytics are set up (at its creation), so [onReady] runs at once. */
fun AnalyticsTracker.register(activity: Activity, onReady: () -> Unit) = onReady()

/**
 * The store's purchases refresh when the connection comes back. Stand-in: this build has no store
 * billing client, so there are no purchases to refresh (everything stays unpaid).
 */
@Suppress("UNUSED_PARAMETER")
fun app.features.ModuleMenuHelper.refresh(activity: Activity) {}
