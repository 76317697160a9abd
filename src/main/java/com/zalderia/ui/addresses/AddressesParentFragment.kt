/*
 * Hosts a places screen made of a tab pager, a row of category chips and a toolbar search field,
 * all driven by the activity-scoped AddressesParentViewModel. The chip list and the selected chip
 * index are collected through launchOnStarted and rendered into the ChipGroup. The search text is
 * kept in searchQuery, so a rebuilt menu can replay it. One-shot view-model events become place,
 * reservation, dial or map actions, and each is preceded by an analytics call on the current tab's
 * fragment. Location observation is started in onStart and stopped in onStop.
 */
package com.zalderia.ui.addresses

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.AddressesParentBinding as FragmentAddressesParentBinding
import com.zalderia.patriot.R
import com.zalderia.service.jallavel.JallaVelWorker
import com.zalderia.ui.addresses.AddressesParentViewModel.AddressEvent as Navigation
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayoutMediator
import event.EventObserver
import app.permission.hideKeyboard
import app.lifecycle.launchOnStarted
import navigation.PlaceAnalytics
import navigation.PlaceTabsAdapter
import org.koin.core.component.inject
import app.web.PhoneCaller
import helpers.MapsHelper
import app.util.exhaustive
import view.applyEdgeMargins
import view.getChipAt
import view.hide
import view.show

class AddressesParentFragment :
    BaseFragment(R.layout.fragment_addresses_parent) {

    private val binding by viewBinding(FragmentAddressesParentBinding::bind)

    /**
     * Taken from the activity scope, so the instance and its state outlive this fragment's view
     * and are shared with other fragments of the same activity.
     */
    override val viewModel: AddressesParentViewModel by activityViewModels()

    private val phoneCaller by inject<PhoneCaller>()
    private val mapsHelper by inject<MapsHelper>()

    /**
     * Survives menu re-creation: onCreateMenu replays it into the SearchView, and onPrepareMenu
     * expands the view when it is non-empty.
     */
    private var searchQuery = ""

    /**
     * Casts on every access, so it is valid only after initViews has set the adapter and while the
     * binding exists.
     */
    private val pagerAdapter: PlaceTabsAdapter
        get() = binding.viewPager.adapter as PlaceTabsAdapter

    override fun onStart() {
        super.onStart()

        // Location updates run while this screen is started and stop once it stops.
        viewModel.observeLocation()
    }

    override fun onStop() {
        super.onStop()

        // Pairs with observeLocation in onStart, so updates run only while the fragment is
        // started.
        viewModel.stopLocation()
    }

    override fun initObservers() {
        launchOnStarted {
            viewModel.getChipsFlow().collect(::renderCategories)
        }
        launchOnStarted {
            viewModel.selectedChipIndexFlow.collect { checkedIndex ->
                binding.chipGroup.getChipAt(checkedIndex)?.isChecked = true
            }
        }

        // Bound to the view lifecycle, so events are handled only while the view exists.
        viewModel.eventFlow.observe(viewLifecycleOwner, EventObserver(::navigate))
    }

    override fun initViews() {
        mainComponent.setJallaVelListener { requestJallaVel() }

        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {

            override fun onCreateMenu(menu: android.view.Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.m_addresses, menu)

                val searchView = menu.findItem(R.id.addressesSearchView).actionView as SearchView
                (searchView.findViewById<LinearLayout>(R.id.search_edit_frame).layoutParams as LinearLayout.LayoutParams).apply {
                    leftMargin = 0
                }
                (searchView.findViewById<EditText>(R.id.search_src_text)).apply {
                    setPadding(0, paddingTop, paddingRight, paddingBottom)
                }
                // The listener is attached after this call, so replaying the saved query does not
                // send it to the view model a second time.
                searchView.setQuery(searchQuery, true)
                searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

                    // Returning false leaves submit to SearchView's default handling, because
                    // filtering already happens on each text change.
                    override fun onQueryTextSubmit(p0: String?) = false

                    override fun onQueryTextChange(p0: String?): Boolean {
                        // Null text becomes an empty string, so clearing the field resets the
                        // filter in the view model.
                        searchQuery = p0 ?: ""
                        viewModel.setQuery(searchQuery)

                        return true
                    }
                })
            }

            override fun onPrepareMenu(menu: Menu) {
                super.onPrepareMenu(menu)
                if (searchQuery.isNotEmpty()) {
                    val searchView = menu.findItem(R.id.addressesSearchView).actionView as SearchView
                    // Keeps a restored query visible in an expanded field instead of collapsing it
                    // behind the icon.
                    searchView.isIconified = false
                }
            }

            override fun onMenuItemSelected(item: MenuItem): Boolean {
                return when (item.itemId) {
                    android.R.id.home -> {
                        requireActivity().hideKeyboard()
                        findNavController().navigateUp()

                        true
                    }
                    else -> false
                }
            }
        },  viewLifecycleOwner, Lifecycle.State.RESUMED)

        binding.viewPager.adapter = PlaceTabsAdapter(this)
        (binding.viewPager.getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        // disable swipe gesture
        binding.viewPager.isUserInputEnabled = false

        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = pagerAdapter.getTitle(position)
        }.attach()
    }

    private fun renderCategories(categories: List<AddressesParentViewModel.Chip>) {
        val chipGroup = binding.chipGroup
        // Every emission rebuilds the row from scratch. Three categories give three chips, while
        // one or zero categories hide the row.
        chipGroup.removeAllViews()

        if (categories.size > 1) {
            chipGroup.show()
            categories.forEach { category ->
                addCategoryChip(chipGroup, category)
            }
            chipGroup.applyEdgeMargins()
        } else {
            chipGroup.hide()
        }
    }

    private fun addCategoryChip(group: ChipGroup, category: AddressesParentViewModel.Chip) {
        // Passing false for attachToRoot applies the group's layout params without adding the
        // chip, so addView adds it exactly once.
        val chip = layoutInflater.inflate(
            R.layout.widget_showcase_chip,
            group,
            false
        ) as Chip
        chip.text = category.category.resolve(requireContext())
        chip.isChecked = category.isChecked
        // The chip does not toggle its own state. The click goes to the view model, and
        // selectedChipIndexFlow then marks which chip is checked.
        chip.setOnClickListener { category.onClick() }
        group.addView(chip)
    }

    private fun navigate(addressEvent: Navigation) {
        // Null when the current tab's fragment is not a PlaceAnalytics. In that case tracking is
        // skipped, but the action still runs.
        val placeAnalytics =
            pagerAdapter.getFragment(binding.viewPager.currentItem) as? PlaceAnalytics
        when (addressEvent) {
            is Navigation.PlaceScreen ->
                {
                    placeAnalytics?.trackPlaceSelected(addressEvent.placeParams)
                    navigator.openPlace(addressEvent.place)
                }
            is Navigation.Contacts ->
                {
                    placeAnalytics?.trackPlaceViewed(addressEvent.placeParams)
                    phoneCaller.dial(addressEvent.phone)
                }
            is Navigation.Route ->
                {
                    placeAnalytics?.trackPlaceShared(addressEvent.placeParams)
                    mapsHelper.open(addressEvent.location)
                }
            is Navigation.ReservationScreen ->
                {
                    placeAnalytics?.trackPlaceBooked(addressEvent.placeParams)
                    navigator.openReservation(addressEvent.id)
                }
        }.exhaustive
    }

    private fun requestJallaVel() {
        // Enabling happens only through the callback passed to checkGeoNotifications.
        mainComponent.checkGeoNotifications { turnOnJallaVel() }
    }

    private fun turnOnJallaVel() {
        // Updates view-model state first, then schedules the background worker, then refreshes the
        // main component.
        viewModel.enableJallaVel()
        JallaVelWorker.schedule(requireContext())
        mainComponent.updateJallaVel()
    }
}
