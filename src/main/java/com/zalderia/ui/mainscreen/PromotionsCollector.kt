/*
 * Collects the view model's news flow, handing each emitted list to a PromotionsEmitter bound to
 * the fragment.
 */
package com.zalderia.ui.mainscreen

internal class PromotionsCollector(
    private val viewModel: MainScreenViewModel,
    private val fragment: MainScreenFragment
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.newsFlow.collect(PromotionsEmitter(fragment))
    }
}
