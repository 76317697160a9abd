/*
 * Success callback that accepts the Unit result and ignores it.
 */
package com.zalderia.ui.mainscreen

internal object SuccessIgnorer : (Unit) -> Unit {

    // Intentionally does nothing.
    override fun invoke(unit: Unit) {
    }
}
