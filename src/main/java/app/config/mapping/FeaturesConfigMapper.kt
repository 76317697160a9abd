/*
 * Builds the app's Features flags from stored config. Four flags are strings that count as on only
 * when they read "enable", and a null config turns every flag off.
 */
package app.config.mapping

import app.config.Features
import com.zalderia.config.data.models.FeaturesStorage

object FeaturesConfigMapper {
fun buildFeaturesConfig(config: FeaturesStorage?): Features {
    val plastic = config?.plastic.isEnabled()
    val lightStatusBar = config?.lightStatusBar ?: false
    val rateApp = config?.reviews.isEnabled()
    val notificationsHistory = config?.notificationsHistory.isEnabled()
    val onlyReusableQr = config?.onlyReusableQr.isEnabled()
    // The arguments are positional, so their order must match the Features constructor.
    return Features(plastic, lightStatusBar, rateApp, notificationsHistory, onlyReusableQr)
}

// A feature flag is on only when its value is "enable", ignoring case.
private fun String?.isEnabled(): Boolean {
    return this?.lowercase() == "enable"
}
}
