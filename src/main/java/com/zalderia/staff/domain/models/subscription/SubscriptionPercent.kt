/*
 * Pairs a maximum and a current value, both held as strings.
 */
package com.zalderia.staff.domain.models.subscription

import androidx.annotation.Keep

@Keep
data class SubscriptionPercent(val max: String, val current: String)
