package app.ui2

import android.view.View
import com.zalderia.staff.domain.models.payment.PaymentType
import com.zalderia.ui.delivery.makingorder.PriceButtonState
import com.zalderia.ui.widgets.payments.PriceButton
import brinovex.base.BaseBrinoVexViewModel.UiBtnPrice

/** Applies a [PriceButtonState] to this price button. */
fun PriceButton.bindDeliveryPrice(state: PriceButtonState) {
    setPrice(state.price)
    visibility = if (state.visible) View.VISIBLE else View.GONE
    // Clickability is restored whenever loading is false, so every state update decides it.
    if (state.loading) {
        isClickable = false
        showLoader()
    } else {
        isClickable = true
        hideLoader()
    }
}

/** Applies a [UiBtnPrice] state (sum + loader visibility) to this price button. */
fun PriceButton.bindPaymentPrice(state: UiBtnPrice) {
    setPrice(state.totalPrice)
    visibility = if (state.visibility) View.VISIBLE else View.GONE
    // Unlike bindDeliveryPrice, this leaves clickability unchanged.
    if (state.loaderVisibility) showLoader() else hideLoader()
}

/**
 * Numeric code of a [PaymentType]; 0 for types without a dedicated code.
 */
val PaymentType.paymentTypeCode: Int
    get() = when (this) {
        // Every type not listed here maps to 0.
        PaymentType.GOOGLE -> 2
        PaymentType.SBP_QR -> 3
        PaymentType.IN_RETAIL_POINT -> 4
        else -> 0
    }
