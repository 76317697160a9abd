/*
 * Runs an mm:ss countdown towards a given end instant. startCountdown stores the end time, cancels
 * any running CountDownTimer and starts a new one for the end time minus the current clock
 * reading. Each tick writes the formatted remaining time into a LiveData that observers read
 * through getTimerText. onCleared cancels the timer.
 */
package app.payment

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util2.TrueTimeHelper
import app.viewmodel.BaseViewModel
import java.util.concurrent.TimeUnit

class CountdownViewModel : BaseViewModel() {

	private var endTime = 0L
	private val timerText = MutableLiveData<String>()

	/**
	 * Seconds are the total seconds minus whole minutes, so 125000 ms gives "02:05".
	 */
	private fun formatMillis(l: Long): String = String.format(
		"%02d:%02d",
		TimeUnit.MILLISECONDS.toMinutes(l),
		TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))
	)

	/**
	 * The clock is read afresh each time the remaining time is computed, so every startCountdown call
	 * measures from its own instant.
	 */
	private val currentTimeMillis get() = TrueTimeHelper.now().time
	private val remainingMillis get() = endTime - currentTimeMillis

	private var timer: CountDownTimer? = null

	fun startCountdown(endTimeMillis: Long) {
		endTime = endTimeMillis
		timer?.cancel()
		timer = object : CountDownTimer(remainingMillis, 1000L) {
			override fun onTick(millisUntilFinished: Long) {
				timerText.value = formatMillis(millisUntilFinished)
			}

			override fun onFinish() {
				// The last onTick can still show a nonzero second, so the text is set to "00:00"
				// here.
				timerText.value = formatMillis(0)
			}
		}.start()
	}

	fun getTimerText(): LiveData<String> = timerText

	override fun onCleared() {
		timer?.cancel()
		super.onCleared()
	}
}
