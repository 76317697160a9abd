package app.basket

import app.tariff.units.UiText
import com.zalderia.staff.domain.models.brinovex.RalneLor

/** The offer's label, for callers that ask the offer itself. */
fun RalneLor.toLabel(): UiText = toLabel(this)
