package app.basket

import app.tariff.units.UiText

/**
 * Not a data class, so equality is identity. The diff treats every rebuilt instance as changed and
 * rebinds it with its new callbacks.
 */
class BasketGoodItem(
    val count : Int,
    val giftCount : Int,
    val id : Int,
    val imageUrl : String,
    val labelText: UiText,
    val price : Double,
    val title  : String,
    val total : Double,
    val onClickedAddItem : () -> Unit,
    val onClickedRemoveItem  : () -> Unit,
    val onClickedCloseItem : () -> Unit
) : BasketItem{

    /**
     * The basket screen's names: the offer is added by [onOfferSelected], one piece is taken off
     * by [onIncrement] and the whole row by [onDecrement], in the order of the row's plus, minus
     * and close buttons.
     */
    constructor(
        id: Long,
        imgUrl: String,
        label: UiText,
        name: String,
        priceUnit: Double,
        priceTotal: Double,
        countFreeGoods: Int,
        selectedCount: Int,
        onOfferSelected: () -> Unit,
        onIncrement: () -> Unit,
        onDecrement: () -> Unit,
    ) : this(
        selectedCount, countFreeGoods, id.toInt(), imgUrl, label, priceUnit, name, priceTotal,
        onOfferSelected, onIncrement, onDecrement
    )

    override fun getViewType(): Int = 1
}
