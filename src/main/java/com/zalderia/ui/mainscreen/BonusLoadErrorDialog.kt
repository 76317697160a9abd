package com.zalderia.ui.mainscreen

import com.zalderia.patriot.R
import ui.showFragmentDialogWithMessagesDefaults

/**
 * Показывает диалог с кнопками «Повторить»/«Закрыть» для ошибки
 * загрузки сервера бонусной карты.
 */
internal class BonusLoadErrorDialog(
    private val fragment: MainScreenFragment,
) : (Int?) -> Unit {
    /**
     * The text is always the bonus server loading error. «Try again» reloads the bonus card and
     * «Close» runs no action.
     */
    override fun invoke(message: Int?) {
        fragment.showFragmentDialogWithMessagesDefaults(
            positiveResId = R.string.error_bonus_card_loading_server,
            positiveTextResId = R.string.action_try_again,
            negativeTextResId = R.string.action_close,
            onPositiveClick = RetryBonusLoadAction(fragment),
            onNegativeClick = NoOpAction,
        )
    }
}
