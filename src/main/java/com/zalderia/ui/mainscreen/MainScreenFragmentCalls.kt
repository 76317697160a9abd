package com.zalderia.ui.mainscreen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.fragment2.showSomethingWentWrongError
import app.main.DeliveryDirections
import com.zalderia.staff.domain.exception.CustomException
import com.zalderia.staff.domain.models.giftcard.GiftCard
import com.zalderia.ui.widgets.mainscreen_cardwidget.MainGiftCardWidget
import resource.Resource

/**
 * The names the main screen's helper classes use for the fragment's members, handed on to the
 * members that hold them.
 */

/** The fragment's view model (the member is protected in BaseFragment). */
internal val MainScreenFragment.viewModel: MainScreenViewModel get() = getViewModel()

/** BaseFragment's error handling; an error that is neither a connection nor a known one shows the default dialog. */
internal fun MainScreenFragment.handleCustomException(
    error: CustomException?,
    onInternetError: () -> Unit,
    onKnownError: (Int?) -> Unit,
) = handleError(error, onInternetError, onKnownError) { showSomethingWentWrongError() }

/** A gift-card load error: a connection error retries, a known error hands on its code, any other dismisses. */
internal fun MainScreenFragment.showError(
    error: CustomException,
    onRetryClick: () -> Unit,
    onCustomRetry: (Int?) -> Unit,
    onDismiss: () -> Unit,
) = handleError(error, onRetryClick, onCustomRetry, onDismiss)

/** The QR payment scanner, through the graph's global payment action. */
internal fun MainScreenFragment.openQrPayment() = findNavController().navigate(DeliveryDirections.toPayment())

/** A null card shows the widget's banner in place of a card. */
fun MainGiftCardWidget.resetCard(card: GiftCard?) = bindCard(card)

/** Shared by the activity's screens; the result of spending a gift card, after which the main screen reloads. */
class GiftCardSpendViewModel : ViewModel() {
    val giftCardSpendResult = MutableLiveData<Resource<Unit>>()
}

internal val MainScreenFragment.sharedViewModel: GiftCardSpendViewModel
    get() = ViewModelProvider(requireActivity())[GiftCardSpendViewModel::class.java]
