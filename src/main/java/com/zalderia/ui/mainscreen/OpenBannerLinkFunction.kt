/*
 * Passes each received integer unchanged to the fragment's openBannerLink through invoke.
 */
package com.zalderia.ui.mainscreen

internal class OpenBannerLinkFunction(private val receiver: MainScreenFragment) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        openBannerLink(p1)
    }

    fun openBannerLink(p1: Int) {
        receiver.openBannerLink(p1)
    }
}
