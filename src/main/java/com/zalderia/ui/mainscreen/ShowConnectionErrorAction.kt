package com.zalderia.ui.mainscreen

import com.zalderia.patriot.R
import app.ui3.showToast

/**
 * Действие по показу сообщения об ошибке соединения для
 * `handleCustomException` в сценарии загрузки бонусов.
 */
internal class ShowConnectionErrorAction(
    private val fragment: MainScreenFragment,
) : () -> Unit {
    override fun invoke() {
        // requireContext throws if the fragment is detached, so this must run only while it is
        // attached.
        fragment.requireContext().showToast(
            fragment.getString(R.string.error_connection)
        )
    }
}
