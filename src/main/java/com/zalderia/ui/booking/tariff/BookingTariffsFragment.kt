/*
 * Shows the tariffs of one room type in a list and reacts to the selection result: while the
 * screen is started, the view model's tariff flow feeds the adapter; a NotSelected result shows a
 * toast, and Selected returns to the booking screen.
 */
package com.zalderia.ui.booking.tariff

import booking.tariff.BookingTariffAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.BookingTariffsBinding as FragmentBookingTariffsBinding
import com.zalderia.patriot.R
import event.EventObserver
import app.ui.applyToolbarInsets
import app.lifecycle.launchOnStarted
import booking.tariffs.BookingTariffsFragmentArgs
import app.ui3.showToastRes

class BookingTariffsFragment : BaseFragment(R.layout.fragment_booking_tariffs) {

    private val binding by viewBinding { fragment: BookingTariffsFragment ->
        FragmentBookingTariffsBinding.bind(fragment.requireView())
    }
    private val args by navArgs<BookingTariffsFragmentArgs>()

    /**
     * The factory passes args.groupId as bookingId, so the navigation arguments must be present
     * when the view model is first read.
     */
    override val viewModel: BookingTariffsViewModel by viewModels {
        BookingTariffsViewModel.BookingTariffsViewModelFactory(
            bookingId = args.groupId,
            roomTypeId = args.roomTypeId,
        )
    }
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { BookingTariffAdapter() }

    override fun initObservers() {
        launchOnStarted {
            viewModel.tariffs.collect(adapter::setItems)
        }

        // Observing with viewLifecycleOwner ties the observer to the view; any result other than
        // the two checked does nothing.
        viewModel.events.observe(viewLifecycleOwner, EventObserver { navigation ->
            if (navigation == BookingTariffsViewModel.SelectionResult.NotSelected) {
                context?.showToastRes(R.string.booking_placement_select_toast)
            } else if (navigation == BookingTariffsViewModel.SelectionResult.Selected) {
                // With inclusive false the booking destination stays and every screen above it is
                // removed.
                findNavController().popBackStack(R.id.booking, false)
            }
        })
    }

    override fun initViews() {
        binding.root.applyToolbarInsets()

        binding.tariffsToolbar.setOnClickCloseListener {
            findNavController().navigateUp()
        }

        adapter.bindRecyclerView(binding.tariffsRecycler)
    }
}
