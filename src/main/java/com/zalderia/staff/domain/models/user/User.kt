/*
 * A mutable user record that Android can pass between components as a Parcelable. writeToParcel
 * flattens the fields in declaration order. The nested Creator, exposed through the CREATOR field,
 * reads them back in that same order to rebuild a User.
 */
package com.zalderia.staff.domain.models.user

import android.os.Parcel
import android.os.Parcelable

data class User(
    var internalId: Long? = null,
    var firstName: String = "",
    var surName: String = "",
    var phoneNumber: String = "",
    var birthday: String = "",
    var email: String = "",
    var hasPlasticCard: Boolean = false,
    var plasticCardNumber: String = "",
    var rrn: String = ""
) : Parcelable {

    class Creator : Parcelable.Creator<User> {

        /**
         * Reads must follow writeToParcel's order exactly, or values land in the wrong fields;
         * each !! throws if a string slot held null.
         */
        override fun createFromParcel(parcel: Parcel): User =
            User(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag precedes the optional id
        val id = internalId
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }
        out.writeString(firstName)
        out.writeString(surName)
        out.writeString(phoneNumber)
        out.writeString(birthday)
        out.writeString(email)
        // The boolean travels as an int, 1 or 0, and the != 0 test on read turns it back.
        out.writeInt(if (hasPlasticCard) 1 else 0)
        out.writeString(plasticCardNumber)
        out.writeString(rrn)
    }
}
