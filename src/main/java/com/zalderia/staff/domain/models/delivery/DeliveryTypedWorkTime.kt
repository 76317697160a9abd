/*
 * Groups optional from/to time pairs for four service kinds; any pair or bound may be null.
 */
package com.zalderia.staff.domain.models.delivery

data class DeliveryTypedWorkTime(
	val delivery: WorkTime?,
	val pickUp: WorkTime?,
	val inRetailPoint: WorkTime?,
	val roomDelivery: WorkTime?,
) {

	data class WorkTime(
		val from: String?,
		val to: String?,
	)

}
