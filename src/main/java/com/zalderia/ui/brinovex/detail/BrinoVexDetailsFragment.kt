/*
 * Shows the detail screen for one offer passed in through navigation arguments, filling the image
 * header, price facts, contacts, rules sheet and either basket controls or a partner-site button.
 * initViews wires the adapters, snap helpers, toolbar and basket buttons, while initObservers
 * reads the offer from the view model, binds the fixed sections from it and then collects the
 * basket count and two goods lists while the view is at least STARTED. One-shot events from the
 * view model are turned into navigator calls. The rules sheet and the status bar color follow the
 * fragment lifecycle: the sheet is dismissed on pause and dropped with the view, and the bar is
 * transparent while resumed and reset to the primary color when the view is destroyed.
 */
package com.zalderia.ui.brinovex.detail

import android.view.View
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.PagerSnapHelper
import app.ui.binding2.RalneLorRulesBinding
import app.ui.binding2.BrinoVexDetailBinding as HotOffersDetailsBinding
import app.ui.AppBarStateListener
import app.ui.applyToolbarInsets
import app.ui.adapters.ImagePagerAdapter
import app.basket.toLabel
import app.mapper2.ParamsMapper
import app.brinovex.navigation.BrinoVexDetailsFragmentArgs
import app.analytics.events.BrinoVexEvent
import app.analytics.events.MainScreenEvent
import app.text.formatWithThousands
import app.text.stripUrlScheme
import app.util2.reformatIsoToDate
import app.popup.showFragmentBottomSheet as showBottomSheet
import event.EventObserver
import app.web.PhoneCaller
import helpers.MapsHelper
import share.ShareManager as ShareHandler
import web.WebNavigator
import adapters.GoodsAdapter
import offers.RuleAdapter
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.brinovex.RalneLor
import com.zalderia.ui.brinovex.detail.BrinoVexDetailsViewModel.DetailsScreenState
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import view.hide
import view.makeTextClickable
import view.show
import view.showAll

class BrinoVexDetailsFragment : RalneLorDetailFragment() {

    /**
     * The factory receives navArgs.ralneLor, so the navigation arguments must hold an offer by the
     * time the view model is first read.
     */
    override val viewModel: BrinoVexDetailsViewModel by viewModels {
        BrinoVexDetailsViewModel.ViewModelFactory(
            navArgs.ralneLor
        )
    }
    private val navArgs by navArgs<BrinoVexDetailsFragmentArgs>()
    private val webNavigator by inject<WebNavigator>()
    private val phoneDialer by inject<PhoneCaller>()
    private val mapNavigator by inject<MapsHelper>()
    private val shareHandler by inject<ShareHandler>()

    /**
     * The lazy adapters live as long as the fragment, not its view, so they survive view
     * recreation; that is why their data observers are unregistered in onDestroyView. NONE skips
     * locking because they are touched only from UI callbacks and lifecycleScope, which runs on
     * the main thread.
     */
    private val rulesAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RuleAdapter()
    }
    private val partnerGoodsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        GoodsAdapter()
    }
    /**
     * A second GoodsAdapter instance is needed because the partner and type carousels hold
     * different lists.
     */
    private val typesGoodsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        GoodsAdapter()
    }

    /**
     * Set by setupRulesSheet and cleared in onDestroyView, so the dialog is not held past the view
     * it was built for.
     */
    private var rulesDialog: BottomSheetDialog? = null

    // Priced offers get the basket controls, others link to the partner site when it has one.
    private fun bindBottomPart(binding: HotOffersDetailsBinding, offer: RalneLor) {
        // An actualPrice of zero or less counts as unpriced and falls through to the web address
        // check.
        if (offer.price.actualPrice > 0) {
            binding.brinoVexBtnOpenSite.hide()
            binding.brinoVexBuyOrPartners.setPrice(offer.price.actualPrice)
            binding.brinoVexBuyOrPartners.show()
        } else if (URLUtil.isValidUrl(offer.webAddress)) {
            binding.brinoVexBuyOrPartners.hide()
            binding.brinoVexBtnOpenSite.show()
            // At click time the offer is read again from the view model, and its params are
            // tracked before the site is opened.
            binding.brinoVexBtnOpenSite.setOnClickListener {
                val ralneLor = viewModel.getRalneLor()
                val event = BrinoVexEvent.CLICK_HOT_OFFERS_BUTTON_PARTNER_ON_DETAILS_SCREEN
                val params = ParamsMapper.toRalneLorParams(ralneLor)
                screenTracker.track(event, params)
                webNavigator.open(ralneLor.webAddress)
            }
        } else {
            // With no price and no valid address, neither bottom control is shown.
            binding.brinoVexBtnOpenSite.hide()
            binding.brinoVexBuyOrPartners.hide()
        }

        // The description is set in every branch.
        binding.descriptionText.text = offer.description
    }

    private fun bindContacts(binding: HotOffersDetailsBinding, offer: RalneLor) {
        // After the scheme is stripped, only the text before the first slash is shown, so a path
        // after the host is dropped; split always returns at least one element, so the result is
        // never null.
        binding.siteText.text = offer.webAddress.stripUrlScheme().split('/').firstOrNull()

        binding.siteText.makeTextClickable {
            webNavigator.open(offer.webAddress)
        }

        binding.addressDetails.labelText.text = getString(R.string.contacts_address_label)
        binding.addressDetails.contentText.text = offer.address.addressTextShort

        binding.addressDetails.image.setImageResource(R.drawable.ic_address)
        binding.addressDetails.root.setOnClickListener {
            val event = MainScreenEvent.CLICK_HOT_OFFERS_LOCATION_ON_DETAILS_SCREEN
            screenTracker.track(event)
            mapNavigator.execute(offer.coordinate)
        }

        // Only the first phone number is used; an empty list hides the whole phone row, because
        // the let block otherwise returns a non-null Unit and the elvis branch is skipped.
        offer.phones.firstOrNull()?.let { phone ->
            binding.brinoVexDetailsPhone.labelText.text = getString(R.string.contacts_call_label)
            binding.brinoVexDetailsPhone.contentText.text = phone
            binding.brinoVexDetailsPhone.image.setImageResource(R.drawable.ic_phone_with_background)
            binding.brinoVexDetailsPhone.root.setOnClickListener {
                val event = MainScreenEvent.CLICK_HOT_OFFERS_PHONE_ON_DETAILS_SCREEN
                screenTracker.track(event)
                phoneDialer.dial(phone)
            }
        } ?: binding.brinoVexDetailsPhone.root.hide()
    }

    private fun bindPrices(binding: HotOffersDetailsBinding, offer: RalneLor) {
        // Each of the three rows is shown only when its value is present and positive (or, for the
        // date, parses); nothing here hides a row, so a missing value leaves the row as the layout
        // has it. The shared divider appears if any row is shown.
        offer.price.oldPrice
            ?.takeIf { it > 0 }
            ?.let { oldPrice ->
                binding.priceValue.text = getString(
                    R.string.s_rouble_unit_without_penny,
                    oldPrice.formatWithThousands()
                )
                showAll(
                    binding.priceText,
                    binding.priceValue,
                    binding.brinoVexDetailsDividerTwo
                )
            }

        // A percent of 15 is passed as the template argument; zero or null leaves the discount row
        // untouched.
        offer.price.percent
            ?.takeIf { it > 0 }
            ?.let { discount ->
                binding.additionalValue.text = getString(R.string.good_discount_template, discount)
                showAll(
                    binding.additionalText,
                    binding.additionalValue,
                    binding.brinoVexDetailsDividerTwo
                )
            }

        // When reformatIsoToDate yields null, for example on an unparsable toDate, the end-date
        // row is not shown.
        offer.toDate
            .reformatIsoToDate()
            ?.let { date ->
                binding.endDateValue.text = date
                showAll(
                    binding.endDateText,
                    binding.endDateValue,
                    binding.brinoVexDetailsDividerTwo
                )
            }
    }

    private fun bindImages(binding: HotOffersDetailsBinding, offer: RalneLor) {
        binding.titleText.text = offer.title
        // The toolbar title is set only once the bar is fully collapsed and is cleared when
        // dragging back toward expanded, where titleText carries the title; other states leave the
        // toolbar title as it is.
        binding.appBar.addOnOffsetChangedListener(object : AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                when (state) {
                    State.COLLAPSED -> {
                        binding.collapsingToolbar.title = offer.title
                    }
                    State.DRAGGING_TO_EXPANDED -> {
                        binding.collapsingToolbar.title = ""
                    }
                    else -> {}
                }
            }
        })

        // The pager adapter drives both the image pager and its page indicators.
        val imagesAdapter = ImagePagerAdapter(offer.images)
        imagesAdapter.bindIndicator(
            binding.imagesPager,
            binding.imagesIndicators
        )

        // Sharing sends the title and the first image, or null when there are no images; returning
        // false leaves the menu click unconsumed.
        binding.brinoVexToolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.place_share_button) {
                shareHandler.share(offer.title, offer.images.firstOrNull())
            }
            false
        }

        binding.pointText.text = offer.retailPointName
    }

    /**
     * Uses the fragment's own binding; the rules adapter gets its RecyclerView in setupRulesSheet.
     */
    private fun bindRules(rules: List<String>) {
        binding.run {
            if (rules.isNotEmpty()) {
                brinoVexRulesContainer.show()
                brinoVexRulesContainer.setOnClickListener { showRulesSheet() }

                // Updating the adapter refills the sheet's list; the dialog itself is not shown
                // until the container is clicked.
                rulesAdapter.update(rules)
            } else brinoVexRulesContainer.hide()
        }
    }

    /**
     * The sheet layout is inflated without a parent, and the resulting dialog is kept so that
     * later clicks can reopen it through showRulesSheet.
     */
    private fun setupRulesSheet() {
        val bindingBottomSheetRules = RalneLorRulesBinding.inflate(layoutInflater, null, false)

        rulesAdapter.setupRecyclerView(bindingBottomSheetRules.rulesRecycler)
        rulesDialog = showBottomSheet(bindingBottomSheetRules)
    }

    private fun showRulesSheet() {
        // Does nothing if the sheet was never set up or the view has already been destroyed.
        rulesDialog?.show()
    }

    /**
     * The binding is read here, so these steps come before the call to super.
     */
    override fun onDestroyView() {
        rulesDialog = null
        activity?.window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorPrimary)

        // Undoes the registrations made in initViews, since the adapters outlive this view and
        // would otherwise keep notifying old indicators.
        partnerGoodsAdapter.unregisterAdapterDataObserver(
            binding.ralneLorDetailsPartnerGoods.partnerIndicators.adapterDataObserver
        )
        typesGoodsAdapter.unregisterAdapterDataObserver(
            binding.ralneLorDetailsTypesGoods.partnerIndicators.adapterDataObserver
        )

        super.onDestroyView()
    }

    override fun onPause() {
        // The rules sheet is closed whenever the fragment leaves the foreground.
        rulesDialog?.dismiss()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Turns the status bar transparent while the screen is resumed; onDestroyView sets it back
        // to the primary color.
        activity?.window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.transparent)
    }

    override fun initObservers() {
        // The offer is read synchronously from the view model, so loading is hidden before any
        // binding.
        onHideLoading()

        val offer = viewModel.getRalneLor()

        bindImages(binding, offer)
        bindPrices(binding, offer)
        bindContacts(binding, offer)
        bindRules(offer.rules)

        setOffer(offer)
        bindBottomPart(binding, offer)

        // EventObserver handles each event once; CloseScreen leads to the cart, not back.
        viewModel.events.observe(
            viewLifecycleOwner,
            EventObserver { id ->
                when (id) {
                    is DetailsScreenState.PartnerScreen -> {
                        navigator.openRalneLorById(id.retailPointId)
                    }
                    is DetailsScreenState.DetailsScreen -> {
                        navigator.openRalneLor(id.ralneLor)
                    }
                    is DetailsScreenState.TypeGoodsScreen -> {
                        navigator.openDiscountGoods(id.ratio)
                    }
                    is DetailsScreenState.CloseScreen -> {
                        navigator.openCart()
                    }
                }
            }
        )

        // repeatOnLifecycle cancels the collectors when the view drops below STARTED and restarts
        // them on the next start. Each flow gets its own child launch because collect suspends and
        // would block the flows after it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.basketCount.collect { basketCount ->
                        with(binding) {
                            brinoVexBuyOrPartners.setCount(basketCount)
                            // The click listener is replaced on every emission, so it always sees
                            // the latest count: at 0 it adds to the basket, above 0 it navigates
                            // back.
                            brinoVexBuyOrPartners.setOnClickBtnPrice {
                                if (basketCount > 0) {
                                    viewModel.navigateBack()
                                } else {
                                    viewModel.addToBasket()
                                }
                            }
                        }
                    }
                }

                launch {
                    viewModel.partnerGoods.collect { goods ->
                        partnerGoodsAdapter.update(goods)

                        // The section appears only with more than one item, so a list of one or
                        // zero goods hides it.
                        binding.ralneLorDetailsPartnerGoods.root.visibility =
                            if (goods.size > 1) View.VISIBLE else View.GONE
                    }
                }

                launch {
                    viewModel.goodsByType.collect { goods ->
                        typesGoodsAdapter.update(goods)

                        // Same rule as the partner section: two or more goods are needed for the
                        // type section to show.
                        binding.ralneLorDetailsTypesGoods.root.visibility =
                            if (goods.size > 1) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    override fun initViews() {
        with(binding) {
            appBar.applyToolbarInsets(brinoVexToolbar)

            // The sheet is built here so that the rules adapter has a RecyclerView before
            // bindRules updates it.
            setupRulesSheet()

            ralneLorDetailsPartnerGoods.partnerOffers.adapter = partnerGoodsAdapter
            // The snap helper makes each swipe stop on one item, and the indicator is given that
            // same helper so its position follows the snapped item.
            PagerSnapHelper().also { snapHelper ->
                snapHelper.attachToRecyclerView(ralneLorDetailsPartnerGoods.partnerOffers)
                ralneLorDetailsPartnerGoods.partnerIndicators.attachToRecyclerView(
                    ralneLorDetailsPartnerGoods.partnerOffers,
                    snapHelper
                )
            }
            // Registering the indicator's observer keeps its dot count in step with adapter
            // updates; it is removed in onDestroyView.
            partnerGoodsAdapter.registerAdapterDataObserver(ralneLorDetailsPartnerGoods.partnerIndicators.adapterDataObserver)
            ralneLorDetailsPartnerGoods.partnerOffersAll.setOnClickListener { viewModel.openAllPartnerGoods() }

            ralneLorDetailsTypesGoods.partnerOffers.adapter = typesGoodsAdapter
            PagerSnapHelper().also { snapHelper ->
                snapHelper.attachToRecyclerView(ralneLorDetailsTypesGoods.partnerOffers)
                ralneLorDetailsTypesGoods.partnerIndicators.attachToRecyclerView(
                    ralneLorDetailsTypesGoods.partnerOffers,
                    snapHelper
                )
            }
            typesGoodsAdapter.registerAdapterDataObserver(ralneLorDetailsTypesGoods.partnerIndicators.adapterDataObserver)
            ralneLorDetailsTypesGoods.partnerOffersAll.setOnClickListener { viewModel.openTypeGoods() }

            // The type section title comes from the offer's label, resolved against the current
            // context.
            viewModel.getRalneLor().toLabel().let { label ->
                ralneLorDetailsTypesGoods.partnerTitle.text = label.resolve(requireContext())
            }

            brinoVexToolbar.setNavigationOnClickListener { brinoVexToolbar.findNavController().navigateUp() }
            brinoVexToolbar.inflateMenu(R.menu.m_place)

            brinoVexBuyOrPartners.setOnClickMinus { viewModel.removeFromBasket() }
            brinoVexBuyOrPartners.setOnClickPlus { viewModel.addToBasket() }

            // Tapping the retail point name opens all partner goods, the same as the partner
            // section's all button.
            pointText.setOnClickListener { viewModel.openAllPartnerGoods() }
        }
    }
}
