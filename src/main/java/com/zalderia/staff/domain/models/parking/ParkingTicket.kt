/*
 * Models a ticket with a status, entry and exit dates, prices, withdrawal amounts and a list of
 * tariff lines, and sends it through an Android Parcel. writeToParcel writes the status by
 * constant name, then the scalar fields, then the tariff count, followed by each Tariff's own
 * fields. Creator.createFromParcel reads these in the same order and rebuilds the list through
 * Tariff.CREATOR. convertStatus turns an integer code into a TicketStatus.
 */
package com.zalderia.staff.domain.models.parking

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ParkingTicket(
    val status: TicketStatus,
    var number: String = "",
    val entryDate: Date,
    var exitDate: Date,
    val price: Double,
    val priceStars: Double,
    var bonusesWithdraw: Double = 0.0,
    var totalWithdraw: Double = 0.0,
    val tariffs: List<Tariff>
) : Parcelable {
    /**
     * The codes 0, 2 and 4 are used only by convertStatus. Parcels carry the constant name
     * instead, so the codes play no part there.
     */
    enum class TicketStatus(val code: Int) {
        NOT_ACTIVATE(0), ACTIVATE(2), NOT_VALID(4)
    }

    data class Tariff(
        val name: String,
        val count: Int,
        val time: Double,
        val price: Double,
        val priceStars: Double
    ) : Parcelable {
        /**
         * Fields are written in constructor order with no null flags. The reader asserts that name
         * is non-null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeInt(count)
            out.writeDouble(time)
            out.writeDouble(price)
            out.writeDouble(priceStars)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Tariff> {
            override fun createFromParcel(parcel: Parcel): Tariff {
                return Tariff(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<Tariff?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Tariff> = Creator()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This pairs with TicketStatus.valueOf on read, which throws if the name matches no
        // constant.
        out.writeString(status.name)
        out.writeString(number)
        out.writeSerializable(entryDate)
        out.writeSerializable(exitDate)
        out.writeDouble(price)
        out.writeDouble(priceStars)
        out.writeDouble(bonusesWithdraw)
        out.writeDouble(totalWithdraw)
        // The count goes first so the reader knows how many records follow. For example, two
        // tariffs write 2, then two five-field records back to back.
        out.writeInt(tariffs.size)
        tariffs.forEach { it.writeToParcel(out, flags) }
    }

    class Creator : Parcelable.Creator<ParkingTicket> {
        override fun createFromParcel(parcel: Parcel): ParkingTicket {
            // In the tariff loop, the count is read once when the range is built, so the loop runs
            // that many times while its body keeps reading from the same parcel.
            return ParkingTicket(
                TicketStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                arrayListOf<Tariff>().also { res ->
                    for (i in 0 until parcel.readInt())
                        res.add(Tariff.CREATOR.createFromParcel(parcel))
                }
            )
        }

        override fun newArray(size: Int): Array<ParkingTicket?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        // Unknown or missing codes map to NOT_VALID
        fun convertStatus(code: Int?): TicketStatus {
            // This scans the three constants in declaration order. For example, code 2 returns
            // ACTIVATE on the second check.
            TicketStatus.values().forEach { status ->
                if (code != null && status.code == code) return status
            }
            return TicketStatus.NOT_VALID
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ParkingTicket> = Creator()

    }
}
