/*
 * Pairs a last-push Date with a mutable Int list that can be changed in place.
 */
package com.zalderia.staff.domain.models.push

import java.util.Date

data class JallaVelNotificationStatus(
    val lastPushTime: Date,
    val placesPushedToday: MutableList<Int>,
)
