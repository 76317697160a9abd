package app.popup

import app.review.rating.RateAddingItem
import com.zalderia.ui.main.MainActivityViewModel

/*
 * The rating prompt's data under the names the bottom sheet reads.
 */

val MainActivityViewModel.RatePlaceData.title: String get() = getTitle()

val MainActivityViewModel.RatePlaceData.address: String get() = getAddress()

val MainActivityViewModel.RatePlaceData.listQuestion: List<RateAddingItem> get() = getListQuestion()
