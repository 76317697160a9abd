package com.zalderia.ui.payments.draft.success

import com.zalderia.common.assets.widgets.TextInputLayoutWithRightAlignError

/** The field's error as the success screen shows it: doScrollTo also moves the focus to the field. */
internal fun TextInputLayoutWithRightAlignError.showErrorMessage(error: String, doScrollTo: Boolean) =
    showErrorMessage(error, shouldRequestFocus = doScrollTo)
