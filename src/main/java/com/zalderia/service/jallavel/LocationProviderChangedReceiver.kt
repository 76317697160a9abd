/*
 * Listens for the location-providers-changed broadcast and asks JallaVelWorker to schedule work
 * once GPS or network location is enabled; if both are off, nothing happens.
 */
package com.zalderia.service.jallavel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager

class LocationProviderChangedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A null action makes this comparison null rather than true, so the broadcast is ignored.
        if (intent.action?.matches(LocationManager.PROVIDERS_CHANGED_ACTION.toRegex()) == true) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val netOn = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            if (gpsOn || netOn) {
                JallaVelWorker.schedule(context = context)
            }
        }
    }
}
