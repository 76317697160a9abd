/*
 * Holds the latest map camera position and zoom as a state flow that stays null until
 * setCameraInfo supplies a value for collectors.
 */
package app.geo

import app.viewmodel.BaseViewModel
import com.zalderia.staff.domain.models.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CameraState : BaseViewModel() {
    data class CameraInfo(val latLng: LatLng, val zoom: Float)

    private val cameraStateFlow = MutableStateFlow<CameraInfo?>(null)
    val cameraState: StateFlow<CameraInfo?>
        get() = cameraStateFlow

    fun setCameraInfo(cameraInfo: CameraInfo) {
        cameraStateFlow.value = cameraInfo
    }
}
