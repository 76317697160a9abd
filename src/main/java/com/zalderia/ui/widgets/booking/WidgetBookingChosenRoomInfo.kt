/*
 * Shows the room a guest has already picked: the layout is inflated straight into this view, and
 * separate setters fill in the name, the current and old price, the photo and an optional delete
 * action, in any order.
 */
package com.zalderia.ui.widgets.booking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.zalderia.patriot.R
import app.ui.binding2.BookingChosenRoomInfoBinding
import app.ui2.setOldPriceStrikethrough
import app.ui2.setPriceText
import view.loadUrl

class WidgetBookingChosenRoomInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = BookingChosenRoomInfoBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setPriceInfo(name: String?, price: Double?, oldPrice: Double?) {
        binding.name.setText(name)
        binding.price.setPriceText(price)
        binding.oldPrice.setOldPriceStrikethrough(oldPrice, price)
    }

    fun setOnDeleteClickListener(onClicked: () -> Unit) {
        // The delete control is made visible only here, so a card that never gets a listener keeps
        // the visibility its layout gives it.
        binding.widgetBookingChosenRoomInfoDelete.isVisible = true
        binding.widgetBookingChosenRoomInfoDelete.setOnClickListener { onClicked() }
    }

    fun setImage(url: String?) {
        // Null becomes an empty string, and one placeholder serves for both loading and failure.
        binding.image.loadUrl(
            url.orEmpty(),
            placeholder = R.drawable.no_image_placeholder,
            error = R.drawable.no_image_placeholder
        )
    }
}
