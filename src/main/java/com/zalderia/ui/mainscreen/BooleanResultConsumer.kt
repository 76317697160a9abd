package com.zalderia.ui.mainscreen

/**
 * Reloads the bonus card on every call, whether the result is true, false or null.
 */
internal class BooleanResultConsumer(private val viewModel: MainScreenViewModel) : (Boolean?) -> Unit {

    // The emitted value itself is not used; any emission triggers the reload.
    override fun invoke(result: Boolean?) {
        viewModel.loadBonusCard()
    }
}
