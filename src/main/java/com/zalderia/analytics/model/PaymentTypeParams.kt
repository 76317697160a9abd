/*
 * Holds a required payment type string and moves it through an Android Parcel.
 */
package com.zalderia.analytics.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentTypeParams(
    val paymentType: String
): Parcelable {
    /**
     * The non-null assertion throws a NullPointerException if the parcel yields null here, since
     * paymentType cannot hold null.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentTypeParams> {
        override fun createFromParcel(parcel: Parcel): PaymentTypeParams {
            return PaymentTypeParams(parcel)
        }

        override fun newArray(size: Int): Array<PaymentTypeParams?> {
            return arrayOfNulls(size)
        }
    }
}
