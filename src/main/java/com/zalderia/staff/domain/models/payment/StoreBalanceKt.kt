/*
 * Returns the available amount of the first GLOBAL balance, or 0.0 when there is none or it is
 * null.
 */
@file:JvmName("StoreBalanceKt")

package com.zalderia.staff.domain.models.payment

fun List<StoreBalance>.getGlobalAvailableBonuses() = firstOrNull { it.accountType == AccountType.GLOBAL }?.availableAmount ?: 0.0
