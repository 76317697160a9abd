/*
 * Function object that, when invoked, puts the fragment's bonus card widget back into its shimmer
 * state.
 */
package com.zalderia.ui.mainscreen


internal class BonusCardWidgetReset(private val fragment: MainScreenFragment) : () -> Unit {

    fun resetBonusCardWidget() {
        fragment.bonusCardWidget.enableShimmer()
    }

    override fun invoke() {
        resetBonusCardWidget()
    }
}
