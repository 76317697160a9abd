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

    override fun getViewType(): Int = 1
}
