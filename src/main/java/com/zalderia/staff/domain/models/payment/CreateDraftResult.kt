/*
 * Holds the result of creating a payment draft and passes it between Android components as a
 * Parcel. The Parcel constructor reads the fields in the same order that writeToParcel writes
 * them: draft id, the account changes as a count plus items, left-to-pay, a presence flag with the
 * free goods, and then bill total. Each list item is parcelled in its own form and rebuilt through
 * its type's CREATOR.
 */
package com.zalderia.staff.domain.models.payment

import android.os.Parcel
import android.os.Parcelable

data class CreateDraftResult(
    val draftId: Long = -1,
    val accountChanges: List<AccountChangesItem> = emptyList(),
    val leftToPay: Double = 0.0,
    val freeGoods: List<FreeGood>? = null,
    val billTotal: Double = 0.0,
) : Parcelable {
    /**
     * Returns the spend of the first EXTRA account change. If no such entry exists, or the chain
     * yields null, it returns leftToPay instead. For example, an EXTRA entry spending 120.0 with
     * leftToPay 300.0 gives 120.0, and with no EXTRA entry it gives 300.0.
     */
    fun getTotal(): Double {
        return accountChanges
            .firstOrNull { it.accountType == AccountType.EXTRA }
            ?.spend
            ?: leftToPay
    }

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        mutableListOf<AccountChangesItem>().apply {
            val size = parcel.readInt()
            repeat(size) { add(AccountChangesItem.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readDouble(),
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<FreeGood>().apply {
                val size = parcel.readInt()
                repeat(size) { add(FreeGood.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readDouble(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(draftId)
            writeInt(accountChanges.size)
            accountChanges.forEach { it.writeToParcel(this, flags) }
            writeDouble(leftToPay)
            // The flag must come before the size so that the constructor can tell whether a list
            // follows.
            if (freeGoods == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(freeGoods.size)
                freeGoods.forEach { it.writeToParcel(this, flags) }
            }
            writeDouble(billTotal)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A free good is a code and a count, parcelled as two ints in that order.
     */
    data class FreeGood(
        val code: Int,
        val count: Int,
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(code)
                writeInt(count)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FreeGood> {
            override fun createFromParcel(parcel: Parcel): FreeGood {
                return FreeGood(parcel)
            }

            override fun newArray(size: Int): Array<FreeGood?> {
                return arrayOfNulls(size)
            }
        }
    }


    companion object CREATOR : Parcelable.Creator<CreateDraftResult> {
        override fun createFromParcel(parcel: Parcel): CreateDraftResult {
            return CreateDraftResult(parcel)
        }

        override fun newArray(size: Int): Array<CreateDraftResult?> {
            return arrayOfNulls(size)
        }
    }
}
