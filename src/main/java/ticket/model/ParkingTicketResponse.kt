/*
 * Gson parses a ticket reply into this class and its nested tariff lists. Every value is nullable,
 * so missing keys and null array entries survive parsing.
 */
package ticket.model

import com.google.gson.annotations.SerializedName

data class ParkingTicketResponse(

    @SerializedName("status") val status: Int? = null,
    @SerializedName("entryTime") val entryDate: String? = null,
    @SerializedName("exitTime") val exitDate: String? = null,

    @SerializedName("sum") val sum: Double? = null,
    @SerializedName("sumStars") val sumStars: Double? = null,
    @SerializedName("spentBonus") val spentBonus: Double? = null,
    @SerializedName("surcharge") val surcharge: Double? = null,
    @SerializedName("tariffs") val tariffs: List<Tariffs?>? = null,

    @SerializedName("code") val code: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("detailedMessage") val detailedMessage: String? = null

) {

    data class Tariffs(
        @SerializedName("tariffName") val name: String? = null,
        @SerializedName("items") val items: List<TariffItem?>? = null
    )

    /**
     * itemName maps from the JSON key name through its annotation.
     */
    data class TariffItem(
        @SerializedName("name") val itemName: String? = null,
        @SerializedName("count") val count: Int? = null,
        @SerializedName("itemTime") val itemTime: Double? = null,
        @SerializedName("itemPrice") val itemPrice: Double? = null,
        @SerializedName("itemPriceStars") val itemPriceStars: Double? = null
    )

}
