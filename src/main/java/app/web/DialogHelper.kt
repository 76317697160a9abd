package app.web

import android.app.Dialog

/**
 * Keeps the dialog a screen has on show, so that an action elsewhere can close it.
 */
class DialogHelper {

    private var dialog: Dialog? = null

    fun show(dialog: Dialog) {
        this.dialog?.dismiss()
        this.dialog = dialog
        dialog.show()
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
