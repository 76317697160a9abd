/*
 * Three constants, NONE among them, kept from code shrinking by @Keep.
 */
package com.zalderia.navigation.model

import androidx.annotation.Keep

@Keep
enum class DeliveryMapRouter {
    FROM_METHODS,
    FROM_ORDER,
    NONE
}
