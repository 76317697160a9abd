/*
 * Describes one in-app payment entry: a required id and three optional string lists, as Gson reads
 * them from JSON. toInAppPayments builds the InAppPayments domain object, and the Parcelable
 * methods write and read the id and then the three lists in a fixed order.
 */
package com.zalderia.config.data.models

import android.os.Parcel
import android.os.Parcelable
import com.zalderia.config.domain.models.InAppPayments
import com.google.gson.annotations.SerializedName

data class InAppPaymentStorage(
    @SerializedName("id")
    val id: String,
    @SerializedName("possibleLoyalties")
    val possibleLoyalties: List<String>?,
    @SerializedName("possiblePayments")
    val possiblePayments: List<String>?,
    @SerializedName("additionalPayments")
    val additionalPayments: List<String>?
): Parcelable {
    /**
     * A list missing from the JSON becomes an empty list here, so InAppPayments gets no null
     * lists.
     */
    fun toInAppPayments() = InAppPayments(
        id = this.id,
        possibleLoyalties = this.possibleLoyalties ?: emptyList(),
        possiblePayments = this.possiblePayments ?: emptyList(),
        additionalPayments = this.additionalPayments ?: emptyList()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // writeStringList records a null list as length -1, and createStringArrayList turns that
        // back into null, so null and empty lists stay distinct across the round trip.
        out.writeStringList(possibleLoyalties)
        out.writeStringList(possiblePayments)
        out.writeStringList(additionalPayments)
    }

    companion object CREATOR : Parcelable.Creator<InAppPaymentStorage> {
        override fun createFromParcel(parcel: Parcel): InAppPaymentStorage =
            InAppPaymentStorage(
                id = parcel.readString()!!,
                possibleLoyalties = parcel.createStringArrayList(),
                possiblePayments = parcel.createStringArrayList(),
                additionalPayments = parcel.createStringArrayList()
            )

        override fun newArray(size: Int): Array<InAppPaymentStorage?> = arrayOfNulls(size)
    }
}
