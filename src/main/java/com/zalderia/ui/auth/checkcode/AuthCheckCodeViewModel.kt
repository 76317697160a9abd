/*
 * Drives the verification-code step of sign-in: it requests a code for the phone number given to
 * setPhoneNumber, submits the code the user enters, and then loads the card to choose the next
 * result. requestCode counts attempts in a state flow, and that count picks a phone call or an SMS
 * both for the request and for timerState. timerState joins a one-second tick, the saved number
 * and the attempt count with the repository's registration time. Each operation keeps its own Job:
 * checkCard and sendRegCode skip new work while their job is not done, while requestCode cancels
 * and replaces its job.
 */
package com.zalderia.ui.auth.checkcode

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MainScreenEvent
import app.analytics.events.UserPropertyEvent
import resource.Resource
import app.features.ModuleMenuHelper
import app.text.digitsOnly
import app.viewmodel.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import org.koin.core.component.inject
import registration2.AuthBaseViewModel

class AuthCheckCodeViewModel : AuthBaseViewModel() {

    private var codeRequestJob: Job? = null
    private var regCodeJob: Job? = null
    private var checkCardJob: Job? = null

    private val cardRepository: ModuleMenuHelper by inject()
    private val authService2: AnalyticsTracker by inject()

    /**
     * Counts requestCode calls and is raised before the empty-number check, so calls with no
     * number still advance the code type.
     */
    private val requestAttempts = MutableStateFlow(0)
    private val phoneNumberState = MutableStateFlow("")

    private val mutableRequestCodeState = MutableLiveData<Resource<Unit>>()
    val requestCodeState: LiveData<Resource<Unit>> get() = mutableRequestCodeState

    private val mutableRegCodeState = MutableLiveData<Resource<Unit>>()
    val regCodeState: LiveData<Resource<Unit>> get() = mutableRegCodeState

    private var phoneRequired = false

    val isPhoneRequired: Boolean get() = phoneRequired

    // Ticks once per second so the timer state is recomputed
    private val timerFlow = flow {
        while (true) {
            emit(System.currentTimeMillis())
            delay(1000)
        }
    }

    /**
     * regCodeState is read on each tick rather than combined, so its changes appear at the next
     * tick; conflate lets a slow collector get only the latest state.
     */
    val timerState = combine(
        timerFlow,
        phoneNumberState,
        requestAttempts
    ) { _, savedPhoneNumber, requestAttempts ->
        val timeToRepeat = repository.getRegistrationTime()
        // A time of zero still counts as visible; only negative values hide it.
        val isTimeVisible = timeToRepeat >= 0

        val regCodeStatus = regCodeState.value?.status
        // Hides the timer while the entered code is being sent or after it has been accepted.
        val timerIsVisible = !(regCodeStatus == Resource.Status.LOADING ||
                regCodeStatus == Resource.Status.COMPLETED)

        TimerState(
            timeToRepeat = timeToRepeat,
            isTimeVisible = isTimeVisible,
            isVisible = timerIsVisible,
            currentType = mapCodeType(requestAttempts),
            savedPhoneNumber = savedPhoneNumber
        )
    }.conflate()

    fun checkCard() {
        Log.d("AuthCheckCodeViewModel", "checkCard")

        // A call made while a check is running is dropped, not queued.
        if (checkCardJob.isJobDone()) {
            checkCardJob = launchJob(Dispatchers.IO) {
                val card = repository.loadCard()
                // Branch order matters: a non-unique card wins over the hot-offers module, and the
                // module check wins over an unfound or unfilled card. phoneRequired is set before
                // each post, so observers see the new value.
                when {
                    card.isNonUniqueCard() -> {
                        phoneRequired = false
                        mutableResultLiveData.postValue(
                            Event(SavePhoneResult.ERROR_NON_UNIQUE_RESULT))
                    }
                    cardRepository.hasModule(MODULE_HOT_OFFERS) -> {
                        phoneRequired = false
                        mutableResultLiveData.postValue(Event(SavePhoneResult.SUCCESS))
                    }
                    !card.cardIsFound() || !card.cardIsFilled() -> {
                        phoneRequired = true
                        mutableResultLiveData.postValue(Event(SavePhoneResult.SUCCESS))
                    }
                    else -> {
                        // Only a found, filled card without the module refreshes the user first.
                        repository.refreshUser()
                        phoneRequired = false
                        mutableResultLiveData.postValue(Event(SavePhoneResult.SUCCESS))
                    }
                }
            }
        }
    }

    fun requestCode() {
        requestAttempts.value += 1

        val phoneNumber = phoneNumberState.value
        if (phoneNumber.isEmpty()) return

        // Taken before launch, so this job keeps its type even if the counter moves on. First call
        // gives 1 (PHONE_CALL), second 2 (SMS), third 3 (REPEAT_SMS).
        val codeType = mapCodeType(requestAttempts.value)

        codeRequestJob?.cancel()
        codeRequestJob = launchLoadableJobWithDefaults(
            liveData = mutableRequestCodeState
        ) {

            authService2.trackMainScreen(MainScreenEvent.REQUEST_SMS_CODE)

            when (codeType) {
                TimerState.CodeType.PHONE_CALL -> {
                    Log.d("AuthCheckCodeViewModel", "requestCallCode")
                    val result = repository.checkRegistration(phoneNumber)
                    Log.d("AuthCheckCodeViewModel", "requestCode, result call: $result, ${result.isSuccessful}")

                    if (!result.isSuccessful) {
                        // A failed call reruns requestCode, which raises the count, cancels this
                        // job and starts a new one. A failure at attempt 1 therefore moves on to
                        // SMS.
                        requestCode()
                    }
                }
                TimerState.CodeType.SMS, TimerState.CodeType.REPEAT_SMS -> {
                    Log.d("AuthCheckCodeViewModel", "requestSmsCode")
                    repository.saveRegistrationId(phoneNumber)
                }
            }
        }
    }

    fun sendRegCode(code: String) {
        Log.d("AuthCheckCodeViewModel", "sendRegCode, code: $code")
        if (regCodeJob.isJobDone()) {
            regCodeJob = launchLoadableJobWithDefaults(mutableRegCodeState) {
                // Uses the user's phone with only its digits kept, not phoneNumberState; if there
                // is none, ERROR_PHONE is posted and nothing is saved.
                val rawPhoneNumber = userLiveData.value?.data?.phoneNumber?.digitsOnly()

                if (rawPhoneNumber == null) {
                    mutableResultLiveData.postValue(Event(SavePhoneResult.ERROR_PHONE))
                    return@launchLoadableJobWithDefaults
                }

                authService2.trackMainScreen(MainScreenEvent.AUTH_USER)
                authService2.setUserProperty2(UserPropertyEvent.USER_PHONE_NUMBER, rawPhoneNumber)
                authService2.setUserProperty2(UserPropertyEvent.USER_IS_AUTH, true)
                // Analytics are sent before the code is saved.
                repository.saveRegistration(rawPhoneNumber, code)
            }
        }
    }

    fun setPhoneNumber(phoneNumber: String) {
        phoneNumberState.value = phoneNumber
    }

    /**
     * A value of 0 only occurs before the first request, so the initial timer shows PHONE_CALL.
     */
    private fun mapCodeType(srcValue: Int): TimerState.CodeType = when(srcValue) {
        0, 1 -> TimerState.CodeType.PHONE_CALL
        2 -> TimerState.CodeType.SMS
        else -> TimerState.CodeType.REPEAT_SMS
    }

    data class TimerState(
        val timeToRepeat: Long,
        val isTimeVisible: Boolean,
        val isVisible: Boolean,
        val currentType: CodeType,
        val savedPhoneNumber: String
    ) {
        enum class CodeType {
            PHONE_CALL, SMS, REPEAT_SMS
        }
    }

    companion object {
        const val MODULE_HOT_OFFERS = "brinoVex"
    }
}
