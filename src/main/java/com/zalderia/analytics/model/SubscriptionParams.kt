/*
 * Moves three optional Long values (an id, a duration and a percent) through a Parcel and back via
 * CREATOR. Every field uses the same flag-then-value layout, so read order must match write order.
 */
package com.zalderia.analytics.model

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionParams(
    val id: Long? = null,
    val duration: Long? = null,
    val percent: Long? = null
): Parcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionParams> = ParcelCreator()
    }

    class ParcelCreator: Parcelable.Creator<SubscriptionParams> {
        override fun createFromParcel(source: Parcel): SubscriptionParams {
            // Each line consumes one flag and, only if it is nonzero, one long. For id=5,
            // duration=null, percent=10 the parcel holds 1, 5, 0, 1, 10.
            return SubscriptionParams(
                if (source.readInt() != 0) source.readLong() else null,
                if (source.readInt() != 0) source.readLong() else null,
                if (source.readInt() != 0) source.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<SubscriptionParams?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        id?.let {
            dest.writeInt(1)
            dest.writeLong(id)
        } ?: dest.writeInt(0)

        duration?.let {
            dest.writeInt(1)
            dest.writeLong(duration)
        } ?: dest.writeInt(0)

        percent?.let {
            dest.writeInt(1)
            dest.writeLong(percent)
        } ?: dest.writeInt(0)
    }
}
