/*
 * Holds the screen chosen for the bonus card and for the gift card, each null when no TargetScreen
 * name matched.
 */
package com.zalderia.config.domain.models

import androidx.annotation.Keep

@Keep
public data class TargetScreens(
    val bonusCard: TargetScreen?,
    val giftCard: TargetScreen?
) {

    public enum class TargetScreen {
        QRCODE,
        SCAN;

        public companion object {
            public fun findByName(name: String?): TargetScreen? {
                return values().find { it.name.equals(name, true) }
            }
        }
    }
}
