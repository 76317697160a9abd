/*
 * Holds whether the user is authorized and how many notifications are unread, both optional, and
 * moves them through an Android Parcel with a presence marker before each value.
 */
package com.zalderia.analytics.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationsHistoryParams(
    val isUserAuthorized: Boolean?,
    val unreadNotificationsCount: Int?
): Parcelable {
    /**
     * Both fields read the marker first; the second test is written as != 0 but means the same as
     * the == 0 checks elsewhere.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isUserAuthorized == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Authorized true is written as 1, 1 and false as 1, 0.
            parcel.writeInt(if (isUserAuthorized) 1 else 0)
        }
        if (unreadNotificationsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(unreadNotificationsCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationsHistoryParams> {
        override fun createFromParcel(parcel: Parcel): NotificationsHistoryParams {
            return NotificationsHistoryParams(parcel)
        }

        override fun newArray(size: Int): Array<NotificationsHistoryParams?> {
            return arrayOfNulls(size)
        }
    }
}
