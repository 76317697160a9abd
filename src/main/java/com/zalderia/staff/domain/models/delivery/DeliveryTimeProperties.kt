/*
 * Combines a text time window with a delivery time and a minimum order sum.
 */
package com.zalderia.staff.domain.models.delivery

data class DeliveryTimeProperties(
	val startTime: String = "",
	val endTime: String = "",
	val deliveryTime: Int = 0,
	val minOrderSum: Int = 0,
) {

	/**
	 * A null WorkTime, a null from or to, or null properties each become an empty string or zero.
	 */
	constructor(time: DeliveryTypedWorkTime.WorkTime?, properties: DeliveryZoneProperties?) : this(
		startTime = time?.from.orEmpty(),
		endTime = time?.to.orEmpty(),
		deliveryTime = properties?.deliveryTime ?: 0,
		minOrderSum = properties?.minOrderSum ?: 0
	)

}
