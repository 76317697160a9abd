/*
 * Installs decoro input masks on EditText fields: each function builds a terminated mask, wraps it
 * in a MaskFormatWatcher and installs that watcher on the receiver.
 */
package view

import android.widget.EditText
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.PhoneNumberUnderscoreSlotsParser
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

fun EditText.applyDefaultMask() {
    MaskImpl.createTerminated(PredefinedSlots.CARD_NUMBER_STANDARD_MASKABLE)
        .let(::MaskFormatWatcher)
        .installOn(this)
}

fun EditText.applyPhoneMask() {
    // Once every underscore slot is filled, further input is refused.
    PhoneNumberUnderscoreSlotsParser()
        .parseSlots("+7 (___) ___-__-__")
        .let(MaskImpl::createTerminated)
        .apply { setForbidInputWhenFilled(true) }
        .let(::MaskFormatWatcher)
        .installOnAndFill(this)
}
