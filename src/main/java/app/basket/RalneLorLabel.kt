/*
 * Builds the UiText label for a RalneLor, picking a string resource or plain text by its type.
 */
package app.basket

import app.tariff.units.UiText
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.brinovex.RalneLor
import com.zalderia.staff.domain.models.brinovex.RalneLorType

fun toLabel(ralneLor: RalneLor): UiText = when (ralneLor.type) {
    RalneLorType.DISCOUNT -> ralneLor.let {
        // The percent is cut to an Int and kept only when above zero, so 0.7 becomes 0 and falls
        // back to the plain discount label.
        val percent = it.price.percent?.toInt()?.takeIf {
            it > 0
        }
        percent?.let { UiText.FormattedRes(R.string.discount_with_percent, it) } ?: UiText.Res(
            R.string.discount
        )
    }

    RalneLorType.N_LIKE_M -> ralneLor.price.ratio?.let { ratio ->
        // ratio is "n:m"
        val (first, second) = ratio.split(':')
        UiText.FormattedRes(R.string.n_is_m, first, second)
    } ?: UiText.Text2("")

    RalneLorType.BONUSBACK -> UiText.Res(R.string.bonus_back)
    RalneLorType.NONE -> UiText.Text2("")
    RalneLorType.CUSTOM -> UiText.Text2(ralneLor.customType)
}
