package app.mainscreen

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zalderia.models.mainscreen.MainScreenItemModel
import home.MainContentFragment

/**
 * There is one page per item in data, in list order. Each page's title and content come from the
 * item at the same position.
 */
class MainScreenPagerAdapter(
    private val fm: FragmentManager,
    private val data: List<MainScreenItemModel>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return data.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return data[position].title
    }

    /**
     * The pages the pager kept from its earlier view hold the list they were built from then, not data (lists set while the
     * view was gone reached none of them): they go, and each page is built again from data.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        fm.beginTransaction().apply { fm.fragments.filterIsInstance<MainContentFragment>().forEach(::remove) }.commitNowAllowingStateLoss()
    }

    override fun getItem(position: Int): Fragment {
        // A new fragment is built from the item's dataList each time a page is requested.
        return MainContentFragment.newInstance(data[position].data)
    }
}
