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
	 * Minutes are not capped at 59: 125000 ms gives "02:05" and 3725000 ms gives "62:05".
	 */
	private fun formatMillis(l: Long): String = String.format(
		"%02d:%02d",
		TimeUnit.MILLISECONDS.toMinutes(l),
		TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))
	)

	/**
	 * The clock is read once, on first use, and every later startCountdown call measures from that
	 * same instant.
	 */
	private val currentTimeLazy = lazy { TrueTimeHelper.now().time }
	private val currentTimeMillis get() = currentTimeLazy.value
	private val remainingMillis get() = endTime - currentTimeMillis

	fun startCountdown(endTimeMillis: Long) {
		endTime = endTimeMillis
		object : CountDownTimer(remainingMillis, 1000L) {
			override fun onTick(millisUntilFinished: Long) {
				timerText.value = formatMillis(millisUntilFinished)
			}

			override fun onFinish() {
				// This sets the text to "00:00" explicitly, because the final onTick may not show
				// zero.
				timerText.value = formatMillis(0)
			}
		}.start()
	}

	fun getTimerText(): LiveData<String> = timerText
}
