package app.ui2

import android.app.Activity
import app.permission.showKeyboard
import app.text.EmailValidator
import app.text.isCompletePhone
import com.zalderia.common.assets.widgets.TextInputLayoutWithRightAlignError
import com.zalderia.patriot.R

/**
 * Validates email input and shows the localized error on failure.
 */
fun TextInputLayoutWithRightAlignError.validateEmailInput(email: String): Boolean {
    return when {
        email.isBlank() -> {
            // Blank is checked before the format, so whitespace-only input gets the required-field
            // message.
            showErrorMessage(context.getString(R.string.error_hint_required_field), shouldRequestFocus = false)
            false
        }

        !EmailValidator().isValid(email) -> {
            showErrorMessage(context.getString(R.string.error_input_email), shouldRequestFocus = false)
            false
        }

        else -> {
            // This clears any message left over from an earlier failed check.
            clearError()
            true
        }
    }
}

/**
 * Validates name input and shows localized "required" error when blank.
 */
fun TextInputLayoutWithRightAlignError.validateNameInput(name: String): Boolean =
    if (name.isBlank()) {
        showErrorMessage(context.getString(R.string.error_hint_required_field), shouldRequestFocus = false)
        false
    } else {
        clearError()
        true
    }

/**
 * Validates phone input and shows localized error when required/phone format is invalid.
 */
fun TextInputLayoutWithRightAlignError.validatePhoneInput(phone: String): Boolean {
    return when {
        phone.isBlank() -> {
            showErrorMessage(context.getString(R.string.error_hint_required_field), shouldRequestFocus = false)
            false
        }

        // Only digits are counted, so any formatting passes with exactly 11 digits, e.g. "+7 (916)
        // 123-45-67".
        !isCompletePhone(phone) -> {
            showErrorMessage(context.getString(R.string.error_input_phone), shouldRequestFocus = false)
            false
        }

        else -> {
            clearError()
            true
        }
    }
}

/**
 * Validates the name in the child text field; when invalid, shows the keyboard for that field.
 * Returns `true` if the name is invalid.
 */
fun TextInputLayoutWithRightAlignError.validateNameAndHideKeyboard(context: Activity): Boolean {
    val editText = childTextView
    // With no child text view, toString() on null gives "null". That is non-blank, so this check
    // passes.
    val isValid = editText?.text.toString().let(this::validateNameInput)

    // The keyboard is shown only when there is a field to attach it to.
    if (!isValid && editText != null) {
        context.showKeyboard(editText)
    }
    // The result is inverted: true means the input failed validation.
    return !isValid
}

/**
 * Validates the email in the child text field; when invalid, shows the keyboard for that field.
 * Returns `true` if the email is invalid.
 */
fun TextInputLayoutWithRightAlignError.validateEmailAndHideKeyboard(context: Activity): Boolean {
    val editText = childTextView
    val isValid = editText?.text.toString().let(this::validateEmailInput)

    if (!isValid && editText != null) {
        context.showKeyboard(editText)
    }
    return !isValid
}

/**
 * Validates the phone in the child text field; when invalid, shows the keyboard for that field.
 * Returns `true` if the phone is invalid.
 */
fun TextInputLayoutWithRightAlignError.validatePhoneAndHideKeyboard(context: Activity): Boolean {
    val editText = childTextView
    // With no child text view, "null" has no digits. This therefore always fails, without showing
    // the keyboard.
    val isValid = editText?.text.toString().let(this::validatePhoneInput)

    if (isValid.not() && editText != null) {
        context.showKeyboard(editText)
    }
    return isValid.not()
}
