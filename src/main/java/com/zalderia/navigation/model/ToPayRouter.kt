/*
 * Four enum constants, ending with NONE, kept from code shrinking.
 */
package com.zalderia.navigation.model

import androidx.annotation.Keep

@Keep
enum class ToPayRouter {
    FROM_DEFAULT_TARIFFS,
    FROM_BONUSES_TARIFFS,
    FROM_BOOKING,
    NONE
}
