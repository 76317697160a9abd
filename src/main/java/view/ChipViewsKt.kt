package view

import android.widget.HorizontalScrollView
import androidx.core.view.children
import com.zalderia.patriot.R.dimen as DimenRes
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * Returns null when the index is out of range or the child at that index is not a Chip.
 */
fun ChipGroup.getChipAt(index: Int): Chip? {
    children.forEachIndexed { i, v ->
        if (i == index && v is Chip) return v
    }
    return null
}

/**
 * Scroll HorizontalScrollView to chip after it has been layed-out.
 *
 * @param smooth whether to smoothly scroll or instantly scroll to chip
 */
fun HorizontalScrollView.scrollToChip(chip: Chip, smooth: Boolean = true) {
    // Posted so that chip.left and chip.width are read after layout; before layout they are still
    // 0.
    post { doScrollToChip(chip, this, smooth) }
}

private fun doScrollToChip(chip: Chip, horizontalScrollView: HorizontalScrollView, smooth: Boolean) {
    val screenWidth = horizontalScrollView.resources.displayMetrics.widthPixels
    // scroll such that the middle of the chip is in the middle of the screen:
    // scroll to <left position> + <chip width / 2> - <screenWidth / 2>
    val scrollTo = chip.left + (chip.width / 2) - (screenWidth / 2)
    // Example: left 300, width 100, screen 1080 gives -190, which HorizontalScrollView clamps to
    // 0.
    if (smooth)
        horizontalScrollView.smoothScrollTo(scrollTo, 0)
    else horizontalScrollView.scrollTo(scrollTo, 0)
}

/**
 * Sets the left margin of the first child and the right margin of the last child.
 */
fun ChipGroup.applyEdgeMargins(@androidx.annotation.DimenRes marginRes: Int = DimenRes.chipEdgeMargin) {
    val margin = resources.getDimension(marginRes).toInt()
    // The casts throw if a child's params are not ChipGroup.LayoutParams. With a single child,
    // both margins go to it.
    children.firstOrNull()?.let { (it.layoutParams as ChipGroup.LayoutParams).leftMargin = margin }
    children.lastOrNull()?.let { (it.layoutParams as ChipGroup.LayoutParams).rightMargin = margin }
}
