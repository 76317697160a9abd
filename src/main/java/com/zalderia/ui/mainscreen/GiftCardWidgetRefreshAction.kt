/*
 * Resets the second card widget with null, but only when it is a MainGiftCardWidget; any other
 * widget, or no widget, is left unchanged.
 */
package com.zalderia.ui.mainscreen

import com.zalderia.ui.widgets.mainscreen_cardwidget.MainGiftCardWidget

/**
 * Действие по сбросу виджета подарочной карты.
 */
internal class GiftCardWidgetRefreshAction(
    private val fragment: MainScreenFragment,
) : () -> Unit {
    override fun invoke() {
        (fragment.secondCardWidget as? MainGiftCardWidget)?.resetCard(null)
    }
}
