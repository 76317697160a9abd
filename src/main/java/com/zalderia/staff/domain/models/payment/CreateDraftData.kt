/*
 * Describes a payment draft request and carries it through an Android Parcel: its retail point,
 * account, bonus flag, goods, payment and product types, and identifiers. The parcel constructor
 * reads fields in exactly the order writeToParcel writes them, and a second constructor lets
 * callers pass the same values under other names.
 */
package com.zalderia.staff.domain.models.payment

import android.os.Parcel
import android.os.Parcelable

data class CreateDraftData (
    val retailPointId: String? = null,
    val accountType: AccountType,
    val isSpendBonus: Boolean = false,
    val goods: List<GoodItem>? = null,
    val paymentType: PaymentType,
    val productType: String = ProductType.PAYMENT.toString(),
    val additionalInfo: String? = null,
    val id: String? = null,
    val terminalCode: String? = null,
    val orderId: String?=null
) : Parcelable {
    /**
     * readString()!! on accountType, paymentType and productType throws if the parcel holds null
     * there, and valueOf throws on a name that matches no constant.
     */
    constructor(parcel: Parcel) : this(
        retailPointId = parcel.readString(),
        accountType = AccountType.valueOf(parcel.readString()!!),
        isSpendBonus = parcel.readInt() != 0,
        goods = if (parcel.readInt() ==0) null else {
            // The count sizes the ArrayList before the loop reads that many items.
            val list = parcel.readInt()
            val arr = ArrayList<GoodItem>(list)
            for (i in 0 until list) {
                arr.add(GoodItem.createFromParcel(parcel))
            }
            arr
        },
        paymentType = PaymentType.valueOf(parcel.readString()!!),
        productType = parcel.readString()!!,
        additionalInfo = parcel.readString(),
        id = parcel.readString(),
        terminalCode = parcel.readString(),
        orderId = parcel.readString()
    ) {
    }

    /**
     * The draft under the names the draft factory gives its parts: placeId is the retail point,
     * showPlatesInClient spends bonuses, goodsList holds the goods, qrId is the payment request id,
     * userId the retail order id and terminalId the terminal code.
     */
    constructor(
        accountType: AccountType,
        placeId: String? = null,
        showPlatesInClient: Boolean,
        goodsList: List<GoodItem>? = null,
        paymentType: PaymentType,
        productType: String,
        additionalInfo: String? = null,
        qrId: String? = null,
        userId: String? = null,
        terminalId: String? = null,
    ) : this(placeId, accountType, showPlatesInClient, goodsList, paymentType, productType, additionalInfo, qrId, terminalId, userId)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(retailPointId)
        parcel.writeString(accountType.name)
        // The Boolean is stored as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (isSpendBonus) 1 else 0)
        // Goods follow a presence flag and a count, so two items are written as 1, 2 and then each
        // item's own fields. An empty list is written as 1, 0 and comes back as an empty list
        // rather than null.
        if (goods ==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(goods.size)
            for (item in goods) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(paymentType.name)
        parcel.writeString(productType)
        parcel.writeString(additionalInfo)
        parcel.writeString(id)
        parcel.writeString(terminalCode)
        parcel.writeString(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateDraftData> {
        override fun createFromParcel(parcel: Parcel): CreateDraftData {
            return CreateDraftData(parcel)
        }

        override fun newArray(size: Int): Array<CreateDraftData?> {
            return arrayOfNulls(size)
        }
    }
}
