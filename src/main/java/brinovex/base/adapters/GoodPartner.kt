/*
 * Holds the data and tap callbacks for one offer card in BrinoVexAdapter and reports the hot-offer
 * view type. The nullable price, oldPrice, benefit and count decide which price texts and counter
 * controls the card shows. equals and hashCode are written by hand over the data fields only. As a
 * result, the adapter's diffing treats two offers with the same data as unchanged whatever lambdas
 * they carry.
 */
package brinovex.base.adapters

import app.tariff.units.UiText

data class GoodPartner(
    val id: Int,
    val imageUrl: String,
    val labelText: UiText,
    val title: String,
    val retailPointName: String,
    val address: String,
    val price: Double? = null,
    val oldPrice: Double? = null,
    val benefit: Double? = null,
    val count: Int?,
    val countMore: Int,
    val colorType: Int,
    val onClickedAddItem: () -> Unit,
    val onClickedRemoveItem: () -> Unit,
    val onClickPartnerScreen: () -> Unit = { },
    val onClickToDetailsScreen: () -> Unit = {}
) : BrinoVexItem() {
    override val viewType: Int
        get() = TYPE_HOT_OFFER

    /** Rows of a partner's offers carousel are matched by the offer they show. */
    val partnerId: Int get() = id

    // Equality and hash ignore the click callbacks
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass comparison rejects null and any other type before the cast below.
        if (javaClass != other?.javaClass) return false

        other as GoodPartner

        if (id != other.id) return false
        if (imageUrl != other.imageUrl) return false
        if (labelText != other.labelText) return false
        if (title != other.title) return false
        if (retailPointName != other.retailPointName) return false
        if (address != other.address) return false
        if (price != other.price) return false
        if (oldPrice != other.oldPrice) return false
        if (benefit != other.benefit) return false
        if (count != other.count) return false
        if (countMore != other.countMore) return false
        return colorType == other.colorType
    }

    // Folds the fields in with the usual multiplier of 31, and a null nullable field adds 0. So a
    // null count and a count of 0 hash alike, while equals still tells them apart.
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + labelText.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + retailPointName.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (oldPrice?.hashCode() ?: 0)
        result = 31 * result + (benefit?.hashCode() ?: 0)
        result = 31 * result + (count ?: 0)
        result = 31 * result + countMore
        result = 31 * result + colorType
        return result
    }
}
