/*
 * Runs a slide-show indicator. A background Timer ticks every 10 ms, and each tick hops to the
 * main thread to grow a progress bar. A full bar advances to the next slide, wrapping after the
 * last. The current slide goes out through LiveData and shows as two-digit text beside the slide
 * count. Every slide change resets the bar, stores the slide, then refreshes the title.
 */
package com.zalderia.common.assets.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.binding.ProgressImageBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.CoroutineContext

class PagerTimerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CoroutineScope {

  /**
   * Null until startTimer is first called and never cleared afterwards, so a non-null value also
   * marks the timer for restart on reattach.
   */
  private var timer: Timer? = null

  val binding = ProgressImageBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * While true, ticks keep arriving but leave the bar untouched, so resuming continues from the
   * same progress.
   */
  var timerIsPaused = false

  @Volatile
  private var currentSlide = 1
  private val _currentSlideLiveData = MutableLiveData<Int>()
  val currentSlideLiveData: LiveData<Int> = _currentSlideLiveData
  private var maxSlideCount = 1

  init {
    binding.progressBar.max = 400
    binding.titleText.text = padNumber(currentSlide)
    binding.subtitleText.text = padNumber(maxSlideCount)
  }

  private fun createTimerTask() = object : TimerTask() {
    override fun run() {
      updateProgress()
    }
  }

  /**
   * Shows 7 as "07" and 12 as "12".
   */
  private fun padNumber(input: Int): String = if (input < 10) "0$input" else "$input"

  private fun resetProgress() = launch(Dispatchers.Main.immediate) {
    binding.progressBar.progress = 0
  }

  /**
   * Advances the progress bar by one step; a full bar moves on to the next slide.
   */
  private fun updateProgress() = launch(Dispatchers.Main.immediate) {
    if (!timerIsPaused) {
      binding.progressBar.progress += 1
      // Reaching 400 calls nextSlide, which resets the bar to 0.
      if (binding.progressBar.progress >= 400) nextSlide()
    }
  }

  private fun updateTextCurrentSlide() = launch(Dispatchers.Main.immediate) {
    // Out-of-range slides, such as from setOpenSlide(0), keep the old title text while the
    // LiveData still reports the new value.
    if (currentSlide in 1..maxSlideCount) binding.titleText.text = padNumber(currentSlide)
  }

  private fun setCurrentSlide(currentSlide: Int) {
    launch(Dispatchers.Main.immediate) {
      this@PagerTimerView.currentSlide = currentSlide
      _currentSlideLiveData.value = currentSlide
    }
  }

  fun nextSlide() {
    resetProgress()
    // With four slides, slide 4 wraps to 1; previousSlide mirrors this and takes slide 1 back to
    // 4.
    setCurrentSlide(if (currentSlide + 1 <= maxSlideCount) currentSlide + 1 else 1)
    updateTextCurrentSlide()
  }

  fun previousSlide() {
    resetProgress()
    setCurrentSlide(if (currentSlide - 1 < 1) maxSlideCount else currentSlide - 1)
    updateTextCurrentSlide()
  }

  // Ticks every 10 ms, so a full bar of 400 steps lasts four seconds.
  fun startTimer() {
    // Cancelling first stops a second call from leaving two timers ticking.
    timer?.cancel()
    timer = Timer().apply { schedule(createTimerTask(), 0, 10) }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // A timer stopped on detach starts again when the view returns to a window.
    if (timer != null) startTimer()
  }

  override fun onDetachedFromWindow() {
    timer?.cancel()
    super.onDetachedFromWindow()
  }

  fun setMaxSlideCount(maxSlideCount: Int) {
    this.maxSlideCount = maxSlideCount
    binding.subtitleText.text = padNumber(maxSlideCount)
  }

  fun setOpenSlide(openSlide: Int) {
    resetProgress()
    setCurrentSlide(openSlide)
    updateTextCurrentSlide()
  }

  override val coroutineContext: CoroutineContext
    get() = Dispatchers.IO
}
