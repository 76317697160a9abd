package com.zalderia.staff.database.room.tables.subscription

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The single column is the id of the tariff put in the basket.
 */
@Entity(tableName = "subscriptionBasketTable")
data class DatabaseSubscriptionBasket(
    @PrimaryKey
    val id: Long
)
