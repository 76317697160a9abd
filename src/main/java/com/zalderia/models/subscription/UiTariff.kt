/*
 * Describes one subscription tariff shown in the UI together with the action to run when it is
 * clicked. Equality and hashing are written by hand over id, price, duration, conditions and unit.
 * Parcel writing and reading go through writeToParcel and the CREATOR companion in a matching
 * field order.
 */
package com.zalderia.models.subscription

import android.os.Parcel
import android.os.Parcelable
import app.tariff.units.PeriodUnit
import app.ui.adapters.Identifiable
import java.io.Serializable

data class UiTariff(
    override val id: Int,
    val price: Double,
    val duration: Int,
    val conditions: String,
    val unitMeasurement: PeriodUnit,
    val onClicked: () -> Unit
) : Identifiable, Parcelable {

    companion object CREATOR : Parcelable.Creator<UiTariff> {
        /**
         * Reads id, price, duration, conditions, unit and callback in the same order writeToParcel
         * writes them. The unit is restored by enum name through PeriodUnit.valueOf, which throws
         * on an unknown name.
         */
        override fun createFromParcel(parcel: Parcel): UiTariff {
            return UiTariff(
                id = parcel.readInt(),
                price = parcel.readDouble(),
                duration = parcel.readInt(),
                conditions = parcel.readString()!!,
                unitMeasurement = PeriodUnit.valueOf(parcel.readString()!!),
                onClicked = parcel.readSerializable() as () -> Unit
            )
        }

        override fun newArray(size: Int): Array<UiTariff?> {
            return arrayOfNulls(size)
        }
    }

    // onClicked is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UiTariff
        if (id != other.id) return false
        if (price != other.price) return false
        if (duration != other.duration) return false
        if (conditions != other.conditions) return false
        return unitMeasurement == other.unitMeasurement
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier fold over the same five fields that equals compares, so
        // equal tariffs always hash alike. For example, id 2 starts at 2, and the next step gives
        // 62 plus the price hash.
        var result = id
        result = 31 * result + price.hashCode()
        result = 31 * result + duration
        result = 31 * result + conditions.hashCode()
        result = 31 * result + unitMeasurement.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeDouble(price)
        writeInt(duration)
        writeString(conditions)
        writeString(unitMeasurement.name)
        writeSerializable(onClicked as Serializable)
    }
}
