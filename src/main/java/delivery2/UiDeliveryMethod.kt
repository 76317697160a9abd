/*
 * Describes one delivery method card: title and icon resource ids plus the click action the
 * adapter runs.
 */
package delivery2

import app.ui.adapters.Identifiable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class UiDeliveryMethod(
	@StringRes val titleResId: Int,
	@DrawableRes val imageResId: Int,
	val onClick: () -> Unit
) : Identifiable {
	// The names the methods adapter reads.
	val titleRes: Int get() = titleResId
	val iconRes: Int get() = imageResId

	/**
	 * The title resource doubles as the diff identity, so two methods with the same title count as
	 * one item.
	 */
	override val id: Int
		get() = titleRes
}
