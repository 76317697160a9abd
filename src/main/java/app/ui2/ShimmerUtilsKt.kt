package app.ui2

import com.facebook.shimmer.ShimmerFrameLayout
import view.hide

/**
 * Shows the shimmer on each of [shimmers], or stops them and optionally hides them.
 */
fun setShimmerVisibility(show: Boolean, hideOnStop: Boolean, vararg shimmers: ShimmerFrameLayout?) {
    // Null entries in shimmers are skipped. hideOnStop only applies when show is false.
    if (show) {
        shimmers.forEach { it?.showShimmer(true) }
    } else {
        shimmers.forEach {
            it?.hideShimmer()
            if (hideOnStop) {
                it?.hide()
            }
        }
    }
}
