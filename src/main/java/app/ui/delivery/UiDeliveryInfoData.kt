/*
 * Describes one delivery info row: a text or string resource, optional extra info, and a click
 * action.
 */
package app.ui.delivery

import androidx.annotation.StringRes
import app.ui.adapters.Identifiable

data class UiDeliveryInfoData(
    val text:String?,
    @StringRes
    val textRes:Int,
    val additionalInfo:String?=null,
    @StringRes
    val additionalInfoRes: Int?=null,
    val onClickListener:()->Unit= {},
):Identifiable{
    override val id: Int get() {
        // Equal texts give equal ids, and a null text gives 0.
        return text?.hashCode()?:0
    }
}
