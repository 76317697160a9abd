/*
 * Pages a list of picture paths as full-size, centre-cropped ImageViews. Each picture is loaded
 * through withBaseUrl, with the same placeholder drawable shown while loading and on error. Every
 * instantiated page also sets the container's height to a 16:9 ratio of the screen width.
 * bindIndicator attaches the adapter to a ViewPager and links a dots indicator only when there is
 * more than one picture.
 */
package app.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zalderia.patriot.R
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import app.url.withBaseUrl
import view.loadUrl

class ImagePagerAdapter(
    pictures: List<String>,
    fakeEmpty: Boolean = false
) : PagerAdapter() {
    /**
     * When fakeEmpty is set and there are no pictures, one empty entry is used so the pager still
     * has exactly one page; otherwise the list is kept as given.
     */
    private val pictures = if (fakeEmpty && pictures.isEmpty()) {
        listOf("") // hack for empty item
    } else {
        pictures
    }

    override fun getCount() = pictures.size

    /**
     * instantiateItem returns the ImageView itself as the page key, so a page matches its view by
     * identity.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val displayMetrics = container.context.resources.displayMetrics
        val i = displayMetrics.widthPixels
        // The division runs first on integers: a width of 1080 pixels gives 67 * 9 = 603, not 607.
        container.layoutParams.height = (i / 16) * 9
        val imageView = ImageView(container.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
            val url = (pictures.getOrNull(position)?.withBaseUrl()).orEmpty()
            loadUrl(
                url,
                placeholder = R.drawable.no_image_placeholder,
                error = R.drawable.no_image_placeholder
            )
        }
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    fun bindIndicator(target: androidx.viewpager.widget.ViewPager, di: DotsIndicator?) {
        target.adapter = this
        // With zero or one page, no indicator is linked.
        if (pictures.count() > 1)
            di?.setViewPager(target)
    }

    companion object
}
