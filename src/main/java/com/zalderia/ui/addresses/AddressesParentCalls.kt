package com.zalderia.ui.addresses

import app.permission2.PermissionFlow
import app.permission2.requestBackgroundLocation

/** Asks for location; once it is granted, [onLocationAllowed] offers geo push. */
internal fun PermissionFlow.setJallaVelListener(onLocationAllowed: () -> Unit) =
    requestLocationPermission(doOnPermissionAllowed = onLocationAllowed)

/** Geo push has been turned on: background location is asked for next. */
internal fun PermissionFlow.updateJallaVel() = requestBackgroundLocation()
