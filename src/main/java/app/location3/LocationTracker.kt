/*
 * Contract for starting and stopping location updates delivered as two Doubles, with failure or
 * empty callbacks.
 */
package app.location3

interface LocationTracker {
    fun startLocationUpdateWithFailure(
        onLocationUpdate: (Double, Double) -> Unit,
        onFailure:()->Unit
    )
    fun startLocationUpdate(onLocationUpdate: (Double, Double) -> Unit, onEmpty: (Boolean) -> Unit = {})
    fun stopLocationUpdate()
    fun stopLocationService()
}
