/*
 * Gives the basket rows and the booking room widget the names their callers use. Each property or
 * function forwards straight to an existing binding view, getter or setter of the same type and
 * adds no logic, so the wrapped member's behaviour, nulls included, carries through unchanged.
 */
package app.basket

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.ui.binding2.ItemBasketGoodBinding
import com.zalderia.ui.booking.main.model.UiBookingShortRoomInfo
import com.zalderia.ui.widgets.booking.WidgetBookingChosenRoomInfo

// The names the basket rows read their views and data by.

val ItemBasketGoodBinding.itemBasketImage: ImageView get() = image
val ItemBasketGoodBinding.itemBasketPrice: TextView get() = price
val ItemBasketGoodBinding.itemBasketTotalPrice: TextView get() = totalPrice
val ItemBasketGoodBinding.itemBasketGroupTotal: Group get() = totalGroup

val UiBookingShortRoomInfo.imageUrl: String? get() = getImageUrl()
val UiBookingShortRoomInfo.roomName: String get() = getRoomName()
val UiBookingShortRoomInfo.price: Double? get() = getPrice()
val UiBookingShortRoomInfo.oldPrice: Double? get() = getOldPrice()

fun WidgetBookingChosenRoomInfo.setImageUrl(url: String?) = setImage(url)

/**
 * Name, price and old price reach setPriceInfo together in one call, in that order; null values
 * pass through as given.
 */
fun WidgetBookingChosenRoomInfo.setRoomInfo(name: String?, price: Double?, oldPrice: Double?) = setPriceInfo(name, price, oldPrice)
