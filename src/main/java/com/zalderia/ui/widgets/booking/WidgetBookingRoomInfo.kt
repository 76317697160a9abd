/*
 * Builds a bookable room card whose image and add button can be switched off through layout
 * attributes, then filled by callers with counts, name, starting price, photo and amenity icons.
 * Each numeric field is turned into localized text only when it is present; a null value is passed
 * on as null. Amenities are rebuilt as tinted icons added to a container view on each call.
 */
package com.zalderia.ui.widgets.booking

import app.ui.amenities.UiPriorityAmenity
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zalderia.patriot.R
import app.ui.binding2.BookingRoomInfoBinding
import app.text.formatWithThousands
import app.ui2.setTextOrHideGone
import app.ui.utils.dpToPxRounded
import app.ui.utils.getQuantityString2
import view.hide
import view.loadUrl
import view.show

class WidgetBookingRoomInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = BookingRoomInfoBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * When the view is made in code, attrs is null and both defaults stay true.
     */
    init {
        // Both parts are shown unless the layout attributes say otherwise
        var showRoomImage = true
        var addButtonVisible = true
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WidgetBookingRoomInfo)
            showRoomImage = typedArray.getBoolean(
                R.styleable.WidgetBookingRoomInfo_widget_booking_room_show_room_image,
                true
            )
            addButtonVisible = typedArray.getBoolean(
                R.styleable.WidgetBookingRoomInfo_widget_booking_room_add_button_visible,
                true
            )
            // The typed array must be recycled once both flags are read.
            typedArray.recycle()
        }

        binding.itemBookingRoomImage.isVisible = showRoomImage
        binding.itemBookingBtnAdd.isVisible = addButtonVisible
    }

    fun setOnAddClickListener(onClicked: () -> Unit) {
        binding.itemBookingBtnAdd.setOnClickListener { onClicked() }
    }

    fun bindRoomInfo(
        seats: Int?, roomCount: Int?, roomSize: Int?,
        roomName: String?, price: Double?
    ) {
        // For seats = 3 the text is the s_s format of "3" and the plural chosen for 3; for null no
        // string is built and null is handed on.
        binding.seatsCount.setTextOrHideGone(seats?.let {
            binding.root.context.getString(
                R.string.s_s,
                it.toString(),
                binding.root.context.getQuantityString2(R.plurals.plurals_to_seats, it)
            )
        })
        binding.roomCount.setTextOrHideGone(roomCount?.let {
            binding.root.context.getString(
                R.string.s_s,
                it.toString(),
                binding.root.context.getQuantityString2(R.plurals.plurals_rooms, it)
            )
        })
        // The size goes into the format as an Int argument, not as a string.
        binding.roomSize.setTextOrHideGone(roomSize?.let {
            binding.root.context.getString(R.string.booking_room_size, it)
        })
        // The name is assigned directly, so a null clears the text instead of going through
        // setTextOrHideGone like the other fields.
        binding.roomName.text = roomName
        binding.price.setTextOrHideGone(price?.let {
            binding.root.context.getString(R.string.form_price_from, it.formatWithThousands())
        })
    }

    fun setImage(url: String?) {
        binding.itemBookingRoomImage.loadUrl(
            url.orEmpty(),
            placeholder = R.drawable.no_image_placeholder,
            error = R.drawable.no_image_placeholder
        )
    }

    /**
     * An empty list only hides the container and leaves any earlier icons in it; a non-empty list
     * clears them first, so repeated calls do not pile up icons.
     */
    fun setAmenities(priorityAmenities: List<UiPriorityAmenity>) {
        if (priorityAmenities.isNotEmpty()) {
            binding.itemBookingRoomAmenities.removeAllViews()
            binding.itemBookingRoomAmenities.show()
            priorityAmenities.forEach { item ->
                val icon = ImageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Each icon gets the same rounded 4 dp margin on all four sides.
                        dpToPxRounded(4).let { setMargins(it, it, it, it) }
                    }
                    setImageDrawable(ContextCompat.getDrawable(context, item.iconRes))
                    // Icons are tinted with the app_white color, whatever their drawable's own
                    // color.
                    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.app_white))
                }
                binding.itemBookingRoomAmenities.addView(icon)
            }
        } else {
            binding.itemBookingRoomAmenities.hide()
        }
    }

    companion object
}
