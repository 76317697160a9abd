package app.mainscreen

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
    fm: FragmentManager,
    private val data: List<MainScreenItemModel>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return data.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return data[position].title
    }

    override fun getItem(position: Int): Fragment {
        // A new fragment is built from the item's dataList each time a page is requested.
        return MainContentFragment.newInstance(data[position].data)
    }
}
