package view

import android.widget.EditText
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.PhoneNumberUnderscoreSlotsParser
import ru.tinkoff.decoro.slots.a_2
import tx.c_2

fun EditText.applyDefaultMask() {
    MaskImpl.h(a_2.d)
        .let(::c_2)
        .c(this)
}

fun EditText.applyPhoneMask() {
    // Each underscore in the pattern is a slot for one typed digit; the other characters are fixed
    // text.
    PhoneNumberUnderscoreSlotsParser()
        .parseSlots("+7 (___) ___-__-__")
        .let(MaskImpl::h)
        .apply { v(true) }
        .let(::c_2)
        .e(this)
}
