/*
 * Pairs a list of cart goods with a retail point id that may be null.
 */
package com.zalderia.staff.domain.models.delivery

data class DeliveryCartResult(val goods: List<DeliveryBasketGood>, val retailPointId: Long?)
