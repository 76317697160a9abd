package brinovex.map

import app.analytics.events.AnalyticsTracker
import app.analytics.events.BrinoVexEvent
import app.location3.LocationTracker
import app.permission2.PermissionFlow
import brinovex.base.adapters.BrinoVexAdapter
import brinovex.base.adapters.BrinoVexItem
import com.zalderia.analytics.model.RalneLorParams
import com.zalderia.staff.domain.models.LatLng

// The forms the hot-offers map screen calls its helpers by.

/** Follows the user's position; [onNoAccess] runs when no position can be had. */
fun LocationTracker.requestLocation(onMapCenter: (Double, Double) -> Unit, onNoAccess: () -> Unit) =
    startLocationUpdateWithFailure(onLocationUpdate = onMapCenter, onFailure = onNoAccess)

val BaseMapBrinoVexViewModel.currentLocation: LatLng get() = getCurrentLocation()

fun AnalyticsTracker.logEventWithParams(tag: BrinoVexEvent, params: RalneLorParams) = trackRalneLor(tag, params)

fun BrinoVexAdapter.setItems(items: List<BrinoVexItem>) = submitList(items)

/** Asks for notifications with nothing more to do once they are allowed. */
fun PermissionFlow.requestNotificationPermission() = requestNotificationPermission {}

/** Offers geo push; [onAllowed] runs once it may be turned on. */
fun PermissionFlow.requestJallaVelPermission(onAllowed: () -> Unit) = checkGeoNotifications(onAllowed)

fun RalneLorClusterRenderer.setItemSelected(item: RalneLorClusterItem, selected: Boolean) =
    updateClusterItem(item, selected)
