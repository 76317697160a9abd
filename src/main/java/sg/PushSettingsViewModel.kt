package sg

import androidx.lifecycle.LiveData
import storage.MapStateStore
import ni.ProfileInteractor
import org.koin.core.component.inject
import app.viewmodel.BaseViewModel
import ri.FcmSettings
import app.analytics.events.AnalyticsTracker
import app.analytics.events.UserPropertyEvent

class PushSettingsViewModel : BaseViewModel() {
  private val fcmSettings by inject<FcmSettings>()
  private val geoSettings by inject<MapStateStore>()
  private val pushStatus by inject<ProfileInteractor>()
  private val preferences by inject<AnalyticsTracker>()

  fun observeJallaVelChecked(): LiveData<Boolean> = geoSettings.observeLocationAccepted()

  fun observePushStatus(): LiveData<Boolean> = pushStatus.observePushStatus()
  /**
   * The user property is set before the flag is saved, and both get the same value. The geo toggle
   * is stored as the location-accepted flag that observeJallaVelChecked reads.
   */
  fun setJallaVelChecked(value: Boolean) {
    preferences.setUserProperty(UserPropertyEvent.GEO_PUSH_IS_CHECKED, value)
    geoSettings.saveLocationAccepted(value)
  }

  fun setFcmPushChecked(value: Boolean) {
    preferences.setUserProperty(UserPropertyEvent.FCM_PUSH_IS_CHECKED, value)
    fcmSettings.saveIsPushEnabled(value)
  }
}
