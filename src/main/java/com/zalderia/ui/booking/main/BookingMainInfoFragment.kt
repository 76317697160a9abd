/*
 * Shows the booking screen's room groups, stay dates and promo code field, and turns user actions
 * into view-model calls and navigation. initObservers collects the view model's groups, summary,
 * buttonEnabled and roomCleared streams into the views, and also observes one-shot navigation
 * events. initViews wires the toolbar, dates text, promo field and buttons. Each of the three
 * navigator paths calls applyPromoCode before opening the next screen, so the typed code goes with
 * it.
 */
package com.zalderia.ui.booking.main

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import booking.ui.BookingRoomsAdapter
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.BookingMainBinding as FragmentBookingMainInfoBinding
import com.zalderia.patriot.R
import ui.booking.buildStayDatesText
import app.ui.applyToolbarInsets
import app.lifecycle.clearTransitions
import app.lifecycle.launchOnStarted
import event.EventObserver as NonNullObserver
import app.ui3.showToast
import app.ui3.showToastRes

internal class BookingMainInfoFragment : BaseFragment(R.layout.fragment_booking_main_info) {
    override val viewModel: BookingMainInfoViewModel by viewModels()
    private val binding by viewBinding(FragmentBookingMainInfoBinding::bind)
    /**
     * Built on first use without locking; it is read from initViews and from the groups collector.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        BookingRoomsAdapter(6, 7)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearTransitions()
    }

    override fun onStart() {
        super.onStart()
        saveAndSetSoftInputMode()
    }

    override fun initObservers() {
        launchOnStarted {
            viewModel.groups.collect {
                adapter.submitGroups(it)
                // The add button shows for fewer than 9 groups: with 8 groups it is visible, and
                // with 9 it is hidden.
                binding.addGroupButton.isVisible = it.size < 9
            }
        }

        launchOnStarted {
            viewModel.summary.collect {
                binding.datesText.text = buildStayDatesText(requireContext(), it)
            }
        }

        launchOnStarted {
            viewModel.buttonEnabled.collect {
                binding.continueButton.isEnabled = it
            }
        }

        launchOnStarted {
            viewModel.roomCleared.collect { cleared ->
                if (cleared) {
                    // The toast is shown first, and only then is clearRoomSelection called on the
                    // view model.
                    context?.showToastRes(R.string.booking_room_was_cleared)
                    viewModel.clearRoomSelection()
                }
            }
        }

        // Observed with the view's lifecycle owner, so events stop arriving once the view is
        // destroyed.
        viewModel.navigation.observe(viewLifecycleOwner, NonNullObserver { navigation ->
            when (navigation) {
                BookingMainInfoViewModel.UiEvent.NoRoomSelection -> {
                    context?.showToast(getString(R.string.error_field_not_filled))
                }

                is BookingMainInfoViewModel.UiEvent.SelectRoom -> {
                    // The event is cleared first, then the promo code is applied, and general info
                    // opens for the chosen group's id.
                    viewModel.clearNavigation()
                    viewModel.applyPromoCode()
                    navigator.openGeneralInfoById(navigation.groupId.id)
                }
            }
        })
    }

    override fun initViews() = with(binding) {
        root.applyToolbarInsets()

        adapter.attachTo(recycler)

        toolbar.setOnClickCloseListener {
            findNavController().navigateUp()
        }

        datesText.setOnClickListener(::onInfoClick)

        promoCodeText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(paramEditable: Editable?) {
                // Each edit sends the whole trimmed text, so leading and trailing spaces never
                // reach the view model.
                viewModel.onPromoCodeChanged(paramEditable.toString().trim())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
        })

        addGroupButton.setOnClickListener(::onAddGroupClick)

        continueButton.setOnClickListener(::onNextClick)
    }

    private fun onNextClick(view: View) {
        // Unlike SelectRoom, this opens general info through the default route with no group id.
        viewModel.applyPromoCode()
        navigator.openGeneralInfoDefault()
    }

    private fun onInfoClick(view: View) {
        // The rooms are searched after the calendar, with the code typed so far.
        viewModel.applyPromoCode()
        navigator.openGeneralInfo()
    }

    private fun onAddGroupClick(view: View) {
        viewModel.addGroup()
    }

    companion object
}
