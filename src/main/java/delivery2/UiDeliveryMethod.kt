package delivery2

import app.ui.adapters.Identifiable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class UiDeliveryMethod(
	@StringRes val titleRes: Int,
	@DrawableRes val iconRes: Int,
	val onClick: () -> Unit
) : Identifiable {
	/**
	 * The id reuses titleRes, so every method in one list needs a distinct title.
	 */
	override val id: Int
		get() = titleRes
}
