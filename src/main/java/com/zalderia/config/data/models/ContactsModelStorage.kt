/*
 * Holds the eight contact fields of a configuration as Gson reads them from JSON, each bound to
 * the key in its SerializedName. Any key may be missing, so every property is nullable.
 * toContactsModel turns the stored values into a ContactsModel, and the hand-written Parcelable
 * methods write and read the fields in one fixed order, phone through telegramUrl.
 */
package com.zalderia.config.data.models

import android.os.Parcel
import android.os.Parcelable
import app.config.ContactsModel
import com.google.gson.annotations.SerializedName

data class ContactsModelStorage(
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("mail")
    val mail: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("webSite")
    val website: String?,
    @SerializedName("vkURL")
    val vkUrl: String?,
    @SerializedName("instagramURL")
    val instagramUrl: String?,
    @SerializedName("whatsappURL")
    val whatsappUrl: String?,
    @SerializedName("telegramURL")
    val telegramUrl: String?
) : Parcelable {
    /**
     * An absent key, for example a missing instagramURL, reaches the model as "" rather than null.
     */
    fun toContactsModel() = ContactsModel(
        phone = phone ?: "",
        mail = mail ?: "",
        address = address ?: "",
        website = website ?: "",
        vkUrl = vkUrl ?: "",
        instagramUrl = instagramUrl ?: "",
        whatsappUrl = whatsappUrl ?: "",
        telegramUrl = telegramUrl ?: "",
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Strings go in constructor order, since a Parcel stores values without names. Adding or
        // moving a field means changing createFromParcel in step, or each later value is read into
        // the wrong property.
        out.writeString(phone)
        out.writeString(mail)
        out.writeString(address)
        out.writeString(website)
        out.writeString(vkUrl)
        out.writeString(instagramUrl)
        out.writeString(whatsappUrl)
        out.writeString(telegramUrl)
    }

    companion object CREATOR : Parcelable.Creator<ContactsModelStorage> {
        override fun createFromParcel(parcel: Parcel): ContactsModelStorage =
            ContactsModelStorage(
                phone = parcel.readString(),
                mail = parcel.readString(),
                address = parcel.readString(),
                website = parcel.readString(),
                vkUrl = parcel.readString(),
                instagramUrl = parcel.readString(),
                whatsappUrl = parcel.readString(),
                telegramUrl = parcel.readString()
            )

        override fun newArray(size: Int): Array<ContactsModelStorage?> = arrayOfNulls(size)
    }
}
