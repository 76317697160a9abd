/*
 * Extensions on View that pair an alpha fade or a view Animation with a visibility change applied
 * at once, without waiting for the animation to finish.
 */
package animation

import android.view.View
import android.view.animation.Animation
import view.hide
import view.makeInvisible
import view.show

fun View.animateFade(visible: Boolean = true, duration: Long = 200) {
    animate()
        .alpha(if (visible) 1f else 0f)
        .setDuration(duration)
    if (visible) {
        this.show()
    } else {
        this.hide()
    }
}

fun View.startAnimationIfNotEnded(
    animation: Animation,
    visible: Boolean,
    start: Boolean
) {
    if (start) {
        // Starts only when the animation is idle or finished, so a running one is not restarted.
        if (!animation.hasStarted() || animation.hasEnded()) {
            startAnimation(animation)
        }
    }
    if (visible) {
        show()
    } else {
        makeInvisible()
    }
}
