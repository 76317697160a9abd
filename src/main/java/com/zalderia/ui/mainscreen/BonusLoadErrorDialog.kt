/*
 * Builds the retry/close dialog for a failed bonus-card load: the positive button reloads the
 * bonus card through RetryBonusLoadAction, and the negative button does nothing.
 */
package com.zalderia.ui.mainscreen

import com.zalderia.patriot.R
import app.ui3.showFragmentDialogWithMessages as showFragmentDialogWithMessagesDefaults

/**
 * Показывает диалог с кнопками «Повторить»/«Закрыть» для ошибки
 * загрузки сервера бонусной карты.
 */
internal class BonusLoadErrorDialog(
    private val fragment: MainScreenFragment,
) : (Int?) -> Unit {
    /**
     * The message argument is ignored, so the dialog always shows the fixed bonus server-error
     * text.
     */
    override fun invoke(message: Int?) {
        fragment.showFragmentDialogWithMessagesDefaults(
            messageRes = R.string.error_bonus_card_loading_server,
            positiveTextRes = R.string.action_try_again,
            negativeTextRes = R.string.action_close,
            positiveAction = RetryBonusLoadAction(fragment),
            negativeAction = NoOpAction,
        )
    }
}
