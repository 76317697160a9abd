package app.popup

import app.review.rating.RateAddingItem
import app.ui.adapter.CheckableItemAdapter
import com.zalderia.ui.widgets.rate.RateWidget

/**
 * The names the rate sheet uses for the adapter's list and the rating widget's reset.
 */
fun CheckableItemAdapter.setItems(items: List<RateAddingItem>) = submitList(items)

fun RateWidget.reset() = resetStars()
