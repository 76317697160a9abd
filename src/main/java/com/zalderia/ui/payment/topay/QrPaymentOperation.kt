/*
 * Carries the result of a QR payment, including its bonus changes, between Android components as a
 * Parcelable. Both classes write each nullable number as an int flag, 0 for null or 1 followed by
 * the value, while strings go straight through writeString. The nested BonusesChanges is written
 * inline into the same parcel rather than as a separate parcelable. Because of that, the outer
 * CREATOR must call its CREATOR at exactly the same point in the read order. Any change to field
 * order or encoding has to be mirrored in both writeToParcel and createFromParcel.
 */
package com.zalderia.ui.payment.topay

import android.os.Parcel
import android.os.Parcelable

data class QrPaymentOperation(
    val placeTitle: String? = null,
    val placeAddress: String? = null,
    val bonusesChanges: BonusesChanges,
    val leftToPay: Double? = null,
    val date: String? = null,
    val time: String? = null,
    val operationCode: Long? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(placeTitle)
        parcel.writeString(placeAddress)
        // Written in place with no class name, so reading it back depends on
        // BonusesChanges.CREATOR being called right after the two strings.
        bonusesChanges.writeToParcel(parcel, flags)
        // For example, leftToPay 12.5 writes 1 then 12.5, while null writes only 0, so the reader
        // must not consume a double in that case.
        if (leftToPay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(leftToPay)
        }
        parcel.writeString(date)
        parcel.writeString(time)
        if (operationCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(operationCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QrPaymentOperation> {
            // Reads in the same order writeToParcel wrote. Any nonzero flag counts as present, and
            // a flag of 0 yields null without reading a value.
            override fun createFromParcel(parcel: Parcel): QrPaymentOperation =
                QrPaymentOperation(
                    parcel.readString(),
                    parcel.readString(),
                    BonusesChanges.CREATOR.createFromParcel(parcel),
                    parcel.readInt().takeIf { it != 0 }?.run { parcel.readDouble() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.run { parcel.readLong() }
                )

            override fun newArray(size: Int): Array<QrPaymentOperation?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds this payment's bonus figures. Its leftToPay is a separate field from the outer class's
     * leftToPay, and each one is written by its own writeToParcel.
     */
    data class BonusesChanges(
        val billSum: Double? = null,
        val earn: Double? = null,
        val spend: Double? = null,
        val spendGlobal: Double? = null,
        val spendComplimentary: Double? = null,
        val spendBirthday: Double? = null,
        val leftToPay: Double? = null
    ) : Parcelable {

        /**
         * Writes seven flag-and-value pairs in declaration order, billSum first and leftToPay
         * last, so an instance with every field null produces seven zero ints.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (billSum == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(billSum)
            }
            if (earn == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(earn)
            }
            if (spend == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(spend)
            }
            if (spendGlobal == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(spendGlobal)
            }
            if (spendComplimentary == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(spendComplimentary)
            }
            if (spendBirthday == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(spendBirthday)
            }
            if (leftToPay == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(leftToPay)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BonusesChanges> {
                // Reads the seven pairs by position, so the argument order here must match both
                // the constructor and the write order above.
                override fun createFromParcel(parcel: Parcel): BonusesChanges =
                    BonusesChanges(
                        parcel.readInt().takeIf { it != 0 }?.run { parcel.readDouble() },
                        parcel.readInt().takeIf { it != 0 }?.run { parcel.readDouble() },
                        parcel.readInt().takeIf { it != 0 }?.run { parcel.readDouble() },
                        parcel.readInt().takeIf { it != 0 }?.run { parcel.readDouble() },
                        parcel.readInt().takeIf { it != 0 }?.run { parcel.readDouble() },
                        parcel.readInt().takeIf { it != 0 }?.run { parcel.readDouble() },
                        parcel.readInt().takeIf { it != 0 }?.run { parcel.readDouble() }
                    )

                override fun newArray(size: Int): Array<BonusesChanges?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
