/*
 * Decides, for geolocation, camera, notification and a background-settings prompt, which step to
 * take when a feature needs a runtime permission: run the caller's callback at once if already
 * granted, show an explanatory dialog before the system request, send the user to a settings
 * screen, or launch the system request directly. Each public method builds a fresh
 * PermissionChecker variant for the activity, queries it in a fixed order and hands the actual
 * request to PermissionLauncher, whose result listener decides whether the callback runs. Dialog
 * texts and layouts switch on whether ModuleMenuHelper reports the "brinoVex" module. Injected
 * collaborators are resolved lazily by Koin on first use, and the activity passed in is used for
 * every dialog, string lookup and launch.
 */
package app.permission2

import android.content.ActivityNotFoundException
import android.os.Build
import android.widget.Toast
import androidx.activity.ComponentActivity
import app.feedback2.AccountManager
import app.features.ModuleMenuHelper
import app.permission.PermissionLauncher
import app.permission.SettingsIntents
import storage.MapStateStore
import app.ui3.showResourceTwoButtonDialog as showResourceTwoButtonDialogDefaults
import app.ui3.showSingleButtonDialog as showSingleButtonDialogDefaults
import app.ui3.showTwoButtonDialog as showTwoButtonDialogDefaults
import com.zalderia.patriot.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Keeps no state of its own beyond the injected collaborators; every checker is created per call,
 * so nothing is cached between flows.
 */
class PermissionFlow(private val activity: ComponentActivity) : KoinComponent {

    /**
     * Only isNotificationsEnabled() is used; it gates the geo-notification dialog, the JallaVel
     * popup and the Xiaomi prompt.
     */
    private val geoSettings by inject<AccountManager>()
    /**
     * Only asked about the "brinoVex" module, which picks the alternate text or layout in the geo
     * flows.
     */
    private val featureFlags by inject<ModuleMenuHelper>()
    /**
     * Read and written only by checkGeoNotifications, through isAllowed, isDismissed() and
     * markShown().
     */
    private val permissionPrefs by inject<MapStateStore>()

    /**
     * Runs the callback immediately when the stored flag is set; otherwise offers the notification
     * permission only if notifications are enabled and the offer was not dismissed, and does
     * nothing in every other case.
     */
    fun checkGeoNotifications(doOnPermissionAllowed: () -> Unit) {
        if (permissionPrefs.isAllowed) {
            doOnPermissionAllowed.invoke()
        } else if (geoSettings.isNotificationsEnabled() && !permissionPrefs.isDismissed()) {
            val textRes = if (featureFlags.hasModule("brinoVex")) R.string.message_if_location_agreed_hot_offers else R.string.message_if_location_agreed
            // markShown() is called before the dialog appears, so the offer counts as shown even
            // if the user taps No.
            permissionPrefs.markShown()
            activity.showTwoButtonDialogDefaults(
                R.string.enable_geo_notifications, messageRes = textRes, positiveTextRes = R.string.yes,
                positiveAction = { requestNotificationPermission(doOnPermissionAllowed) },
                negativeTextRes = R.string.no, negativeAction = {}
            )
        }
    }

    /**
     * Goes straight to the Xiaomi background prompt when the checker's permissions are already
     * granted. Otherwise the condition parses as (notifications enabled && forceShow) ||
     * hasDeniedPermission(), so for example forceShow=false with a denied permission still shows
     * the popup.
     */
    fun showJallaVelPopup(forceShow: Boolean = false) {
        val geoPermissionChecker = PermissionChecker.ForceRationaleChecker(activity)
        if (geoPermissionChecker.permissions.arePermissionsGranted()) {
            showXiaomiBackgroundPrompt()
        } else if (geoSettings.isNotificationsEnabled() && forceShow || geoPermissionChecker.hasDeniedPermission()) {
            // resetPermissions() runs before the popup is shown, whichever button is pressed; the
            // positive button launches the system request with an empty result listener, so the
            // outcome is not reported back.
            geoPermissionChecker.resetPermissions()
            val jallaVelResId = if (featureFlags.hasModule("brinoVex")) R.layout.popup_geo_push_hot_offers else R.layout.popup_geo_push
            activity.showResourceTwoButtonDialogDefaults(
                jallaVelResId, positiveTextRes = R.string.action_allow, positiveAction = {
                    PermissionLauncher.launchPermissionRequest(activity, geoPermissionChecker.permissions) {}
                }, negativeTextRes = R.string.action_cancel, negativeAction = {}
            )
        }
    }

    // информационный диалог - требуется определение разрешения на камеру
    fun requestCameraPermission(doOnPermissionAllowed: () -> Unit, doOnPermissionDenied: () -> Unit) {
        // Four outcomes, tried in order: granted runs the allowed callback; a due rationale shows
        // a non-cancelable explanation; a previously requested permission leads to an app-settings
        // dialog; otherwise the system request is launched directly. Each denial reported by a
        // launcher result marks the checker before calling doOnPermissionDenied, while Cancel in
        // the settings dialog calls only doOnPermissionDenied.
        val cameraPermissionChecker = PermissionChecker.StandardChecker(activity)

        if (cameraPermissionChecker.permissions.arePermissionsGranted()) {
            doOnPermissionAllowed.invoke()
        } else if (cameraPermissionChecker.shouldShowRationale()) {
            activity.showSingleButtonDialogDefaults(
                messageArgs = arrayOf(activity.getString(R.string.app_name)),
                messageRes = R.string.message_camera_permission_request_rational,
                buttonTextRes = R.string.action_further,
                buttonAction = {
                    PermissionLauncher.launchPermissionRequest(
                        activity, cameraPermissionChecker.permissions,
                        resultListener = {
                            if (it) doOnPermissionAllowed.invoke()
                            else {
                                cameraPermissionChecker.markRationaleShown()
                                doOnPermissionDenied.invoke()
                            }
                        })
                },
                cancelable = false
            )
        } else if (cameraPermissionChecker.hasRequestedPermission()) {
            // API 29 (Q) and later get a different settings instruction text than older versions.
            val messageResId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                R.string.message_camera_permission_request_in_settings
            else
                R.string.message_camera_permission_request_in_settings_pre_q

            activity.showTwoButtonDialogDefaults(
                messageRes = messageResId, positiveTextRes = R.string.action_to_settings,
                positiveAction = {
                    PermissionLauncher.launchIntentRequest(
                        activity, cameraPermissionChecker.permissions, SettingsIntents.appSettingsIntent(activity),
                        resultListener = {
                            if (it) doOnPermissionAllowed.invoke()
                            else {
                                cameraPermissionChecker.markRationaleShown()
                                doOnPermissionDenied.invoke()
                            }
                        })
                },
                negativeTextRes = R.string.action_cancel,
                negativeAction = { doOnPermissionDenied.invoke() }
            )

        } else {
            // No explanation is shown first; grant and denial are handled exactly as in the
            // rationale branch.
            PermissionLauncher.launchPermissionRequest(activity, cameraPermissionChecker.permissions, resultListener = {
                if (it) doOnPermissionAllowed.invoke()
                else {
                    cameraPermissionChecker.markRationaleShown()
                    doOnPermissionDenied.invoke()
                }
            })
        }
    }

    // информационный диалог - требуется определение разрешения на геолокацию
    fun requestLocationPermission(isSettingsFlow: Boolean = false, doOnPermissionAllowed: () -> Unit) {
        // Unlike the camera flow there is no denied callback: a refusal only marks the checker and
        // the caller hears nothing. isSettingsFlow selects which query opens the settings dialog:
        // hasRequestedPermission() when true, hasDeniedPermission() when false.
        val locationPermissionChecker = PermissionChecker.SettingsChecker(activity)

        if (locationPermissionChecker.permissions.arePermissionsGranted()) {
            doOnPermissionAllowed.invoke()
        } else if (locationPermissionChecker.shouldShowRationale()) {
            val geoRationalResId = if (featureFlags.hasModule("brinoVex")) R.string.message_location_permission_request_rational_hot_offers else R.string.message_location_permission_request_rational
            activity.showSingleButtonDialogDefaults(messageRes = geoRationalResId,
                messageArgs = arrayOf(activity.getString(R.string.app_name)),
                buttonTextRes = R.string.action_further,
                buttonAction = {
                    PermissionLauncher.launchPermissionRequest(activity, locationPermissionChecker.permissions) {
                        if (it) doOnPermissionAllowed.invoke() else {
                            locationPermissionChecker.markRationaleShown()
                        }
                    }
                },
                cancelable = false
            )

        } else if ((isSettingsFlow && locationPermissionChecker.hasRequestedPermission()) || (!isSettingsFlow && locationPermissionChecker.hasDeniedPermission())) {
            val messageResId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                R.string.message_location_permission_request_in_settings
            else
                R.string.message_location_permission_request_in_settings_pre_q

            // resetPermissions() runs as soon as the settings branch is chosen, before the user
            // answers; the settings result calls the callback only on grant, and Cancel does
            // nothing.
            locationPermissionChecker.resetPermissions()
            activity.showTwoButtonDialogDefaults(
                messageRes = messageResId, positiveTextRes = R.string.action_to_settings,
                positiveAction = {
                    PermissionLauncher.launchIntentRequest(
                        activity, locationPermissionChecker.permissions, SettingsIntents.appSettingsIntent(activity),
                        resultListener = {
                            if (it) doOnPermissionAllowed.invoke()
                        })
                },
                negativeTextRes = R.string.action_cancel,
                negativeAction = {}
            )

        } else {
            PermissionLauncher.launchPermissionRequest(activity, locationPermissionChecker.permissions) {
                if (it) doOnPermissionAllowed.invoke() else {
                    locationPermissionChecker.markRationaleShown()
                }
            }
        }

    }

    // информационный диалог - требуется определение разрешения на отображение уведомлений
    fun requestNotificationPermission(doOnPermissionAllowed: () -> Unit) {
        // Rationale and direct request are only attempted on API 33 (TIRAMISU) and later; on older
        // versions any not-granted state falls through to the notification-settings dialog.
        val notificationPermissionChecker = PermissionChecker.AlternateChecker(activity)

        if (notificationPermissionChecker.permissions.arePermissionsGranted()) {
            doOnPermissionAllowed.invoke()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && notificationPermissionChecker.shouldShowRationale()) {
            activity.showSingleButtonDialogDefaults(titleRes = R.string.title_notification_permission_request_rational,
                messageRes = R.string.message_notification_permission_request_rational,
                messageArgs = arrayOf(activity.getString(R.string.app_name)),
                buttonTextRes = R.string.action_further,
                buttonAction = {
                    PermissionLauncher.launchPermissionRequest(activity, notificationPermissionChecker.permissions) {
                        // Denial marks the checker; this flow has no denied callback.
                        if (it) doOnPermissionAllowed.invoke() else notificationPermissionChecker.markRationaleShown()
                    }
                }
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !notificationPermissionChecker.hasRequestedPermission()) {
            PermissionLauncher.launchPermissionRequest(activity, notificationPermissionChecker.permissions) {
                if (it) doOnPermissionAllowed.invoke() else notificationPermissionChecker.markRationaleShown()
            }
        } else {
            // Chosen below API 33 whenever not granted, and on 33+ when no rationale is due and
            // the permission was already requested; the callback runs only if the launcher reports
            // true.
            activity.showTwoButtonDialogDefaults(
                messageRes = R.string.message_notification_permission_request_in_settings, positiveTextRes = R.string.action_to_settings,
                positiveAction = {
                    PermissionLauncher.launchIntentRequest(activity, notificationPermissionChecker.permissions, SettingsIntents.notificationSettingsIntent(activity)) {
                        if (it) doOnPermissionAllowed.invoke()
                    }
                }, negativeTextRes = R.string.action_cancel, negativeAction = {}
            )
        }
    }

    // запросить разрешение с использованием системного диалога
    fun requestPermission(doOnPermission: () -> Unit) {
        // Skips every pre-check and dialog: the system request is launched at once, and
        // doOnPermission runs after any result, granted or not, with a denial first marked on the
        // checker.
        val permissionChecker = PermissionChecker.AlternateChecker(activity)
        PermissionLauncher.launchPermissionRequest(activity, permissionChecker.permissions) {
            if (!it) permissionChecker.markRationaleShown()
            doOnPermission.invoke()
        }
    }

    // показать попап с инструкцией для Xiaomi
    fun showXiaomiBackgroundPrompt() {
        // Shows the settings prompt only when notifications are enabled and the checker reports a
        // denied permission; resetPermissions() is called before the dialog, whatever the user
        // then chooses.
        val backgroundPermissionChecker = PermissionChecker.StrictChecker(activity)
        if (geoSettings.isNotificationsEnabled() && backgroundPermissionChecker.hasDeniedPermission()) {
            backgroundPermissionChecker.resetPermissions()
            activity.showTwoButtonDialogDefaults(
                messageRes = R.string.message_geo_push_xiaomi, positiveTextRes = R.string.action_to_settings, positiveAction = {
                    try {
                        // The try covers only the launch call itself, so an
                        // ActivityNotFoundException thrown while starting the settings intent
                        // becomes a short toast instead of propagating; the empty listener ignores
                        // the result.
                        PermissionLauncher.launchIntentRequest(
                            activity,
                            backgroundPermissionChecker.permissions,
                            SettingsIntents.xiaomiSettingsIntent(activity, activity.getText(R.string.app_name)),
                        ) {}
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(activity, "Can not open background settings", Toast.LENGTH_SHORT).show()
                    }
                }, negativeTextRes = R.string.action_cancel, negativeAction = {}
            )
        }
    }

}
