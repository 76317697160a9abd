/*
 * Shows a list of news items and films handed in through the arguments, and handles taps and
 * shares on them. newInstance stores the list in the arguments Bundle, onCreate copies it into
 * items, and observeViewModel gives items to NewsAdapter on the RecyclerView. The adapter calls
 * back with the tapped Parcelable. Both callbacks branch on whether it is a NewsItem or a
 * KaroFilm, record an analytics event through screenTracker, and then either open the item or
 * share text and an image URL.
 */
package home

import app.analytics.events.KaroFilmsEvent
import app.analytics.events.NewsEvent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.RecyclerViewBinding as MainContentLayoutBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.news.KaroFilm
import com.zalderia.staff.domain.models.news.NewsItem
import app.lifecycle.clearTransitions
import app.mainscreen.NewsAdapter
import app.mapper2.ParamsMapper
import com.zalderia.ui.mainscreen.openNewsItem
import org.koin.android.ext.android.inject
import app.text.buildFilmPageUrl
import app.text.buildStaticUrl
import app.url.withBaseUrl
import share.ShareManager as ShareNavigator
import web.WebNavigator

class MainContentFragment : BaseFragment(R.layout.main_content_layout) {
    private val binding by viewBinding(MainContentLayoutBinding::bind)

    /**
     * Opens film pages by URL and sends share content, both injected from Koin.
     */
    private val newsViewModel by inject<WebNavigator>()
    private val shareViewModel by inject<ShareNavigator>()

    /**
     * The lazy adapter is built once per fragment instance and reused when the view is recreated,
     * and its callbacks point back to this fragment.
     */
    private val adapter: NewsAdapter by lazy {
        NewsAdapter(
            ::itemClickListener,
            ::shareButtonClickListener
        )
    }

    /**
     * Filled once in onCreate and then handed to the adapter.
     */
    private val items = arrayListOf<Parcelable>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearTransitions()
        // Missing arguments or a missing key give an empty list, so the screen shows nothing
        // instead of failing.
        items.addAll(arguments?.getParcelableArrayList<Parcelable>(DATA_ARG) ?: emptyList<Parcelable>())
    }

    override fun initViews() {}

    override fun observeViewModel() {
        with(binding) {
            recyclerView.apply {
                invalidateItemDecorations()
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                val newsAdapter = this@MainContentFragment.adapter
                // The items are set before the adapter is attached, so the first layout already
                // has data.
                newsAdapter.setItems(items)
                adapter = newsAdapter
            }
        }
    }

    /**
     * Items that are neither NewsItem nor KaroFilm are ignored, and no event is tracked for them.
     */
    private fun itemClickListener(item: Parcelable) {
        when (item) {
            is NewsItem -> {
                screenTracker.trackNewsItem(
                    NewsEvent.CLICK_NEWS_ITEM_ON_MAIN_SCREEN,
                    ParamsMapper.toNewsItemParams(item)
                )
                // News items open in an app screen, while films open their web page.
                navigator.openNewsItem(item)
            }
            is KaroFilm -> {
                screenTracker.trackKaroFilmsItem(
                    KaroFilmsEvent.CLICK_KARO_FILMS_ITEM_ON_MAIN_SCREEN,
                    ParamsMapper.toKaroFilmsItemParams(item)
                )
                newsViewModel.open(item.id.buildFilmPageUrl())
            }
        }
    }

    private fun shareButtonClickListener(item: Parcelable) {
        when (item) {
            is NewsItem -> {
                screenTracker.trackNewsItem(
                    NewsEvent.SHARE_NEWS_ITEM_ON_MAIN_SCREEN,
                    ParamsMapper.toNewsItemParams(item)
                )
                shareNewsItem(item)
            }
            is KaroFilm -> {
                screenTracker.trackKaroFilmsItem(
                    KaroFilmsEvent.SHARE_KARO_FILMS_ITEM_ON_MAIN_SCREEN,
                    ParamsMapper.toKaroFilmsItemParams(item)
                )
                shareKaroFilm(item)
            }
        }
    }

    private fun shareKaroFilm(item: KaroFilm) {
        // With no desktop image path, the share gets an empty URL instead of a built static URL.
        val imageUrl = if (item.desktop.isNotEmpty()) item.desktop.buildStaticUrl() else ""
        // The share text is the film name, a newline, and then the film page URL passed through
        // the HTML parser.
        shareViewModel.share(
            text = "${item.name}\n${HtmlCompat.fromHtml(item.id.buildFilmPageUrl(), HtmlCompat.FROM_HTML_MODE_LEGACY)}",
            url = imageUrl
        )
    }

    private fun shareNewsItem(item: NewsItem) {
        // The content is rendered from HTML to plain text. The image URL is the first image with
        // the base URL applied, or null when the images list is null or empty.
        shareViewModel.share(
            text = "${item.title}\n${HtmlCompat.fromHtml(item.content, HtmlCompat.FROM_HTML_MODE_LEGACY)}",
            url = item.images?.firstOrNull()?.withBaseUrl()
        )
    }

    companion object {
        private const val DATA_ARG = "data_arg"
        /**
         * The list is copied into a new ArrayList because putParcelableArrayList accepts only an
         * ArrayList.
         */
        fun newInstance(data: List<Parcelable>) = MainContentFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(DATA_ARG, ArrayList(data))
            }
        }
    }
}
