/*
 * Boolean feature switches with no defaults, so each must be passed.
 */
package app.config

data class Features(
    val enabledPlastic: Boolean,
    val enabledLightStatusBar: Boolean,
    val enabledRateApp: Boolean,
    val enabledNotificationsHistory: Boolean,
    val onlyReusableQr: Boolean,
)
