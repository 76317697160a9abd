/*
 * Turns app bar offset callbacks into coarse states and calls onStateChanged only when the state
 * differs from the last reported one. The previous offset is kept so that the drag direction can
 * be worked out.
 */
package app.ui

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarStateListener : AppBarLayout.OnOffsetChangedListener {

    private var offset: Int = 0
    private var state: State = State.INIT

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        checkNotNull(appBarLayout) { "AppBarLayout must not be null" }
        // No new state when the offset magnitude is unchanged
        val newState: State? = when {
            verticalOffset == 0 -> State.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            // Between the two ends, a larger magnitude than last time means moving toward
            // collapse, e.g. -40 after -20.
            abs(verticalOffset) > abs(offset) -> State.DRAGGING_TO_COLLAPSED
            abs(verticalOffset) < abs(offset) -> State.DRAGGING_TO_EXPANDED
            else -> null
        }
        if (newState != null && state != newState) {
            onStateChanged(appBarLayout, newState)
            state = newState
        }
        // The offset is stored even without a state change, so direction always compares
        // consecutive callbacks.
        offset = verticalOffset
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)

    enum class State {
        INIT,
        EXPANDED,
        COLLAPSED,
        DRAGGING_TO_EXPANDED,
        DRAGGING_TO_COLLAPSED
    }
}
