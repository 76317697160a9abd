/*
 * Carries one account type's earned and spent amounts through an Android Parcel as the type name
 * followed by two doubles, which the parcel constructor reads back in the same order.
 */
package com.zalderia.staff.domain.models.payment

import android.os.Parcel
import android.os.Parcelable

data class AccountChangesItem(
    val accountType: AccountType,
    val earn: Double = 0.0,
    val spend: Double = 0.0
) : Parcelable {
    /**
     * AccountType.valueOf throws if the stored name matches no AccountType constant.
     */
    constructor(parcel: Parcel) : this(
        accountType = AccountType.valueOf(parcel.readString()!!),
        earn = parcel.readDouble(),
        spend = parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountType.name)
        parcel.writeDouble(earn)
        parcel.writeDouble(spend)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountChangesItem> {
        override fun createFromParcel(parcel: Parcel): AccountChangesItem {
            return AccountChangesItem(parcel)
        }

        override fun newArray(size: Int): Array<AccountChangesItem?> {
            return arrayOfNulls(size)
        }
    }
}
