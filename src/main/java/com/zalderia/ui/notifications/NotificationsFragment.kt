/*
 * Shows a paged list of notifications, keeps track of which ones have been on screen, and reports
 * them to the view model. Paging data from the view model goes into the adapter. The adapter's
 * load states drive the refresh spinner, the empty-state views, a scroll back to the top and an
 * error toast. On each scroll and page update, the visible items are added to a set that only
 * grows, and the set is sent only while the list is idle.
 */
package com.zalderia.ui.notifications

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.EmptyListBinding as FragmentNotificationsBinding
import com.zalderia.patriot.R
import ui.recycler.decoration.AdapterSpacingDecoration
import ui.recycler.decoration.AdapterSpacingDecoration as OrientationSpacingDecoration
import app.permission2.MergedErrorState
import app.permission2.asMergedErrorState
import notifications.ListItem
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import app.notifications3.NotificationsAdapter
import app.notifications3.NotificationsViewModel
import app.ui3.showToastRes
import view.makeTextClickable

class NotificationsFragment: BaseFragment(R.layout.fragment_notifications) {
    override val viewModel: NotificationsViewModel by viewModels()
    private val binding by viewBinding(FragmentNotificationsBinding::bind)

    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        NotificationsAdapter()
    }

    /**
     * Gathers every item seen while this fragment lives and is never cleared, so each submission
     * carries the whole history, not only the newly visible items.
     */
    private val selectedItems = mutableSetOf<ListItem.Item>()

    /**
     * False while the list is dragging or settling, so submissions pause mid-scroll and are sent
     * in one batch once the list comes to rest.
     */
    private var isActive = true

    /**
     * This observer and the one below both recompute pushIsDisabledText from the other's current
     * value, so the hint shows only when the list is empty and the flag is false, whichever of the
     * two changes first.
     */
    private var isListEmpty: Boolean by Delegates.observable(true) { _, oldValue, newValue ->
        binding.emptyImage.isVisible = newValue
        binding.emptyText.isVisible = newValue
        binding.pushIsDisabledText.isVisible = newValue && !areNotificationsEnabled
    }

    private var areNotificationsEnabled: Boolean by Delegates.observable(true) { _, oldValue, newValue ->
        binding.pushIsDisabledText.isVisible = isListEmpty && !newValue
    }

    override fun initObservers() {
        viewModel.hasUnread.observe(viewLifecycleOwner) { enabled ->
            areNotificationsEnabled = enabled
        }

        lifecycleScope.launchWhenStarted {
            viewModel.notifications.collectLatest {
                adapter.submitData(it)
            }
        }
        lifecycleScope.launchWhenStarted {
            // Emptiness is updated on every emission. After that, only changes in the refresh
            // state toggle the spinner, and each switch to NotLoading scrolls back to the first
            // item.
            adapter.loadStateFlow.onEach {
                // While a refresh is loading this stays false, so the empty views stay hidden
                // until loading ends with zero items.
                isListEmpty = it.refresh !is LoadState.Loading && adapter.itemCount <= 0
            }
                .distinctUntilChangedBy { it.refresh }
                .onEach { binding.refreshLayout.isRefreshing = it.refresh is LoadState.Loading }
                .filter { it.refresh is LoadState.NotLoading }
                .collect {
                    binding.recycler.scrollToPosition(0)
                }
        }
        lifecycleScope.launchWhenStarted {
            // The distinct filter means an error that lasts over many load-state emissions shows
            // the toast once.
            adapter.loadStateFlow.asMergedErrorState()
                .distinctUntilChanged()
                .filter { it is MergedErrorState.Error }
                .collect {
                    requireContext().showToastRes(R.string.error_cant_load_notifications)
                }
        }

    }

    override fun initViews() {
        binding.recycler.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
            it.addItemDecoration(AdapterSpacingDecoration(AdapterSpacingDecoration.Axis.VERTICAL))
            it.addItemDecoration(OrientationSpacingDecoration(OrientationSpacingDecoration.Axis.VERTICAL, 16))
            it.addOnScrollListener(ScrollListener())
        }
        binding.refreshLayout.setOnRefreshListener {
            adapter.refresh()
        }

        binding.pushIsDisabledText.makeTextClickable(
            fullText = getString(R.string.notifications_msg_push_is_disabled_link),
            showUnderline = true,
            colorRes = R.color.colorAccent
        ) {
            navigator.openNotificationSettings()
        }

        // New pages can bring items into view without any scroll event, so visibility is checked
        // again here.
        adapter.addOnPagesUpdatedListener {
            loadVisibleItems()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onPause()
    }

    // Remembers the notifications currently on screen and reports them when new ones appear
    private fun loadVisibleItems() {
        // Returns silently if the recycler has no linear layout manager.
        val layoutManager = binding.recycler.layoutManager as? LinearLayoutManager ?: return
        var firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // Both positions are NO_POSITION (-1) when nothing is laid out, so nothing is collected.
        if (firstVisible >= 0 && lastVisible >= 0) {
            val current = mutableListOf<ListItem.Item>()
            // peek reads without triggering page loads. Null placeholders and non-Item rows are
            // skipped.
            for (i in firstVisible..lastVisible) {
                (adapter.peek(i) as? ListItem.Item)?.let { item ->
                    current.add(item)
                }
            }
            // Example: if A and B were already seen and B alone is visible, nothing is sent. If B
            // and C are visible, C is added and A, B and C are submitted. A range holding no Item
            // rows also returns here.
            if (selectedItems.containsAll(current)) {
                return
            }
            selectedItems.addAll(current)
            submitSelectedItems()
        }
    }

    private fun submitSelectedItems() {
        if (isActive && selectedItems.isNotEmpty()) {
            // Sends a copy, so items added to the set later do not change the list already
            // submitted.
            viewModel.onShownNotificationsChanged(selectedItems.toList())
        }
    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            loadVisibleItems()
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Items added by onScrolled during dragging or settling are held back. On reaching
            // idle, everything gathered so far is sent.
            when(newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    isActive = true
                    submitSelectedItems()
                }
                else -> {
                    isActive = false
                }
            }
        }

    }

    companion object
}
