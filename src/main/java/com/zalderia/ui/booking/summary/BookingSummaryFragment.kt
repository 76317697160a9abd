/*
 * Shows a booking summary screen where the user reviews the stay dates and room guest groups,
 * enters contact details, and edits each guest in a bottom sheet. Contact fields feed
 * BookingSummaryViewModel through text watchers that forward only while the field has focus.
 * customerDataFlow writes stored values back into those fields, and the focus check keeps these
 * writes from echoing back as input. Each guestInfoEvent fills the lazily built sheet, rebinds its
 * apply button to that guest and shows the dialog. The continue button hands off to the view
 * model. continueEvent shows a missing-field toast, and bookingResultEvent toggles the loader and
 * navigates to payment on success.
 */
package com.zalderia.ui.booking.summary

import app.ui.list.BookingRoomAdapter
import app.ui.list.ClickableItemAdapter
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.BookingGuestBottomSheetBinding
import app.ui.binding2.BookingSummaryBinding as FragmentBookingSummaryBinding
import com.zalderia.patriot.R
import ui.booking.buildStayDatesText
import app.popup.showFragmentBottomSheet
import app.ui.utils.dpToPxRounded
import event.EventObserver
import app.ui2.trimmedTextOrNull
import app.ui2.setTextIfUnfocused
import app.ui.applyToolbarInsets
import app.lifecycle.launchOnStarted
import loadable.handle as handleResource
import app.text.extractPhoneDigits
import app.ui3.showToast
import view.applyPhoneMask
import view.hide
import view.show

class BookingSummaryFragment : BaseFragment(R.layout.fragment_booking_summary) {

    private val binding by viewBinding(FragmentBookingSummaryBinding::bind)

    override val viewModel: BookingSummaryViewModel by viewModels()

    /**
     * Created on first use without synchronization, so every access must stay on the main thread,
     * as initViews and the flow collectors are.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { BookingRoomAdapter() }

    /**
     * Inflated once with no parent and reused for every guest edit, so the listeners set here are
     * attached a single time per fragment instance. Picking a country writes its name into the
     * field and stores it in the view model, where the apply button later reads it as
     * selectedCountry.
     */
    private val guestBinding by lazy {
        BookingGuestBottomSheetBinding.inflate(layoutInflater, null, false).apply {
            val countryMyAdapter = ClickableItemAdapter { country ->
                citizenshipText.setText(country.name)
                viewModel.setSelectedCountry(country)
            }
            countryMyAdapter.attachTo(bshBookingGuestSearchList)
            root.layoutClickListener()
            // The country suggestion list is visible only while the citizenship field holds focus.
            citizenshipText.setOnFocusChangeListener { _, hasFocus ->
                bshBookingGuestSearchList.isVisible = hasFocus
            }
            citizenshipText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Case-insensitive substring match over the whole country list. An empty query
                    // matches every country, and typing "an" keeps any name containing "an" or
                    // "AN".
                    val filtered = viewModel.countryList.filter {
                        it.name.contains(s.toString(), ignoreCase = true)
                    }
                    // Long result lists get a fixed height, short ones wrap their content
                    if (filtered.size > 7) {
                        // For example, 8 matches exceed the limit of 7, so the list is capped at
                        // 250dp and scrolls.
                        bshBookingGuestSearchList.layoutParams.height = dpToPxRounded(250)
                        countryMyAdapter.setItems(filtered)
                    } else {
                        // With 7 or fewer matches, the height switches to wrap content only after
                        // the adapter runs the callback for the new items.
                        countryMyAdapter.setItemsWithCallback(filtered) {
                            bshBookingGuestSearchList.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                    // The end icon tracks the text: the down arrow when the field is empty, the
                    // close icon otherwise, and clicking the icon clears the field.
                    citizenshipText.setCompoundDrawablesWithIntrinsicBounds(0,
                        0,
                        if (s.toString().isEmpty()) R.drawable.ic_arrow_down else R.drawable.ic_close, 0)
                }
            })
            citizenshipContainer.setOnIconClickListener {
                // Replaces the text with R.string.empty, which re-runs the filter above.
                // Refocusing keeps the suggestion list visible.
                citizenshipText.setText(R.string.empty)
                citizenshipText.requestFocus()
            }
        }
    }

    /**
     * Built on first access and then reused. On dismiss, focus is cleared, which hides the
     * suggestion list. The selected country is reset to null so a choice made for one guest is not
     * carried into the next sheet.
     */
    private val guestDialog by lazy {
        showFragmentBottomSheet(guestBinding).apply {
            setOnDismissListener {
                guestBinding.root.clearFocus()
                viewModel.setSelectedCountry(country = null)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        saveAndSetSoftInputMode()
    }

    override fun onStop() {
        // Reading guestDialog here forces its lazy creation even if no guest sheet was ever
        // opened.
        guestDialog.dismiss()
        super.onStop()
    }

    override fun onHideLoading() {
        binding.loader.hide()
    }

    override fun onShowLoading() {
        binding.loader.show()
    }

    override fun initViews() {
        binding.root.applyToolbarInsets()
        binding.summaryContainer.layoutClickListener()
        adapter.attachTo(binding.recycler)

        // The two parts of stayDates fill the two format arguments of the check-in and check-out
        // string.
        binding.rules.text = getString(
            R.string.booking_check_in_out_time,
            viewModel.stayDates.first,
            viewModel.stayDates.second
        )

        // Text written by the customerDataFlow collector while this field is unfocused is not
        // forwarded. Names and email are trimmed before they reach the view model.
        binding.bookingSummaryConfirmationNameText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (binding.bookingSummaryConfirmationNameText.hasFocus()) viewModel.setFirstName(s.toString().trim())
            }
        })

        binding.bookingSummaryConfirmationMiddlenameText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (binding.bookingSummaryConfirmationMiddlenameText.hasFocus()) viewModel.setMiddleName(s.toString().trim())
            }
        })

        binding.bookingSummaryConfirmationLastnameText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (binding.bookingSummaryConfirmationLastnameText.hasFocus()) viewModel.setLastName(s.toString().trim())
            }
        })

        // The mask is applied before the watcher is added. The phone text is forwarded as shown,
        // without trimming.
        binding.bookingSummaryConfirmationPhoneText.applyPhoneMask()
        binding.bookingSummaryConfirmationPhoneText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (binding.bookingSummaryConfirmationPhoneText.hasFocus()) viewModel.setPhone(s.toString())
            }
        })

        binding.bookingSummaryConfirmationEmailText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (binding.bookingSummaryConfirmationEmailText.hasFocus()) viewModel.setEmail(s.toString().trim())
            }
        })

        // There is no focus guard here, so setting isChecked from customerDataFlow also calls
        // setCustomerFlag with that value.
        binding.onPhoneAgreeCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setCustomerFlag(isChecked)
        }

        binding.subscribeEmailCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setMarketingConsent(isChecked)
        }

        binding.continueButton.setOnClickListener {
            viewModel.onContinueClicked()
        }
    }

    override fun initObservers() {
        launchOnStarted {
            // The dates text is rebuilt from each uiState emission.
            viewModel.uiState.collect { uiState ->
                binding.datesText.text = requireContext().buildStayDatesText(uiState)
            }
        }

        launchOnStarted {
            viewModel.guestGroupsFlow.collect {
                adapter.setItems(it)
            }
        }

        // Every event refills the sheet and replaces the apply listener, so the listener captures
        // the latest info. copy keeps any fields of info that the sheet does not edit.
        viewModel.guestInfoEvent.observe(viewLifecycleOwner, EventObserver { info ->
            guestBinding.guestType.setText(info.guestTypeRes)
            guestBinding.bshBookingGuestLastnameText.setText(info.lastName)
            guestBinding.bshBookingGuestNameText.setText(info.firstName)
            guestBinding.bshBookingGuestMiddleNameText.setText(info.middleName)
            // This only sets the visible text. On apply, citizenship comes from
            // viewModel.selectedCountry, not from this field.
            guestBinding.citizenshipText.setText(info.citizenship?.name)
            guestBinding.applyButton.setOnClickListener {
                viewModel.updateGuestInfo(info.copy(
                    firstName = guestBinding.bshBookingGuestNameText.trimmedTextOrNull,
                    middleName = guestBinding.bshBookingGuestMiddleNameText.trimmedTextOrNull,
                    lastName = guestBinding.bshBookingGuestLastnameText.trimmedTextOrNull,
                    citizenship = viewModel.selectedCountry,
                ))
                // Dismiss must come after updateGuestInfo, because the dismiss listener resets
                // selectedCountry to null, and reading it afterwards would lose the chosen
                // country.
                guestDialog.dismiss()
            }
            guestDialog.show()
        })

        launchOnStarted {
            // Null emissions leave the form as it is. The phone is reduced to digits before it
            // goes into the masked field.
            viewModel.customerDataFlow.collect { data ->
                if (data != null) {
                    binding.bookingSummaryConfirmationNameText.setTextIfUnfocused(data.firstName)
                    binding.bookingSummaryConfirmationMiddlenameText.setTextIfUnfocused(data.middleName)
                    binding.bookingSummaryConfirmationLastnameText.setTextIfUnfocused(data.lastName)
                    binding.bookingSummaryConfirmationPhoneText.setTextIfUnfocused(data.phone.extractPhoneDigits())
                    binding.bookingSummaryConfirmationEmailText.setTextIfUnfocused(data.email)
                    binding.onPhoneAgreeCheckbox.isChecked = data.confirmSms
                    binding.subscribeEmailCheckbox.isChecked = data.subscribeEmail
                }
            }
        }

        // The event payload is ignored; each event only shows the missing-field toast.
        viewModel.continueEvent.observe(viewLifecycleOwner, EventObserver {
            requireContext().showToast(getString(R.string.error_field_not_filled))
        })

        // Loading shows the loader. Success hides it and opens payment from the basket. Errors go
        // to handleCustomException.
        viewModel.bookingResultEvent.observe(viewLifecycleOwner, EventObserver { result ->
            handleResource(result,
                onSuccess = {
                    onHideLoading()
                    navigator.navigateToPayFromBasket()
                },
                onLoading = {
                    onShowLoading()
                },
                onError = {
                    handleCustomException(it)
                },
            )
        })
    }
}
