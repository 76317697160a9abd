package com.zalderia.ui.notifications

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.home.navigation.NavigationRouter
import app.permission.SettingsIntents
import org.koin.core.component.get
import view.makeTextClickable

/**
 * The names NotificationsFragment uses for the clickable text and the system settings screen.
 */

/** Shows [fullText] and makes all of it clickable in [colorRes]. */
internal fun TextView.makeTextClickable(
    fullText: String,
    showUnderline: Boolean,
    @ColorRes colorRes: Int,
    onClick: () -> Unit
) {
    text = fullText
    makeTextClickable(color = ContextCompat.getColor(context, colorRes), underline = showUnderline, onClick = onClick)
}

/** Opens the system screen of this app's notification settings. */
internal fun NavigationRouter.openNotificationSettings() {
    val context = get<Context>()
    context.startActivity(SettingsIntents.notificationSettingsIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
