/*
 * Shows one news item as a single list (title, body text, then related places) under one of two
 * toolbars: a collapsing one with a header picture, or a plain one. The view model is built from
 * the navigation argument. Its places flow rebuilds the list while the view is started, and its
 * events either open a place or share text and a URL. The status bar turns transparent while the
 * screen is resumed and goes back to colorPrimary on pause and destroy.
 */
package com.zalderia.ui.separatenews

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.events.MainScreenEvent
import app.feedback2.AccountManager
import app.lifecycle.clearTransitions
import app.navigation.args.SeparateNewsFragmentArgs
import app.payments2.BaseFragment
import app.ui.AppBarStateListener
import event.EventObserver
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.SeparateNewsBinding as FragmentSeparatenewsBinding
import com.zalderia.patriot.R
import com.zalderia.ui.main.MainActivity
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import places.adapters.PlaceContactsAdapter
import share.ShareManager as ShareHandler
import view.hide
import view.loadUrlIntoTarget
import view.setTopMargin
import view.show

class SeparateNewsFragment : BaseFragment(R.layout.fragment_separatenews) {

    /**
     * navArgs is declared below, but both delegates are lazy, so the news argument is read only
     * when the view model is first requested.
     */
    private val newsViewModel by viewModels<SeparateNewsViewModel> {
        SeparateNewsViewModel.Factory(navArgs.news)
    }

    private val navArgs by navArgs<SeparateNewsFragmentArgs>()

    private val binding by viewBinding(FragmentSeparatenewsBinding::bind)
    private val authManager: AccountManager by inject()
    private val shareHandler: ShareHandler by inject()

    /**
     * LazyThreadSafetyMode.NONE skips locking, and the adapter is reached only from lifecycle and
     * view callbacks here.
     */
    private val placesAdapter: PlaceContactsAdapter by lazy(LazyThreadSafetyMode.NONE) { PlaceContactsAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearTransitions()
    }

    /**
     * BaseFragment gets the news view model through this override.
     */
    override val viewModel: app.viewmodel.BaseViewModel get() = newsViewModel

    private val presenter get() = navigator

    private val analyticsTracker get() = screenTracker

    override fun onDestroy() {

        // Puts back the primary colour as well when the fragment is destroyed, so the transparent
        // bar set in onResume does not stay on the window.
        activity?.window?.statusBarColor = ContextCompat.getColor(
            requireContext(), R.color.colorPrimary
        )
        super.onDestroy()
    }

    override fun onPause() {
        // Puts back the primary status bar colour while another screen is shown on top.
        activity?.window?.statusBarColor = ContextCompat.getColor(
            requireContext(), R.color.colorPrimary
        )
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The transparent bar applies only while this screen is in front; onPause reverses it.
        activity?.window?.statusBarColor = ContextCompat.getColor(
            requireContext(), R.color.transparent
        )
    }

    override fun initObservers() {

        viewLifecycleOwner.lifecycleScope.launch {
            // The places flow is collected only while the view is at least STARTED. The collection
            // is cancelled below that state and started again on return, so renderPlaces runs only
            // while the view exists.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    newsViewModel.placesFlow.collect { places ->
                        renderPlaces(places)
                    }
                }
            }
        }

        // Each event is handled in one of two ways: PlaceSelected goes to the navigator, and
        // ShareRequest passes its text and url to the share handler.
        newsViewModel.state.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is SeparateNewsViewModel.UiEvent.PlaceSelected -> {
                    presenter.openPlace(event.place)
                }

                is SeparateNewsViewModel.UiEvent.ShareRequest -> {
                    shareHandler.share(
                        text = event.text,
                        url = event.url
                    )
                }
            }
        })
    }

    override fun initViews() {

        // Both toolbars take the top system inset as their top margin because either one may end
        // up visible. The insets are returned unchanged so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.actionBar) { _, insets ->
            binding.separateNewsToolbarNoImage.setTopMargin(insets.systemWindowInsetTop)
            binding.separateNewsToolbar.setTopMargin(insets.systemWindowInsetTop)
            insets
        }

        // First fill shows only the title and the description, since places defaults to empty
        // until the flow emits.
        placesAdapter.submitList(buildPlaceItems())

        // The toolbar variant depends on whether the news item has any images.
        if (newsViewModel.hasImages()) {
            setupImageToolbar()
        } else {
            setupNoImageToolbar()
        }

        binding.placesList.also { recyclerView ->
            placesAdapter.attachTo(recyclerView = recyclerView)
        }

        initAuthButton()

    }

    /**
     * Builds the list in a fixed order: title, description, a places header only if at least one
     * place exists, then the places. For example, two places give five items, and no places give
     * two items with no header.
     */
    private fun buildPlaceItems(
        places: List<PlaceContactsAdapter.PlaceContactItem> = emptyList()
    ): List<PlaceContactsAdapter.ListItem> {

        val result = mutableListOf<PlaceContactsAdapter.ListItem>()

        result += PlaceContactsAdapter.NewsTitleItem(newsViewModel.newsItem.title)

        result += PlaceContactsAdapter.NewsDescriptionItem(newsViewModel.newsItem.content)

        if (places.isNotEmpty()) {
            result += PlaceContactsAdapter.PlaceTitleItem
        }

        result += places

        return result.toList()
    }

    private fun renderPlaces(places: List<PlaceContactsAdapter.PlaceContactItem>) {
        placesAdapter.submitList(buildPlaceItems(places))
    }

    private fun initAuthButton() {
        // The button is shown only when notifications are disabled; in any other case this method
        // leaves it as the layout defines it. A click does something only when the host activity
        // is a MainActivity.
        if (!authManager.isNotificationsEnabled) {
            binding.authButton.show()
            binding.authButton.setOnClickListener {
                if (activity is MainActivity) {
                    analyticsTracker.logEvent(MainScreenEvent.CLICK_AUTH_BUTTON_ON_NEWS_ITEM_SCREEN)
                    presenter.openLogin()
                }
            }
        }
    }

    private fun setupToolbar(toolbar: Toolbar) {
        toolbar.apply {
            inflateMenu(R.menu.m_place)
            setNavigationIcon(R.drawable.ic_close_with_state)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.place_share_button) {
                    newsViewModel.share()
                }
                // Returns false even after handling share.
                false
            }
        }
    }

    private fun bindAppBarListener(
        shareIcon: Drawable?,
        navigationIcon: Drawable?
    ) {
        // The icon levels switch with the collapse state: 0 when collapsed, 1 when expanded or in
        // between. The collapsing title reads "news" only when collapsed, is cleared when
        // expanded, and is left as it was in between.
        binding.actionBar.addOnOffsetChangedListener(object : AppBarStateListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: State
            ) {
                when (state) {
                    State.COLLAPSED -> {
                        binding.separateNewsCollapsingToolbar.title = getString(R.string.news)
                        navigationIcon?.level = 0
                        shareIcon?.level = 0
                    }

                    State.EXPANDED -> {
                        binding.separateNewsCollapsingToolbar.title = ""
                        navigationIcon?.level = 1
                        shareIcon?.level = 1
                    }

                    else -> {
                        navigationIcon?.level = 1
                        shareIcon?.level = 1
                    }
                }
            }
        })
    }

// ============================================================================
// Тулбар
// ============================================================================

    private fun setupImageToolbar() {
        binding.separateNewsToolbarNoImage.hide()
        binding.separateNewsCollapsingToolbar.show()
        setupToolbar(binding.separateNewsToolbar)
        // If the picture fails to load, the screen falls back to the plain toolbar. The app bar
        // listener added below stays attached after that.
        binding.toolbarPicture.loadUrlIntoTarget(
            url = newsViewModel.getFirstImageUrl(),
            onFail = { setupNoImageToolbar() }
        )

        // The icons are read after setupToolbar has inflated the menu and set the navigation icon;
        // read earlier, they would be absent.
        val shareButton = binding.separateNewsToolbar.menu?.findItem(R.id.place_share_button)
        val shareIcon = shareButton?.icon
        val navigationIcon = binding.separateNewsToolbar.navigationIcon
        bindAppBarListener(shareIcon, navigationIcon)
    }

    private fun setupNoImageToolbar() {
        binding.separateNewsCollapsingToolbar.hide()
        binding.separateNewsToolbarNoImage.show()
        setupToolbar(binding.separateNewsToolbarNoImage)
    }

    companion object

}
