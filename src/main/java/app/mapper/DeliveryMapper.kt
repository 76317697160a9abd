/*
 * Converts between the delivery3 API types and the delivery domain models in both directions.
 * Response mappers replace missing values with empty strings, zeros, empty lists, a default
 * Address or the current time. They parse price strings into BigDecimal and match type names to
 * enum constants, dropping names that match none. Request mappers copy domain fields across
 * unchanged, and toDeliveryType and toDtoDeliveryType translate delivery types each way.
 */
package app.mapper

import com.zalderia.staff.domain.models.delivery.DeliveryBasketGood
import com.zalderia.staff.domain.models.delivery.DeliveryBasketGoodData
import com.zalderia.staff.domain.models.delivery.DeliveryCartResult
import com.zalderia.staff.domain.models.delivery.DeliveryCompleteOrderResult
import com.zalderia.staff.domain.models.delivery.DeliveryGood
import com.zalderia.staff.domain.models.delivery.DeliveryMapFeature
import com.zalderia.staff.domain.models.delivery.DeliveryOrder
import com.zalderia.staff.domain.models.delivery.DeliveryOrderResult
import com.zalderia.staff.domain.models.delivery.DeliveryPoint
import com.zalderia.staff.domain.models.delivery.DeliveryRangeProperties
import com.zalderia.staff.domain.models.delivery.DeliveryTypedWorkTime
import com.zalderia.staff.domain.models.delivery.DeliveryZoneProperties
import com.zalderia.staff.domain.models.delivery.DeliveryAddress
import com.zalderia.staff.domain.models.place.Address
import delivery3.DeliveryAddressRequest
import delivery3.DeliveryCartGoodRequest
import delivery3.DeliveryCartGoodResponse
import delivery3.DeliveryCartResponse
import delivery3.DeliveryGoodResponse
import delivery3.DeliveryMapFeaturesResponse
import delivery3.DeliveryOrderRequest
import delivery3.DeliveryOrderResponse
import delivery3.DeliveryPointResponse
import delivery3.DeliveryRangeResponse
import delivery3.DeliveryZonePropertiesResponse
import delivery3.TypedWorkTimeResponse
import java.math.BigDecimal
import java.util.Date

/**
 * Keeps only id, uniqueId and count; toGoodDto then drops uniqueId too, so a cart request carries
 * just id and count.
 */
internal fun DeliveryBasketGood.toBasketGoodData(): DeliveryBasketGoodData {
    return DeliveryBasketGoodData(
        id = this.id,
        uniqueId = this.uniqueId,
        count = this.count
    )
}

/**
 * id comes from the cart line, while uniqueId comes from the nested good's _id. Prices are parsed
 * with BigDecimal: a missing price counts as 0 and a missing old price stays null. A non-numeric
 * string throws NumberFormatException, which nothing here catches.
 */
internal fun DeliveryCartGoodResponse.toBasketGood(): DeliveryBasketGood {
    return DeliveryBasketGood(
        id = this.id,
        uniqueId = this.good._id,
        name = this.good.name.orEmpty(),
        imageUrl = this.good.imageUrl.orEmpty(),
        price = BigDecimal(this.good.price ?: "0"),
        oldPrice = this.good.oldPrice?.let { BigDecimal(it) },
        count = this.count
    )
}

/**
 * A missing goods list becomes an empty list, so callers never get null goods; retailPointId is
 * passed through.
 */
internal fun DeliveryCartResponse.toCartResult(): DeliveryCartResult {
    return DeliveryCartResult(
        goods = goods?.map { it.toBasketGood() } ?: emptyList(),
        retailPointId = retailPointId
    )
}

/**
 * weight, duration and limitation turn blank text into null, while the other text fields turn null
 * into an empty string. For example, weight "  " gives null and a null description gives "".
 * price, oldPrice and discount parse the same way as in toBasketGood.
 */
internal fun DeliveryGoodResponse.toDeliveryGood(): DeliveryGood {
    return DeliveryGood(
        id = this.id.orEmpty(),
        _id = this._id,
        name = this.name.orEmpty(),
        weight = this.weight?.takeUnless { it.isBlank() },
        imageUrl = this.imageUrl.orEmpty(),
        description = this.description.orEmpty(),
        categories = this.categories.orEmpty(),
        categoriesId = this.categoriesId.orEmpty(),
        price = BigDecimal(this.price ?: "0"),
        oldPrice = this.oldPrice?.let { BigDecimal(it) },
        discount = this.discount?.let { BigDecimal(it) },
        discountPercent = this.discountPercent,
        duration = this.duration?.takeUnless { it.isBlank() },
        limitation = this.limitation?.takeUnless { it.isBlank() }
    )
}

// The response's geometry and style are not converted; an empty feature is returned.
internal fun DeliveryMapFeaturesResponse.toMapFeature(): DeliveryMapFeature {
    return DeliveryMapFeature(
        coordinates = emptyList(),
        fillColor = "",
        fillOpacity = 0.0,
        strokeColor = "",
        strokeOpacity = 0.0,
        strokeWidth = 0
    )
}

/**
 * The when covers all four constants as an expression, so adding a constant to the request enum
 * stops this from compiling until a branch is added; toDtoDeliveryType is the inverse.
 */
internal fun DeliveryOrderRequest.DeliveryType.toDeliveryType(): DeliveryOrder.DeliveryType {
    return when (this) {
        DeliveryOrderRequest.DeliveryType.DELIVERY -> DeliveryOrder.DeliveryType.DELIVERY
        DeliveryOrderRequest.DeliveryType.PICK_UP -> DeliveryOrder.DeliveryType.PICKUP
        DeliveryOrderRequest.DeliveryType.IN_RETAIL_POINT -> DeliveryOrder.DeliveryType.IN_RETAIL
        DeliveryOrderRequest.DeliveryType.ROOM_DELIVERY -> DeliveryOrder.DeliveryType.ROOM_DELIVERY
    }
}

/**
 * Each absent number becomes 0, the rating 0.0, the address a default Address and each list an
 * empty list.
 */
internal fun DeliveryPointResponse.toDeliveryPoint(): DeliveryPoint {
    return DeliveryPoint(
        id = id ?: 0,
        categoryId = categoryId ?: 0,
        networkId = networkId ?: 0,
        address = address?.toAddress() ?: Address(),
        title = title.orEmpty(),
        rating = rating ?: 0.0,
        phone = phone.orEmpty(),
        images = images ?: emptyList(),
        pointType = pointType?.mapNotNull { typeName ->
            try {
                // valueOf matches names exactly, including case. An unknown name throws
                // IllegalArgumentException, and mapNotNull drops that entry instead of failing the
                // whole point.
                DeliveryPoint.PointType.valueOf(typeName)
            } catch (ex: IllegalArgumentException) {
                null
            }
        } ?: emptyList(),
        deliveryTypes = delivery
            ?.mapNotNull { typeName ->
                try {
                    // Server names go through the request enum and then toDeliveryType. Example:
                    // ["PICK_UP", "pickup", "X"] gives [PICKUP], since the last two match no
                    // constant exactly.
                    DeliveryOrderRequest.DeliveryType.valueOf(typeName).toDeliveryType()
                } catch (ex: IllegalArgumentException) {
                    null
                }
            }
            ?: emptyList()
    )
}

/**
 * When DateUtils.parseDateTime returns null for either time, the current moment is used in its
 * place.
 */
internal fun DeliveryRangeResponse.toRangeProperties(): DeliveryRangeProperties {
    return DeliveryRangeProperties(
        startTime = DateUtils.parseDateTime(this.startTime) ?: Date(),
        endTime = DateUtils.parseDateTime(this.endTime) ?: Date()
    )
}

/**
 * Each delivery type's from/to window is copied only when present; an absent type stays null
 * rather than getting a default window.
 */
internal fun TypedWorkTimeResponse.toTypedWorkTime(): DeliveryTypedWorkTime {
    return DeliveryTypedWorkTime(
        delivery = delivery?.let { DeliveryTypedWorkTime.WorkTime(it.from, it.to) },
        inRetailPoint = inRetailPoint?.let { DeliveryTypedWorkTime.WorkTime(it.from, it.to) },
        pickUp = pickUp?.let { DeliveryTypedWorkTime.WorkTime(it.from, it.to) },
        roomDelivery = roomDelivery?.let { DeliveryTypedWorkTime.WorkTime(it.from, it.to) }
    )
}

/**
 * Both values are converted with toInt and default to 0 when absent; the response's orderMinSum
 * feeds minOrderSum.
 */
internal fun DeliveryZonePropertiesResponse.toZoneProperties(): DeliveryZoneProperties {
    return DeliveryZoneProperties(
        deliveryTime = deliveryTime?.toInt() ?: 0,
        minOrderSum = orderMinSum?.toInt() ?: 0
    )
}

/**
 * Reads the same response type as toOrderResult but keeps chequeUrl instead of formUrl.
 */
internal fun DeliveryOrderResponse.toCompleteOrderResult(): DeliveryCompleteOrderResult {
    return DeliveryCompleteOrderResult(
        orderId = orderId,
        chequeUrl = chequeUrl
    )
}

internal fun DeliveryOrderResponse.toOrderResult(): DeliveryOrderResult {
    return DeliveryOrderResult(
        orderId = orderId,
        formUrl = formUrl
    )
}

/**
 * Copies every field straight across with no defaults, unlike the response mappers above.
 */
internal fun DeliveryAddress.toAddressDto(): DeliveryAddressRequest {
    return DeliveryAddressRequest(
        city = city,
        location = location,
        entrance = entrance,
        floor = floor,
        apartment = apartment,
        code = code,
        coordinates = coordinates
    )
}

internal fun DeliveryBasketGoodData.toGoodDto(): DeliveryCartGoodRequest {
    return DeliveryCartGoodRequest(
        id = id,
        count = count
    )
}

/**
 * This is the inverse of toDeliveryType: PICKUP goes back to PICK_UP and IN_RETAIL to
 * IN_RETAIL_POINT.
 */
internal fun DeliveryOrder.DeliveryType.toDtoDeliveryType(): DeliveryOrderRequest.DeliveryType {
    return when(this) {
        DeliveryOrder.DeliveryType.DELIVERY -> DeliveryOrderRequest.DeliveryType.DELIVERY
        DeliveryOrder.DeliveryType.PICKUP -> DeliveryOrderRequest.DeliveryType.PICK_UP
        DeliveryOrder.DeliveryType.IN_RETAIL -> DeliveryOrderRequest.DeliveryType.IN_RETAIL_POINT
        DeliveryOrder.DeliveryType.ROOM_DELIVERY -> DeliveryOrderRequest.DeliveryType.ROOM_DELIVERY
    }
}
