/*
 * Carries a single promo code string across an Android Parcel. writeToParcel writes it, and the
 * static CREATOR that the framework looks up reads it back.
 */
package com.zalderia.analytics.model

import android.os.Parcel
import android.os.Parcelable

data class PromoCodeParams(val promoCode: String): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoCodeParams> = ParcelCreator()
    }

    class ParcelCreator: Parcelable.Creator<PromoCodeParams> {
        override fun createFromParcel(source: Parcel): PromoCodeParams {
            // The non-null assertion holds because writeToParcel always writes the non-null
            // promoCode.
            return PromoCodeParams(source.readString()!!)
        }

        override fun newArray(size: Int): Array<PromoCodeParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(promoCode)
    }
}
