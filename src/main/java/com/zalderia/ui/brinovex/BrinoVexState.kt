/*
 * An immutable pair of view mode and tab, starting in list mode on the promotion tab.
 */
package com.zalderia.ui.brinovex

import com.zalderia.ui.brinovex.BrinoVexPagerAdapter.BrinoVexTab
import com.zalderia.ui.brinovex.BrinoVexPagerAdapter.BrinoVexViewMode

data class BrinoVexState(
        val viewState: BrinoVexViewMode = BrinoVexViewMode.LIST,
        val tabState: BrinoVexTab = BrinoVexTab.PROMOTION
) {
}
