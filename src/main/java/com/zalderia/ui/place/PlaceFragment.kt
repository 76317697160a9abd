/*
 * Shows a place's detail screen and routes its actions to phone, maps, web, news and reservation
 * screens, logging analytics for each. initViews subscribes to the view model's share text, news
 * and event streams. observeViewModel sets up the toolbar and both lists, then fills the header,
 * card, description and directions once from viewModel.state. Clicks go to the view model, and its
 * events come back through navigate. onResume and onPause swap the status bar colour while the
 * screen is in front.
 */
package com.zalderia.ui.place

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.AppBarStateListener
import app.ui.applyToolbarInsets
import app.lifecycle.addBackPressedCallback
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.LatLng
import com.zalderia.staff.domain.models.news.NewsItem
import com.google.android.material.appbar.AppBarLayout
import app.ui.binding2.PartnerDetailsBinding as FragmentPlaceBinding
import ui.recycler.decoration.AdapterSpacingDecoration
import app.analytics.events.NewsEvent
import app.analytics.events.PlaceEvent
import com.zalderia.ui.place.PlaceEvent as Navigation
import view.hide
import view.loadUrl
import view.makeTextClickable as setOnTextClickListener
import view.show
import app.web.PhoneCaller as CallHelper
import helpers.MapsHelper
import share.ShareManager as ShareHelper
import web.WebNavigator
import event.EventObserver
import app.mapper2.ParamsMapper
import app.place2.PlaceFragmentArgs
import app.place2.PlaceViewModelFactory
import app.place2.PlaceViewState
import app.ui.news.NewsAdapter
import org.koin.core.component.inject
import place.details.PlaceDetailsAdapter
import app.ui2.setDistanceText
import app.ui2.setTextOrHide
import app.text.stripUrlScheme
import app.util.exhaustive

class PlaceFragment : BaseFragment(R.layout.fragment_place) {

    /**
     * The factory receives the place from the navigation arguments, so the view model is built for
     * that one place.
     */
    override val viewModel: PlaceViewModel by viewModels { PlaceViewModelFactory(args.place) }

    private val binding by viewBinding(FragmentPlaceBinding::bind)
    private val args by navArgs<PlaceFragmentArgs>()
    private val callHelper: CallHelper by inject()
    private val linkHelper: WebNavigator by inject()
    private val mapsHelper: MapsHelper by inject()
    private val shareHelper: ShareHelper by inject()

    /**
     * Built on first use and reused by every PlaceEvent sent through trackEvent, so the place is
     * mapped once per fragment.
     */
    private val placeParams by lazy(LazyThreadSafetyMode.NONE) { ParamsMapper.toPlaceParams(args.place) }

    private val infoAdapter by lazy(LazyThreadSafetyMode.NONE) { PlaceDetailsAdapter() }

    /**
     * Promotion taps go to the view model rather than being handled here; any result comes back
     * through navigate.
     */
    private val promotionAdapter by lazy(LazyThreadSafetyMode.NONE) { NewsAdapter(viewModel::onPromotionClicked) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A back press does the same as the toolbar close icon: it navigates up the graph.
        addBackPressedCallback { findNavController().navigateUp() }
    }

    override fun onPause() {
        // The colour is restored before the screen leaves the foreground, so the next screen does
        // not inherit the transparent bar set in onResume.
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A transparent bar lets the header image show behind the status bar while this screen is
        // visible.
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.transparent)
    }

    override fun initViews() {
        viewModel.events.observe(viewLifecycleOwner, EventObserver(::navigate))

        // An empty string hides the rules view, so each new value either replaces the text or
        // removes the view.
        viewModel.shareText.observe(viewLifecycleOwner) { text ->
            if (text.isNotEmpty()) {
                binding.partnerDetailsRules.text = text
                binding.partnerDetailsRules.show()
            } else {
                binding.partnerDetailsRules.hide()
            }
        }

        // A non-empty list fills the adapter and shows the list and its divider. An empty list
        // changes nothing, so both keep whatever visibility they already had.
        viewModel.news.observe(viewLifecycleOwner) { promotions ->
            if (promotions.isNotEmpty()) {
                promotionAdapter.updateItems(promotions)
                binding.partnerDetailsPromotionsRecycler.show()
                binding.promotionsDivider.show()
            }
        }
    }

    override fun observeViewModel() {
        binding.appBar.applyToolbarInsets(binding.partnerToolbar)
        with(binding.partnerToolbar) {
            inflateMenu(R.menu.m_place)
            // This icon's drawable level is switched between ACTIVE_LEVEL and UNSELECTED_LEVEL by
            // the app bar listener below.
            setNavigationIcon(R.drawable.ic_close_with_state)
            setNavigationOnClickListener(::onNavigateUp)
        }

        infoAdapter.setupRecyclerView(binding.infoRecycler)
        // The menu items are submitted once from a plain property rather than observed, so later
        // changes do not reach the list.
        infoAdapter.submitList(viewModel.menuItems)

        binding.partnerDetailsPromotionsRecycler.adapter = promotionAdapter
        binding.partnerDetailsPromotionsRecycler.addItemDecoration(
            AdapterSpacingDecoration(AdapterSpacingDecoration.Axis.HORIZONTAL, 16, 6)
        )

        bindPlaceDetails(viewModel.state)
    }

    private fun bindPlaceDetails(place: PlaceViewState) {
        val imageUrl = place.images.firstOrNull()
        binding.image.loadUrl(imageUrl)
        bindShareMenu(place)

        with(binding.card) {
            title.text = place.title
            subtitle.text = place.subtitle

            // The rating is shown only when it is present and above zero. A rating of 0.0 or null
            // leaves the view in its layout state.
            place.rating?.takeIf { it > 0.0 }?.let { rating ->
                placeCardRating.show()
                placeCardRating.setRating(rating)
            }

            // The menu button appears and becomes clickable only when menuLink has non-blank text.
            if (!place.menuLink.isNullOrBlank()) {
                menuButton.show()
                menuButton.setOnClickListener { onMenuButtonClick(place, it) }
            }

            reserveTableButton.isVisible = place.isReservationEnabled

            reserveTableButton.setOnClickListener(::onReserveClick)

            if (place.workTime.isNotBlank()) {
                placeCardWorkTime.text = place.workTime
                placeCardWorkTime.show()
            } else {
                placeCardWorkTime.hide()
            }
            // The first web address goes through stripUrlScheme and is cut at its first slash. For
            // example, the text "site.org/menu" becomes "site.org". With no address, null is
            // passed to setTextOrHide.
            placeCardSite.setTextOrHide(place.webAddresses.firstOrNull()?.stripUrlScheme()?.split('/')?.first())
            placeCardSite.setOnTextClickListener(underline = false) {
                linkHelper.open(place.webAddresses.firstOrNull().toString())
            }

            // Kept in the layout (invisible, not gone) when there is neither a discount nor a bonus
            placeCardBonus.isInvisible = place.currentBonus <= 0 && place.currentDiscount <= 0

            // A discount takes priority over a bonus. With discount 10 and bonus 5, the view shows
            // the discount string with "10%". With both at zero, the text is empty and the view is
            // already invisible.
            placeCardBonus.text = when {
                place.currentDiscount > 0 -> getString(
                    R.string.form_addresses_place_discount,
                    "${place.currentDiscount}%"
                )
                place.currentBonus > 0 -> getString(
                    R.string.form_addresses_place_bonus,
                    "${place.currentBonus}%"
                )
                else -> ""
            }


            distance.setDistanceText(place.distance)
            // This must run after the four rows above are set, because the divider is removed only
            // when every one of them is gone.
            divider.isGone = placeCardWorkTime.isGone && placeCardSite.isGone &&
                placeCardBonus.isGone && distance.isGone
        }
        // On collapse, the toolbar shows the place title and both icons switch to
        // UNSELECTED_LEVEL. In every other state, the titles are cleared and the icons use
        // ACTIVE_LEVEL. The title is read from viewModel.state each time the state changes.
        binding.appBar.addOnOffsetChangedListener(object : AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {

                with(binding.partnerToolbar) {
                    when (state) {
                        State.COLLAPSED -> {
                            title = viewModel.state.title
                            navigationIcon?.level = UNSELECTED_LEVEL
                            menu.findItem(R.id.place_share_button).icon?.level = UNSELECTED_LEVEL
                            binding.collapsingToolbar.title = viewModel.state.title
                        }
                        else -> {
                            title = ""
                            navigationIcon?.level = ACTIVE_LEVEL
                            menu.findItem(R.id.place_share_button).icon?.level = ACTIVE_LEVEL
                            binding.collapsingToolbar.title = ""
                        }
                    }
                }
            }
        })
        // An empty description leaves the view in its layout state, and so does a null howToGetTo
        // below.
        if (place.description.isNotEmpty()) {
            binding.description.text = place.description
            binding.description.show()
        }

        place.howToGetTo?.let { howToGetTo ->
            binding.howToGetToTitle.show()
            binding.howToGetToText.show()
            binding.howToGetToText.text = howToGetTo
        }
    }

    private fun onMenuButtonClick(place: PlaceViewState, view: View) {
        // A null menuLink is sent as an empty string, although the button is only shown when the
        // link is non-blank.
        viewModel.onMenuLinkClicked(place.menuLink.orEmpty())
    }

    private fun onReserveClick(view: View) {
        viewModel.onPlaceClicked()
    }

    private fun navigationRouter() = navigator

    private fun analytics() = screenTracker

    private fun onNavigateUp(view: View) {
        findNavController().navigateUp()
    }

    private fun navigate(navigation: Navigation) {
        // Each event type maps to one helper. The exhaustive call turns the when into an
        // expression, so a new event type without a branch fails to compile.
        when (navigation) {
            is Navigation.CallPhone -> callPlace(navigation.phone)
            is Navigation.OpenPlace -> reserveTable(navigation.id)
            is Navigation.ShowLocation -> openDirections(navigation.latLng)
            is Navigation.OpenMenuLink -> openMenu(navigation.menuLink)
            is Navigation.OpenPromotion -> openPromotion(navigation.promotion)
        }.exhaustive
    }

    private fun callPlace(phone: String) {
        trackEvent(PlaceEvent.CALL_PLACE_ON_PLACE_SCREEN)
        callHelper.dial(phone)
    }

    private fun openMenu(menuLink: String) {
        trackEvent(PlaceEvent.CLICK_MENU_ON_PLACE_SCREEN)
        navigationRouter().openWebPage(
            getString(R.string.menu),
            menuLink
        )
    }

    private fun openPromotion(promotion: NewsItem) {
        // Promotion taps are logged with the news item's own parameters instead of placeParams.
        analytics().trackNewsItem(NewsEvent.CLICK_PROMOTION_ITEM_ON_PLACE_SCREEN, ParamsMapper.toNewsItemParams(promotion))
        navigationRouter().openNews(promotion)
    }

    private fun reserveTable(id: Int) {
        trackEvent(PlaceEvent.CLICK_RESERVE_ON_PLACE_SCREEN)
        navigationRouter().openReservation(id)
    }

    private fun trackEvent(event: PlaceEvent) {
        analytics().trackPlace(
            event,
            placeParams,
        )
    }

    /**
     * The share message is built from the place title and address, and the first image, or null,
     * is passed along with it. Every menu item, the share item included, returns false.
     */
    private fun onShareMenuItemClick(place: PlaceViewState, item: MenuItem): Boolean = when (item.itemId) {
        R.id.place_share_button -> {
            val placeUrl = getString(
                R.string.message_place_sharing,
                place.title,
                place.address
            )
            shareHelper.share(placeUrl, place.images.firstOrNull())
            false
        }
        else -> false
    }

    private fun bindShareMenu(place: PlaceViewState) {
        with(binding.partnerToolbar) {
            // The listener captures the place passed to bindShareMenu, so sharing uses the state
            // from bind time.
            setOnMenuItemClickListener { item ->
                onShareMenuItemClick(place, item)
            }
        }
    }

    private fun openDirections(location: LatLng) {
        trackEvent(PlaceEvent.DIRECTION_PLACE_ON_PLACE_SCREEN)
        mapsHelper.open(location)
    }

    companion object {
        /**
         * The drawable levels used for the navigation and share icons: 1 while the app bar is not
         * collapsed, 0 once it is.
         */
        private const val ACTIVE_LEVEL = 1
        private const val UNSELECTED_LEVEL = 0
    }
}
