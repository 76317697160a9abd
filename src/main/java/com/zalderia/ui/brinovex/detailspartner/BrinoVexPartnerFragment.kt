/*
 * Shows a partner's details screen: a collapsing app bar with the partner's image or title, work
 * time, site, address and phone rows, and a refreshable list of goods. The view model is built for
 * the partnerId navigation argument. It supplies a place flow and a goods flow, which are
 * collected while the view is at least STARTED, and LiveData streams for navigation and update
 * events. Each emitted place rebinds the header views, the share menu handler and a fresh app bar
 * state listener, while a null place hides the detail views. Swipe-to-refresh reloads the goods
 * and is enabled only while the app bar is fully expanded.
 */
package com.zalderia.ui.brinovex.detailspartner

import brinovex.base.adapters.BrinoVexAdapter
import brinovex.base.adapters.BrinoVexItem
import app.analytics.events.MainScreenEvent
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.AppBarStateListener
import app.ui.applyToolbarInsets
import app.payments2.RecyclerBaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.place.Place
import com.google.android.material.appbar.AppBarLayout
import app.ui.binding2.BrinoVexPartnerBinding as FragmentHotOffersGoodsPartnerBinding
import ui.recycler.decoration.DividerDecoration
import event.EventObserver
import kotlinx.coroutines.launch
import app.web.PhoneCaller
import helpers.MapsHelper
import share.ShareManager as ShareUseCase
import web.WebNavigator
import org.koin.core.component.inject
import brinovex.partner.BrinoVexPartnerFragmentArgs
import brinovex.partner.BrinoVexPartnerViewModelFactory
import loadable.handle as handleResource
import app.text.stripUrlScheme
import app.ui2.setTextOrHideGone
import app.util.exhaustive
import view.hide
import view.hideAll
import view.loadUrl
import view.makeTextClickable
import view.show

/**
 * Provides the adapter, swipe layout, recycler view and the refresh and observer hooks that
 * RecyclerBaseFragment declares as overridable.
 */
class BrinoVexPartnerFragment : RecyclerBaseFragment(R.layout.fragment_hot_offers_goods_partner) {

    private val args: BrinoVexPartnerFragmentArgs by navArgs()

    /**
     * The factory receives the partner id read from the navigation arguments, so the view model is
     * scoped to one partner for this fragment's lifetime.
     */
    override val viewModel: BrinoVexPartnerViewModel by viewModels {
        BrinoVexPartnerViewModelFactory(args.partnerId)
    }

    /**
     * Binds to the view the fragment already inflated, so it may only be read once the view exists
     * (requireView throws otherwise).
     */
    private val binding: FragmentHotOffersGoodsPartnerBinding by viewBinding {
        FragmentHotOffersGoodsPartnerBinding.bind(it.requireView())
    }

    private val webLauncher: WebNavigator by inject()
    private val callLauncher: PhoneCaller by inject()
    private val mapLauncher: MapsHelper by inject()
    private val shareLauncher: ShareUseCase by inject()

    /**
     * Last requested enabled state for swipe-to-refresh; it starts true, matching an app bar that
     * starts expanded at offset 0.
     */
    private var isRefreshEnabled = true

    /**
     * Keeps the listener added for the previous place so refreshPartnerInfo can remove it before
     * adding a new one; otherwise listeners would stack up with every emission.
     */
    private var appBarStateListener: AppBarStateListener? = null

    override val adapter: BrinoVexAdapter by lazy { BrinoVexAdapter() }

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    /**
     * Turning off change animations stops rows from cross-fading when submitList replaces an item
     * with changed content.
     */
    override val recyclerView: RecyclerView
        get() = with(binding.ralneLorListPartnerGoods) {
            ContextCompat.getDrawable(context, R.drawable.divider)?.let {
                addItemDecoration(DividerDecoration(it, R.dimen.margin_16))
            }

            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            return@with this
        }

    /**
     * Only the goods are reloaded; the place info is not requested again here.
     */
    override fun onRefresh() {
        viewModel.reloadGoods()
    }

    /**
     * Colors the status bar with the primary color while this screen is shown; onDestroyView
     * resets it to transparent.
     */
    override fun onResume() {
        activity?.window?.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.transparent))
    }

    override fun initObservers() {
        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and restarts
        // them on return. Each collect runs in its own launch because a collect suspends for as
        // long as its flow is active, so a second collect in the same coroutine would never start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.place.collect(::refreshPartnerInfo)
                }
                launch {
                    viewModel.goodsFlow.collect(::initList)
                }
            }
        }

        viewModel.navigationEvents.observe(
            viewLifecycleOwner,
            EventObserver { navigate(it) }
        )

        // Loading shows the loader, success hides it, and an error is passed to
        // handleCustomException.
        viewModel.updateEvents.observe(
            viewLifecycleOwner,
            { loadable ->
                handleResource(
                    loadable,
                    onLoading = { enableLoader() },
                    onSuccess = { onHideLoading() },
                    onError = { error -> handleCustomException(error) }
                )
            }
        )
    }

    override fun observeViewModel() {
        binding.apply {
            brinoVexPartnerAppBar.applyToolbarInsets(brinoVexPartnerToolbar)

            observeAdapterScroll()

            brinoVexPartnerToolbar.apply {
                inflateMenu(R.menu.m_place)

                setNavigationIcon(R.drawable.ic_close_with_state)
                setNavigationOnClickListener { onNavigationClick(this@apply, it) }
            }

            // A verticalOffset of 0 means the app bar is fully expanded, and any upward scroll
            // gives a negative offset. For example, at -12 refresh is disabled, so the pull
            // gesture only works at the top.
            brinoVexPartnerAppBar.addOnOffsetChangedListener(
                AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                    onOffsetChanged(appBarLayout, verticalOffset)
                }
            )
        }
    }

    /**
     * Copies the stored flag onto the SwipeRefreshLayout.
     */
    private fun updateRefreshEnabled() {
        binding.swipeRefreshLayout.isEnabled = isRefreshEnabled
    }

    private fun setRefreshEnabled(isEnabled: Boolean) {
        isRefreshEnabled = isEnabled
        updateRefreshEnabled()
    }

    private fun initList(list: List<BrinoVexItem>) {
        adapter.submitList(list)
    }

    /**
     * Looks up the NavController from the toolbar's view hierarchy and pops back one destination.
     */
    private fun onNavigationClick(toolbar: Toolbar, view: View) {
        Navigation.findNavController(toolbar).navigateUp()
    }

    private fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        setRefreshEnabled(verticalOffset == 0)
    }

    /**
     * .exhaustive makes the when an expression, so adding a NavigationEvent subtype without a
     * branch fails to compile. OpenOffer is currently the only handled case.
     */
    private fun navigate(event: BrinoVexPartnerViewModel.NavigationEvent) = when (event) {
        is BrinoVexPartnerViewModel.NavigationEvent.OpenOffer -> navigator.openRalneLor(event.ralneLor)
    }.exhaustive

    /**
     * A null place hides the image, time, site, address, phone and offers views and returns before
     * anything is bound or any listener is replaced.
     */
    private fun refreshPartnerInfo(place: Place?) {
        if (place == null) {
            binding.apply {
                hideAll(
                    brinoVexPartnerImage,
                    time,
                    site,
                    partnerAddressInfo.root,
                    brinoVexPartnerPhone.root,
                    ourOffers
                )
            }
            return
        }

        // The image is shown only when the first picture passes URLUtil.isValidUrl. With an empty
        // list, firstOrNull gives null, the check fails, and the title shown in place of the image
        // becomes visible instead.
        val url = place.pictures.firstOrNull()
        if (url != null && URLUtil.isValidUrl(url)) {
            loadUrl(binding.brinoVexPartnerImage, url)
            binding.brinoVexPartnerTitleWithoutImage.hide()
            binding.brinoVexPartnerImage.show()
        } else {
            binding.brinoVexPartnerTitleWithoutImage.show()
            binding.brinoVexPartnerImage.hide()
        }

        bindMenu(place)

        // Drawable level of the toolbar icons while expanded: 1 over an image, 2 without one
        val openedStateOffset = if (URLUtil.isValidUrl(place.pictures.firstOrNull())) 1 else 2

        binding.title.text = place.title
        binding.brinoVexPartnerTitleWithoutImage.text = place.title

        // Registered on every emitted place, replacing the previous one. Expanded uses the
        // image-dependent level, collapsed resets icons to level 0 and shows the title, and any
        // in-between state uses level 1.
        appBarStateListener?.let { binding.brinoVexPartnerAppBar.removeOnOffsetChangedListener(it) }
        // The listener captures this emission's place and openedStateOffset, so titles and icon
        // levels always reflect the latest place.
        val stateListener = object : AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                when (state) {
                    State.EXPANDED -> {
                        binding.brinoVexPartnerToolbar.apply {
                            title = ""
                            navigationIcon?.level = openedStateOffset
                            menu.findItem(R.id.place_share_button).icon?.level = openedStateOffset
                        }
                        binding.collapsingToolbar.title = ""
                    }
                    State.COLLAPSED -> {
                        binding.brinoVexPartnerToolbar.apply {
                            title = place.title
                            navigationIcon?.level = 0
                            menu.findItem(R.id.place_share_button).icon?.level = 0
                        }
                        binding.collapsingToolbar.title = place.title
                    }
                    else -> {
                        binding.brinoVexPartnerToolbar.apply {
                            title = ""
                            navigationIcon?.level = 1
                            menu.findItem(R.id.place_share_button).icon?.level = 1
                        }
                        binding.collapsingToolbar.title = ""
                    }
                }
            }
        }
        appBarStateListener = stateListener
        binding.brinoVexPartnerAppBar.addOnOffsetChangedListener(stateListener)

        // The site text is the first address with its scheme stripped, cut at the first '/'. For
        // example, a stripped value "host/a/b" splits into "host", "a", "b" and displays "host". A
        // click opens the untrimmed first address.
        binding.time.setTextOrHideGone(place.workTime)

        binding.site.apply {
            setTextOrHideGone(
                place.webAddresses.firstOrNull()?.stripUrlScheme()?.split('/')?.first()
            )
            makeTextClickable(underline = false) {
                webLauncher.open("${place.webAddresses.firstOrNull()}")
            }
        }

        // For a non-null place, the address row and the offers header are always shown, whatever
        // the phone value.
        binding.partnerAddressInfo.apply {
            labelText.text = getString(R.string.contacts_address_label)
            contentText.text = place.address.addressTextShort
            image.setImageResource(R.drawable.ic_address)
            root.setOnClickListener { onAddressClick(place, it) }
            root.show()
        }
        binding.ourOffers.show()

        // The phone row appears only when the number has at least one non-whitespace character. An
        // empty or all-space number hides the whole row.
        if (place.phone.isNotBlank()) {
            binding.brinoVexPartnerPhone.apply {
                labelText.text = getString(R.string.contacts_call_label)
                contentText.text = place.phone
                image.setImageResource(R.drawable.ic_phone_with_background)
                root.setOnClickListener { onPhoneClick(place, it) }
                root.show()
            }
        } else {
            binding.brinoVexPartnerPhone.root.hide()
        }
    }

    /**
     * Records the analytics event before handing the number to the dialer helper.
     */
    private fun onPhoneClick(place: Place, view: View) {
        screenTracker.track(MainScreenEvent.CLICK_HOT_OFFERS_PHONE_ON_DETAILS_SCREEN)
        callLauncher.dial(place.phone)
    }

    /**
     * Records the analytics event, then opens the map at the place's coordinates.
     */
    private fun onAddressClick(place: Place, view: View) {
        screenTracker.track(MainScreenEvent.CLICK_HOT_OFFERS_LOCATION_ON_DETAILS_SCREEN)
        mapLauncher.openMap(place.latLng)
    }

    /**
     * The click listener is replaced on each emission, so sharing always uses the place that was
     * bound most recently.
     */
    private fun bindMenu(place: Place) {
        binding.brinoVexPartnerToolbar.setOnMenuItemClickListener { onMenuItemClick(place, it) }
    }

    /**
     * The share text is formatted from the title and short address, and the first picture,
     * possibly null, is passed along with it.
     */
    private fun onMenuItemClick(place: Place, item: MenuItem): Boolean = when (item.itemId) {
        R.id.place_share_button -> {
            shareLauncher.share(
                getString(
                    R.string.message_place_sharing,
                    place.title,
                    place.address.addressTextShort
                ),
                place.pictures.firstOrNull()
            )
            false
        }
        else -> false
    }

    companion object
}
