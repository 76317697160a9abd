package booking.ui

import com.zalderia.common.assets.widgets.LabelWithNumberPicker

/** The setter form the guest pickers are called in. */
internal fun LabelWithNumberPicker.setSelectedNumber(number: Int) {
    selectedNumber = number
}
