/*
 * Drives a table reservation form. The view model is built from the placeId navigation argument.
 * Text watchers, the persons picker and item picker dialogs push each field into the view model.
 * Its LiveData feeds labels, initial data, button state and the reservation result back into the
 * views. A reserve click calls reserve(); the result either opens the selection screen or restores
 * the button and shows an error.
 */
package com.zalderia.ui.reservation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.payments2.BaseFragment
import app.ui.binding2.ReservationBinding as FragmentReservationBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.exception.CustomException
import com.zalderia.staff.domain.models.SuccessResult
import com.google.android.material.textfield.TextInputEditText
import app.fragment2.showDefaultErrorDialog
import app.lifecycle.applyDialogTransitions
import app.picker.ItemPickerDialogFragment
import app.reservation3.ReservationFragmentArgs
import loadable.handle as observeResource
import app.text.extractPhoneDigits
import app.ui3.showToast
import view.applyPhoneMask
import by.kirich1409.viewbindingdelegate.viewBinding
import event.EventObserver

class ReservationFragment : BaseFragment(R.layout.fragment_reservation) {

    /**
     * The factory reads placeId from sharedViewModel, which holds the navigation arguments. Both
     * are lazy delegates, so it is read only when viewModel is first accessed, not at
     * construction.
     */
    override val viewModel by viewModels<ReservationViewModel> {
        ReservationViewModel.Factory(sharedViewModel.placeId)
    }
    private val binding: FragmentReservationBinding by viewBinding { FragmentReservationBinding.bind(it.requireView()) }
    private val sharedViewModel: ReservationFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyDialogTransitions(0)
    }

    override fun observeViewModel() {
        viewModel.selectedDateLabel.observe(viewLifecycleOwner) { label ->
            binding.dateInput.setText(label)
        }
        viewModel.selectedTimeLabel.observe(viewLifecycleOwner) { label ->
            binding.timeInput.setText(label)
        }
        // Prefills the form from loaded data. When data is null, name and phone become empty and
        // the persons picker starts at 1. If the text watchers from initViews are already
        // attached, setting this text also pushes the values back through setFirstName and
        // setPhoneNumber.
        viewModel.reservationDataState.observe(viewLifecycleOwner) { state ->
            state.observeResource(
                onSuccess = { data ->
                    binding.addressText.text = formatAddress(data)
                    binding.firstNameInput.setText(data?.firstName ?: "")
                    binding.phoneInput.setText(data?.phoneNumber?.extractPhoneDigits() ?: "")
                    binding.personsPicker.setInitialValue1(data?.numberOfPersons ?: 1)
                },
                onError = {
                    handleCustomException(it)
                }
            )
        }
        viewModel.formValidState.observe(viewLifecycleOwner) { isValid ->
            binding.reserveButton.isEnabled = isValid
        }
        // Handles the reservation result. onLoading disables the button and shows progress. That
        // state lasts until success navigates away or an error path calls setLoading(false).
        viewModel.reservationResultState.observe(viewLifecycleOwner, EventObserver { state ->
            state.observeResource(
                onLoading = { setLoading(true) },
                onSuccess = { handleReservationResult(it) },
                onError = { handleReservationErrors(it) }
            )
        })
    }

    override fun initViews() {
        binding.apply {
            layoutClickListener(container)
            firstNameInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.setFirstName(s.toString())
                }
            })
            phoneInput.applyPhoneMask()
            phoneInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.setPhoneNumber(s.toString())
                }
            })
            // The date and time fields behave like buttons: the soft keyboard is suppressed and a
            // click opens a picker. The text shown comes only from selectedDateLabel and
            // selectedTimeLabel.
            dateInput.apply {
                showSoftInputOnFocus = false
                setOnClickListener { onDateFieldClick(dateInput) }
            }
            timeInput.apply {
                showSoftInputOnFocus = false
                setOnClickListener { onTimeFieldClick(timeInput) }
            }
            personsPicker.setOnValueChangedListener { viewModel.setNumberOfPersons(it) }
            reserveButton.setOnClickListener { onReserveClick() }
        }
    }

    private fun onDateFieldClick(dateInput: TextInputEditText) {
        // Moves focus to the field without opening the soft keyboard
        dateInput.apply {
            isFocusableInTouchMode = true
            requestFocus()
            isFocusableInTouchMode = false
        }
        // The picker opens with the current selection highlighted. The chosen index goes to
        // selectDate, and the displayed text follows from the selectedDateLabel observer.
        ItemPickerDialogFragment.show(
            childFragmentManager,
            itemList = viewModel.dateLabels,
            selectedItemIndex = viewModel.getSelectedDateIndex(),
        ) { selectedIndex ->
            viewModel.selectDate(selectedIndex)
        }
    }

    private fun onTimeFieldClick(timeInput: TextInputEditText) {
        // A null date index means no date is chosen yet. Time labels are not offered then, and a
        // toast asks for a date first.
        if (viewModel.getSelectedDateIndex() == null) {
            requireContext().showToast(getString(R.string.message_select_date_first))
            return
        }

        // Same focus trick as the date field: take focus without showing the keyboard.
        timeInput.apply {
            isFocusableInTouchMode = true
            requestFocus()
            isFocusableInTouchMode = false
        }

        ItemPickerDialogFragment.show(
            childFragmentManager,
            itemList = viewModel.timeLabels,
            selectedItemIndex = viewModel.getSelectedTimeIndex(),
        ) { selectedIndex ->
            viewModel.selectTime(selectedIndex)
        }
    }

    private fun onReserveClick() {
        viewModel.reserve()
    }

    /**
     * Loading is cleared before the error is dispatched, so the button is usable again. Connection
     * errors show a toast; any other error shows the default dialog.
     */
    private fun handleReservationErrors(it: CustomException) {
        setLoading(false)
        handleCustomException(
            exception = it,
            onInternetError = { requireContext().showToast(getString(R.string.error_connection)) },
            onAnyError = { showDefaultErrorDialog() }
        )
    }

    /**
     * A null result or isSuccessful false is treated like a failure. On success, loading is left
     * on because the screen navigates away.
     */
    private fun handleReservationResult(result: SuccessResult?) {
        if (result != null && result.isSuccessful) {
            navigator.openSelectionScreen()
        } else {
            setLoading(false)
            showDefaultErrorDialog()
        }
    }

    /**
     * While loading, the button is disabled and its text blanked so only the progress bar shows.
     * Passing false restores the reserve label and enables the button.
     */
    private fun setLoading(loading: Boolean) {
        binding.reserveButton.isEnabled = !loading
        binding.reserveButton.text = if (loading) "" else getString(R.string.action_reserve_table)
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Joins title and address, skipping blank parts. For example, title "Cafe" and address "Main
     * St 5" give "Cafe, Main St 5". A blank title gives "Main St 5", and null data gives an empty
     * string.
     */
    private fun formatAddress(data: ReservationViewModel.ReservationInitialData?): String = buildString {
        data?.title?.takeIf { it.isNotBlank() }?.let { append("$it, ") }
        data?.address?.takeIf { it.isNotBlank() }?.let { append(it) }
    }
}
