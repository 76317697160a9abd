package app.image

import android.content.res.Configuration

object ConfigurationUtils {
    /**
     * The parts of a configuration that change which resource a resource URI resolves to:
     * night mode, density and locale.
     */
    fun configurationKey(configuration: Configuration): String =
        "${configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}-${configuration.densityDpi}-${configuration.locales}"
}
