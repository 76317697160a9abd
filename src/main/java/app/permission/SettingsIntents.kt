package app.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Intents of the system screens where the user grants what the app asks for.
 */
object SettingsIntents {

    fun appSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    fun notificationSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)

    /**
     * MIUI's permission editor of this app, where background work is allowed; [appName] titles it.
     * Devices without MIUI have no app for it.
     */
    fun xiaomiSettingsIntent(context: Context, appName: CharSequence): Intent =
        Intent("miui.intent.action.APP_PERM_EDITOR")
            .putExtra("extra_pkgname", context.packageName)
            .putExtra(Intent.EXTRA_TITLE, appName)
}
