package app.ui2

import com.zalderia.ui.delivery.makingorder.PriceButtonState
import com.zalderia.ui.widgets.payments.PriceButton

/** [PriceButton.bindDeliveryPrice] for callers that pass the button as an argument. */
fun bindDeliveryPrice(button: PriceButton, state: PriceButtonState) = button.bindDeliveryPrice(state)
