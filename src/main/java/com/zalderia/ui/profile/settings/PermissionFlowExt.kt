package com.zalderia.ui.profile.settings

import app.permission2.PermissionFlow
import org.koin.core.component.get
import storage.MapStateStore

/** Runs [block] once notifications may be shown. */
fun PermissionFlow.withNotificationPermission(block: () -> Unit) = requestNotificationPermission(block)

/**
 * Runs [block] once location is granted; where [backgroundNeeded], the background location
 * prompt comes first.
 */
fun PermissionFlow.withLocationPermission(backgroundNeeded: Boolean = false, block: () -> Unit) =
    requestLocationPermission {
        if (backgroundNeeded) showJallaVelPopup(forceShow = true)
        block()
    }

/** Stores whether geo push is on. */
fun PermissionFlow.updateJallaVelState(enabled: Boolean) = get<MapStateStore>().setJallaVelEnabled(enabled)
