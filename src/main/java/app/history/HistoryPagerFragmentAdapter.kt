/*
 * Feeds a ViewPager2 with a barcode page, plus a history page when the injected ModuleMenuHelper
 * reports the "operationsHistory" module. The page count and the fragment choice each query that
 * toggle, so they agree only while its answer stays the same.
 */
package app.history

import androidx.fragment.app.Fragment
import android.os.Bundle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalderia.ui.qrcode.barcode.BarcodeFragment
import com.zalderia.ui.qrcode.historyoperation.HistoryOperationFragment
import app.features.ModuleMenuHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HistoryPagerFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment), KoinComponent {

    private val featureToggles by inject<ModuleMenuHelper>()

    /**
     * Each request creates a new fragment instance.
     */
    private val firstFragment get() = run {
        BarcodeFragment().apply {
            arguments = Bundle()
        }
    }
    private val historyFragment get() = HistoryOperationFragment()

    override fun getItemCount(): Int = if (featureToggles.hasModule("operationsHistory")) 2 else 1

    /**
     * Without the module, every position gets a barcode page. With it, position 0 is the barcode
     * page and any other position is the history page.
     */
    override fun createFragment(position: Int): Fragment {
        return if (!featureToggles.hasModule("operationsHistory")) {
            firstFragment
        } else {
            when (position) {
                0 -> firstFragment
                else -> historyFragment
            }
        }
    }
}
