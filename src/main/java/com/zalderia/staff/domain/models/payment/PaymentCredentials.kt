/*
 * Holds a login and password pair that is passed as a Parcel. Both strings are written in order
 * and read back in that same order. The !! in the constructor asserts that each string read back
 * is non-null, which holds for data written here because both fields are non-null Strings.
 */
package com.zalderia.staff.domain.models.payment

import android.os.Parcel
import android.os.Parcelable

data class PaymentCredentials(
    val login: String = "",
    val password: String = "",
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(login)
            writeString(password)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentCredentials> {
        override fun createFromParcel(parcel: Parcel): PaymentCredentials {
            return PaymentCredentials(parcel)
        }

        override fun newArray(size: Int): Array<PaymentCredentials?> {
            return arrayOfNulls(size)
        }
    }
}
