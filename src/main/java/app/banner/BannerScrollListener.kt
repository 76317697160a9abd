/*
 * Keeps the padded banner list looping by moving the scroll position off the edge copies while the
 * user scrolls.
 */
package app.banner

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BannerScrollListener(
    private val pageCount: Int,
    private val layoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        super.onScrolled(recyclerView, dx, dy)
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        // Jump from an edge copy to the real page it mirrors.
        when {
            // With pageCount 5, [C, A, B, C, A], reaching index 4 (copy of A) while moving right
            // jumps to index 1, the real A.
            firstVisiblePosition == pageCount - 1 && dx > 0 -> {
                recyclerView.scrollToPosition(1)
            }

            // Moving left onto index 0 (copy of C) jumps to pageCount - 2, index 3, the real C.
            lastVisiblePosition == 0 && dx < 0 -> {
                recyclerView.scrollToPosition(pageCount - 2)
            }
        }
    }
}
