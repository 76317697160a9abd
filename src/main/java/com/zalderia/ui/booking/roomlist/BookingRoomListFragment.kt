/*
 * Shows the rooms of one booking group in a pull-to-refresh list, and swaps the list for a
 * placeholder when it has no rooms. The view model is built from the group id in the navigation
 * arguments. A refresh asks it to reload rooms, and its rooms flow feeds the adapter. A loadable
 * stream shows the loader, hides it, or passes errors on for handling, and one-shot navigation
 * events open tariff screens.
 */
package com.zalderia.ui.booking.roomlist

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.booking.navigation2.BookingRoomListFragmentArgs
import app.payments2.RecyclerBaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.BookingRoomsBinding as FragmentBookingRoomListBinding
import com.zalderia.patriot.R
import event.EventObserver
import app.ui.applyToolbarInsets
import kotlinx.coroutines.flow.drop
import app.lifecycle.launchOnStarted
import loadable.handle
import brinovex.partners.PartnerAdapter
import view.hide
import view.show

class BookingRoomListFragment : RecyclerBaseFragment(R.layout.fragment_booking_room_list) {

    private val binding by viewBinding(FragmentBookingRoomListBinding::bind)
    private val args by navArgs<BookingRoomListFragmentArgs>()
    override val viewModel: BookingRoomListViewModel by viewModels {
        // The factory reads args.groupId, so the navigation arguments must be present when the
        // view model is first accessed.
        BookingRoomListViewModel.Factory(args.groupId)
    }
    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.refreshLayout
    /**
     * Created on first use without locking, so it should only be touched from one thread.
     */
    private val roomAdapter by lazy(LazyThreadSafetyMode.NONE) { PartnerAdapter() }
    override val adapter: RecyclerView.Adapter<*>
        get() = roomAdapter
    override val recyclerView: RecyclerView
        get() = binding.bookingRoomsRecycler

    override fun onRefresh() {
        viewModel.loadRooms()
    }

    private fun onLoaded() = hideLoader()

    override fun initObservers() {
        launchOnStarted {
            // The first emitted value is skipped
            viewModel.rooms.drop(1).collect { rooms ->
                roomAdapter.mapRooms(rooms)
                // Each emission leaves exactly one of the recycler and the placeholder visible.
                if (rooms.isEmpty()) {
                    binding.bookingRoomsRecycler.hide()
                    binding.bookingRoomsPlaceholder.show()
                } else {
                    binding.bookingRoomsRecycler.show()
                    binding.bookingRoomsPlaceholder.hide()
                }
            }
        }
        // Loading shows the loader, success hides it through onLoaded, and errors go to
        // handleCustomException.
        viewModel.messageEvents.observe(viewLifecycleOwner) { loadable ->
            loadable.handle(
                onLoading = { enableLoader() }, onSuccess = { onLoaded() }, onError = {
                    handleCustomException(it)
                }
            )
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner, EventObserver { navigation ->
            when (navigation) {
                is BookingRoomListViewModel.NavigationEvent.OpenRoomDetails -> {
                    // The event's bookingId and roomId are passed on as groupId and roomType.
                    navigator.openRoomTariffs(
                        groupId = navigation.bookingId, roomType = navigation.roomId
                    )
                }

                is BookingRoomListViewModel.NavigationEvent.OpenRoomBooking -> {
                    navigator.openBookingTariffs(
                        groupId = navigation.bookingId, roomType = navigation.roomId
                    )
                }
            }
        })
    }

    override fun initViews() {
        binding.root.applyToolbarInsets()
        binding.toolbar.setOnClickCloseListener {
            findNavController().navigateUp()
        }
        // The placeholder's prompt action leaves the screen, the same way the toolbar close button
        // does.
        binding.bookingRoomsPlaceholder.renderPromptState {
            findNavController().navigateUp()
        }
        // Binds the adapter to the recycler here, during view setup.
        roomAdapter.attachTo(binding.bookingRoomsRecycler)
    }
}
