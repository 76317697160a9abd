package com.zalderia.staff.database.room.tables.subscription

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalderia.staff.domain.models.subscription.Tariff

@Entity(tableName = "tariff")
data class DatabaseTariff(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "price") val price: String,
    @ColumnInfo(name = "duration") val duration: Int,
    @ColumnInfo(name = "conditions") val conditions: String,
    @ColumnInfo(name = "percent") val percent: Int?,
    @ColumnInfo(name = "subscription_type") val subscriptionType: Int,
    @ColumnInfo(name = "measurement_type") val unitMeasurement: Int,
) {

    /**
     * Ordinals follow enum declaration order, so reordering either enum changes what stored codes
     * mean.
     */
    constructor(tariff: Tariff) : this(tariff.id, tariff.price, tariff.duration,tariff.conditions, tariff.percent, tariff.subscriptionType.ordinal, tariff.unitMeasurement.ordinal)

    /**
     * The id is kept and percent stays nullable in both directions.
     */
    fun toDomain() = Tariff(
        id = id,
        price = price,
        duration = duration,
        conditions = conditions,
        percent = percent,
        subscriptionType = Tariff.convertCode(subscriptionType),
        unitMeasurement = Tariff.convertMeasurementTypeCode(unitMeasurement)
    )

}
