/*
 * One cheque line item with an Int id, title, price and count.
 */
package sh

import app.ui.adapters.Identifiable

data class UiChequeProduct(
    override val id: Int,
    val title: String,
    val price: Double,
    val count: Int
) : Identifiable
