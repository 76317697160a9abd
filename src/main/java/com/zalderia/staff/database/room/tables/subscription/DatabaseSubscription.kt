package com.zalderia.staff.database.room.tables.subscription

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.zalderia.staff.domain.models.subscription.Subscription
import com.zalderia.staff.domain.models.subscription.Tariff
import app.mapper.toTariff
import subscription.SubscriptionResponse

@Entity(
    tableName = "subscription",
    foreignKeys = [
        ForeignKey(
            entity = DatabaseTariff::class,
            parentColumns = ["id"],
            childColumns = ["tariff"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class DatabaseSubscription(
    @PrimaryKey @ColumnInfo(name = "id") val id: Int? = ID_SUBSCRIPTION,
    @ColumnInfo(name = "is_active") val isActive: Boolean,
    @ColumnInfo(name = "start_date")val startDate: String,
    @ColumnInfo(name = "end_date") val endDate: String,
    @Embedded @ColumnInfo(name = "tariff") val tariff: Tariff
) {

    companion object {
        /**
         * Default primary key, used whenever the primary constructor is called without an id.
         */
        const val ID_SUBSCRIPTION = 1
    }

    /**
     * The id is passed as null, not ID_SUBSCRIPTION. Each absent field gets a fallback, so a
     * response with no tariff stores Tariff().
     */
    constructor(subscription: SubscriptionResponse) : this(
        null,
        subscription.isActive ?: false,
        subscription.startDate ?: "",
        subscription.endDate ?: "",
        subscription.tariff?.toTariff() ?: Tariff()
    )

    /**
     * The tariff object is passed through unchanged.
     */
    fun toDomain(): Subscription = Subscription(
        isActive = isActive,
        startDate = startDate,
        endDate = endDate,
        tariff = tariff
    )

}
