/*
 * Shows onboarding pages in a ViewPager, pairing each OnBoardingModel's title and text with the
 * image resource at the same position. The page count is the shorter of the two lists, so extra
 * models or images are never shown.
 */
package app.splashscreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.config.OnBoardingModel
import app.ui.binding2.OnboardingBinding2
import kotlin.math.min
import view.loadResource

class BannerPagerAdapter(private val images: List<Int>) : PagerAdapter() {
    private var items: List<OnBoardingModel> = listOf()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Each page's root view is both added to the container and returned as its key, which is
        // why isViewFromObject compares them and destroyItem casts the key back to View.
        val binding = OnboardingBinding2.inflate(LayoutInflater.from(container.context), container, false)
        binding.pageTitleText.text = items.getOrNull(position)?.title
        binding.pageMainText.text = items.getOrNull(position)?.text
        images.getOrNull(position)?.let { binding.pageImage.loadResource(it) }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
    override fun getCount(): Int = min(items.size, images.size)

    /**
     * Only replaces the list; getCount and newly created pages read it when the pager next asks.
     */
    fun setItems(list: List<OnBoardingModel>) {
        items = list
    }

    /**
     * Compares against getCount(), the number of pages shown. The adapter never changes currentPosition, so
     * callers must keep it updated.
     */
    fun isLastPage(): Boolean = currentPosition == (getCount() - 1)
    var currentPosition = 0
}

fun BannerPagerAdapter.getCurrentPosition(): Int = currentPosition

fun BannerPagerAdapter.setCurrentPosition(position: Int) {
    currentPosition = position
}
