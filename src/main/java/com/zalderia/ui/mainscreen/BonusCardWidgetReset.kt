package com.zalderia.ui.mainscreen

import com.zalderia.ui.widgets.mainscreen_cardwidget.enableShimmer

internal class BonusCardWidgetReset(private val fragment: MainScreenFragment) : () -> Unit {

    fun resetBonusCardWidget() {
        // The widget is reset by putting it back into its shimmer state.
        fragment.bonusCardWidget.enableShimmer()
    }

    override fun invoke() {
        resetBonusCardWidget()
    }
}
