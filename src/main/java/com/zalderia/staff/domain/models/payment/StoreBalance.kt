/*
 * Holds one account type's store balance, with optional available and total amounts and an
 * optional burn date, and carries it across Android parcels. writeToParcel and the parcel
 * constructor share one field order: the type name, a 0/1 presence flag before each nullable
 * amount, and then the serialized date.
 */
package com.zalderia.staff.domain.models.payment

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class StoreBalance(
    val accountType: AccountType,
    val availableAmount: Double? = 0.toDouble(),
    val amount: Double? = 0.toDouble(),
    val burnDate: Date? = null
) : Parcelable {
    /**
     * A flag of 0 gives null without reading a double. A type name that does not match any
     * AccountType makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        AccountType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readSerializable() as Date?
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountType.name)
        // A leading flag tells whether the nullable amount follows
        if (availableAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(availableAmount)
        }
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        // Date is Serializable, so a null burnDate goes through this call and comes back as null.
        parcel.writeSerializable(burnDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreBalance> {
        override fun createFromParcel(parcel: Parcel): StoreBalance {
            return StoreBalance(parcel)
        }

        override fun newArray(size: Int): Array<StoreBalance?> {
            return arrayOfNulls(size)
        }
    }

}
