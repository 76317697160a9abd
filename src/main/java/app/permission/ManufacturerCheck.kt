/*
 * Compares the device's reported manufacturer string exactly, and case-sensitively, with a brand
 * name held in the enum.
 */
package app.permission

import android.os.Build

object ManufacturerCheck {
    fun isManufacturer(manufacturer: Manufacturer): Boolean {
        return Build.MANUFACTURER == manufacturer.brand
    }

    enum class Manufacturer(val brand: String) {
        XIAOMI("Xiaomi")
    }
}
