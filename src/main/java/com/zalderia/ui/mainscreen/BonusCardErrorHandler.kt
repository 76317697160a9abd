package com.zalderia.ui.mainscreen

import com.zalderia.staff.domain.exception.CustomException

/**
 * Обработчик ошибки загрузки бонусной карты.
 *
 * - Скрывает шиммер
 * - Передаёт ошибку в `handleCustomException` вместе с действием для ошибки
 *   соединения и диалогом с кнопками «Повторить»/«Закрыть»
 */
internal class BonusCardErrorHandler(
    private val fragment: MainScreenFragment,
) : (CustomException) -> Unit {
    override fun invoke(error: CustomException) {
        // The shimmer is hidden before the hand-off, so loading stops whichever way
        // handleCustomException reports the error.
        fragment.bonusCardWidget.enableShimmer(false)
        fragment.handleCustomException(
            error,
            ShowConnectionErrorAction(fragment),
            BonusLoadErrorDialog(fragment),
        )
    }
}
