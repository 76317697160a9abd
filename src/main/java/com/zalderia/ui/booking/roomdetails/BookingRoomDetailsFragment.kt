/*
 * Shows one room type: an image pager, room info, description and price, a row of amenity chips,
 * and a list of amenity categories. Tapping a category opens a bottom sheet of its amenities. The
 * view model is built from the roomTypeId navigation argument and publishes three flows.
 * initObservers collects each flow while the fragment is started, and one inner collector class
 * per flow writes to the view binding. initViews wires the toolbar back button to pop the back
 * stack and the price button to open booking for the group and room type.
 */
package com.zalderia.ui.booking.roomdetails

import app.ui.adapters.ImagePagerAdapter
import app.ui.amenities.UiCategoryAmenity
import app.ui.amenities.UiPriorityAmenity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.balance.BalanceListAdapter
import app.ui.balance.BottomSheetListAdapter
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.booking.room.BookingRoom
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.ui.binding2.BottomSheetBookingAmenitiesBinding
import app.ui.binding2.BookingDetailsBinding as FragmentBookingRoomDetailsBinding
import kotlinx.coroutines.flow.FlowCollector
import app.lifecycle.launchOnStarted
import app.booking.navigation.BookingRoomDetailsFragmentArgs
import app.payments2.BaseFragment
import app.popup.showBottomSheetOnLayout
import app.ui.applyToolbarInsets
import by.kirich1409.viewbindingdelegate.viewBinding
import bindingutils.emptyVbCallback

class BookingRoomDetailsFragment : BaseFragment(R.layout.fragment_booking_room_details) {

	/**
	 * Binds the fragment's existing root view, so the binding is usable only while that view
	 * exists; requireView throws otherwise.
	 */
	private val bindingDelegate = viewBinding({ fragment: Fragment -> FragmentBookingRoomDetailsBinding.bind(fragment.requireView()) }, emptyVbCallback())
	private val binding: FragmentBookingRoomDetailsBinding
		get() = bindingDelegate.getValue(this, ::binding)

	private val argsDelegate by navArgs<BookingRoomDetailsFragmentArgs>()
	private val args get() = argsDelegate

	/**
	 * The factory reads args only when the view model is first created, so the navigation
	 * arguments must be present by then.
	 */
	private val viewModelDelegate by viewModels<BookingRoomDetailsViewModel> {
		BookingRoomDetailsViewModel.ViewModelFactory(args.roomTypeId)
	}
	override val viewModel get() = viewModelDelegate

	/**
	 * Holds only the most recently shown sheet, since each category tap overwrites it; onStop
	 * dismisses just that one.
	 */
	private var bottomSheetDialog: BottomSheetDialog? = null

	/**
	 * One adapter is shared by every sheet: each category tap re-attaches it to the new sheet's
	 * recycler and replaces its list.
	 */
	private val amenitiesAdapter = BalanceListAdapter()
	private val categoryAdapter = BottomSheetListAdapter { category, amenities ->
		val bindingSheet = BottomSheetBookingAmenitiesBinding.inflate(layoutInflater, null, false)
		bindingSheet.categoryName.setText(category)
		val recycler = bindingSheet.amenitiesRecycler
		amenitiesAdapter.attachTo(recycler)
		amenitiesAdapter.submitList(amenities)
		bottomSheetDialog = showBottomSheetOnLayout(bindingSheet)
	}

	override fun onStop() {
		bottomSheetDialog?.dismiss()

		super.onStop()
	}

	override fun initObservers() {
		// Collecting a flow suspends, so each flow gets its own launch; otherwise the first
		// collect would stop the later two from starting.
		launchOnStarted { viewModel.roomFlow.collect(RoomInfoCollector()) }
		launchOnStarted { viewModel.itemsFlow.collect(ChipsCollector()) }
		launchOnStarted { viewModel.pricesFlow.collect(AmenitiesCollector()) }
	}

	private fun inflateAmenityChip(parent: ChipGroup, text: String, @DrawableRes icon: Int) {
		// The chip is inflated without attaching, so it takes the parent's layout params, and is
		// then added explicitly below.
		val chip = layoutInflater.inflate(R.layout.widget_booking_amenity_chip, parent, false) as Chip
		chip.setText(text)
		chip.setChipIconResource(icon)
		parent.addView(chip)
	}

	override fun initViews() {
		with(binding) {
			appBar.applyToolbarInsets(bookingDetailsToolbar)
			bookingDetailsToolbar.setNavigationOnClickListener(::onBackClicked)

			categoryAdapter.attachTo(recycler)

			priceButton.setOnClickListener(::onBookClicked)
		}
	}

	private inner class RoomInfoCollector : FlowCollector<BookingRoom?> {
		override suspend fun emit(room: BookingRoom?) {
			// Null emissions are ignored, leaving whatever was shown before.
			if (room != null) {
				ImagePagerAdapter(room.images, true)
					.bindIndicator(binding.imagesPager, binding.imagesIndicator)

				with(binding) {
					roomInfo.bindRoomInfo(
						room.occupancy,
						room.roomsQuantity,
						room.sizeMetre,
						room.name,
						room.minPrice?.toDouble()
					)
					bookingDetailsToolbar.title = room.name
					description.setText(room.description)
					priceButton.setPrice(room.minPrice?.toDouble())
				}
			}
		}
	}

	private inner class ChipsCollector : FlowCollector<List<UiPriorityAmenity>> {
		override suspend fun emit(value: List<UiPriorityAmenity>) {
			// Clearing first makes each emission replace the chips instead of appending; an empty
			// list leaves the group empty.
			binding.chipGroup.removeAllViews()
			for (amenity in value) {
				inflateAmenityChip(binding.chipGroup, amenity.text, amenity.iconRes)
			}
		}
	}

	private inner class AmenitiesCollector : FlowCollector<List<UiCategoryAmenity>> {
		override suspend fun emit(amenities: List<UiCategoryAmenity>) {
			categoryAdapter.submitList(amenities)
		}
	}

	private fun onBackClicked(view: View) {
		findNavController().popBackStack()
	}

	private fun onBookClicked(view: View) {
		// Both ids come from the navigation arguments that opened this screen.
		navigator.openBooking(args.groupId, args.roomTypeId)
	}
}
