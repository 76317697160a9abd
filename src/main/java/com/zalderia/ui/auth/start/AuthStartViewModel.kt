/*
 * Backs the auth start screen: at construction it posts a redirect status if the account manager
 * already has a signed-in user. One-tap results are saved through the repository as a loadable job
 * whose loading, success and error states are published on events for the fragment to observe.
 */
package com.zalderia.ui.auth.start

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feedback2.AccountManager
import app.viewmodel.Event
import com.zalderia.staff.domain.models.user.User
import org.koin.core.component.inject
import registration2.AuthBaseViewModel
import registration2.RegistrationStatus
import resource.Resource
import kotlinx.coroutines.Job

class AuthStartViewModel : AuthBaseViewModel() {

  private var saveJob: Job? = null
  private val profileService: AccountManager by inject()
  private val events: MutableLiveData<Event<Resource<Unit>>> = MutableLiveData()
  fun getEvents(): LiveData<Event<Resource<Unit>>> = events

  init {
    if (profileService.isSignedIn()) {
      status.value = Event(UiEvent.REDIRECT_TO_PROFILE)
    }
  }

  fun saveUserData(user: User, token: String) {
    Log.d(AuthStartViewModel::class.java.simpleName, "saveUserData, user: $user")
    // A new save starts only when isJobDone() holds for the previous job, so repeated one-tap
    // results while a save is running are dropped.
    if (saveJob.isJobDone())
      saveJob = launchLoadableJobWithDefaults(
        liveData = events,
        block = { repository.saveUserAuthData(user, token) }
      )
  }

  /**
   * Implementing RegistrationStatus lets this value travel on the inherited status stream
   * alongside the base statuses.
   */
  enum class UiEvent : RegistrationStatus {
    REDIRECT_TO_PROFILE
  }
}
