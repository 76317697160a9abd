/*
 * Adds a vertical RecyclerView setup to SwipeRefreshFragment: subclasses supply the list and
 * adapter, and before the parent's view setup runs the list gets a LinearLayoutManager and that
 * adapter. An optional data observer scrolls the list back to the top whenever items are inserted.
 */
package app.payments2

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerBaseFragment(
    @LayoutRes layoutId: Int
) : SwipeRefreshFragment(layoutId) {

    abstract val recyclerView: RecyclerView
    abstract val adapter: RecyclerView.Adapter<*>

    private fun setupRecyclerView() {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RecyclerBaseFragment.adapter
        }
    }

    /**
     * Начать слушать событие добавления новых данных в список и при
     * срабатывании прокрутить до начала
     */
    protected fun observeAdapterScroll() {
        // Each call registers another observer. Any insertion, at any position, scrolls to the
        // top; for example, appending 10 items at position 50 still jumps to position 0. The cast
        // relies on the LinearLayoutManager set in setupRecyclerView.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(
                positionStart: Int,
                itemCount: Int
            ) {
                (recyclerView.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(0, 0)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The list is wired before super, so it is ready before the refresh listener is set and
        // before any subclass code that runs after its own super call.
        setupRecyclerView()
        super.onViewCreated(view, savedInstanceState)
    }
}
