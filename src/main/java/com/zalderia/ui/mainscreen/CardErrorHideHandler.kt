/*
 * Turns off the second card widget's shimmer when a card load fails; the error itself is ignored,
 * and nothing happens if that widget is null.
 */
package com.zalderia.ui.mainscreen

import com.zalderia.staff.domain.exception.CustomException

/**
 * Обработчик ошибки загрузки карты — только скрывает шиммер.
 */
internal class CardErrorHideHandler(
    private val fragment: MainScreenFragment,
) : (CustomException) -> Unit {
    override fun invoke(error: CustomException) {
        fragment.secondCardWidget?.enableShimmer(false)
    }
}
