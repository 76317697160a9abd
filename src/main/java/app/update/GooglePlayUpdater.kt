/*
 * Runs an in-app update through the Play Core AppUpdateManager. startUpdate stores three outcome
 * callbacks and queries update info asynchronously. If an update is available, computeUpdateType
 * stores a type and selectAndStartUpdate launches the matching flow with request code 101. For the
 * flexible type it also registers an install-state listener. The callbacks and currentUpdateType
 * are shared state: a check sets them, and onActivityResult and onResume read them later.
 */
package app.update

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.util.Log

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

import com.google.android.play.core.install.InstallState

class GooglePlayUpdater(private val context: Context) : AppUpdater {
    private val appUpdateManager by lazy {
        AppUpdateManagerFactory.create(context)
    }

    /**
     * Lazy, so registerListener here and unregisterListener in release receive the same object; it
     * calls onSuccessUpdate, so it must not fire before startUpdate has set the callbacks.
     */
    private val installStateListener by lazy {
        object : com.google.android.play.core.install.InstallStateUpdatedListener {
            override fun onStateUpdate(installState: InstallState) {
                // 11: the update has been downloaded
                if (installState.installStatus() == 11) {
                    onSuccessUpdate()
                } else if (installState.installStatus() == 4) {
                    // The listener removes itself on status 4, so no later states reach it unless
                    // it is registered again.
                    appUpdateManager.unregisterListener(this)
                } else {
                    Log.i(
                        UPDATE_TAG,
                        installState.installStatus().toString()
                    )
                }
            }
        }
    }
    /**
     * Null until a check finds an update, then 0 or 1; onActivityResult and onResume branch on it.
     */
    private var currentUpdateType: Int? = null
    /**
     * Reading any of these callbacks before startUpdate assigns them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onFailureUpdate: () -> Unit
    private lateinit var onNothingUpdate: () -> Unit
    private lateinit var onSuccessUpdate: () -> Unit

    /**
     * Every path that does not launch a flow ends in onNothingUpdate, so a failed query or launch
     * is reported as nothing to update, never as failure.
     */
    private fun checkUpdateApp(activity: Activity, typeUpdate: Int) {
        Log.i(UPDATE_TAG, "checkUpdateApp")
        appUpdateManager.appUpdateInfo.apply {
            addOnSuccessListener {
                // 2: an update is available
                if (it.updateAvailability() == 2) {
                    Log.i(UPDATE_TAG, "checkUpdateApp: Update available")
                    try {
                        computeUpdateType()
                        selectAndStartUpdate(activity, typeUpdate, it)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                        onNothingUpdate()
                    }
                } else {
                    Log.i(
                        UPDATE_TAG,
                        "checkUpdateApp.addOnSuccessListener: No Update available"
                    )
                    onNothingUpdate()
                }
            }
            addOnFailureListener {
                Log.e(
                    UPDATE_TAG,
                    "addOnFailureListener: No Update available",
                    it
                )
                onNothingUpdate()
            }
        }
    }

    // Update type: 0 = flexible, 1 = immediate, null = none
    private fun computeUpdateType() {
        // The argument is fixed at 4, which fromValue maps to MEDIUM, so this stores 0 on every
        // call.
        currentUpdateType = when (UpdatePriority.fromValue(4)) {
            UpdatePriority.MEDIUM -> 0
            UpdatePriority.HIGH -> 1
            UpdatePriority.LOW -> null
        }

        Log.i(UPDATE_TAG, "typeUpdate = $currentUpdateType")
    }

    /**
     * A flow starts only when the stored type and the requested typeUpdate agree: 0 and 0 take the
     * flexible branch, while 0 and 1 fall through to onNothingUpdate.
     */
    private fun selectAndStartUpdate(activity: Activity, typeUpdate: Int, it: AppUpdateInfo) {
        if (currentUpdateType == 0 && typeUpdate == 0) {
            Log.i(
                UPDATE_TAG,
                "startUpdateApp currentTypeUpdate = FLEXIBLE"
            )
            appUpdateManager.registerListener(installStateListener)
            // The `!!` cannot fail here, because the condition just compared currentUpdateType
            // with 0.
            startUpdate(activity, currentUpdateType!!, it)
        } else if (currentUpdateType == 1 && typeUpdate == 1) {
            Log.i(
                UPDATE_TAG,
                "startUpdateApp currentTypeUpdate = IMMEDIATE")
            startUpdate(activity, currentUpdateType!!, it)
        } else {
            Log.i(UPDATE_TAG, "startUpdateApp onNothingUpdate.invoke()")
            onNothingUpdate()
        }
    }

    /**
     * The result arrives in onActivityResult under MY_REQUEST_CODE_UPDATE; a SendIntentException
     * thrown here is caught by the callers.
     */
    private fun startUpdate(activity: Activity, typeUpdate: Int, appUpdateInfo: AppUpdateInfo) {
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            typeUpdate, activity, MY_REQUEST_CODE_UPDATE
        )
    }

    /**
     * Removes the listener, then asks Play Core to install a downloaded update.
     */
    override fun release() {
        appUpdateManager.unregisterListener(installStateListener)
        appUpdateManager.completeUpdate()
    }

    override fun startUpdate(
        activity: Activity,
        onFailureUpdate: () -> Unit,
        onNothingUpdate: () -> Unit,
        onSuccessUpdate: () -> Unit
    ) {

        this.onFailureUpdate = onFailureUpdate
        this.onNothingUpdate = onNothingUpdate
        this.onSuccessUpdate = onSuccessUpdate
        // Passing 0 requests the flexible path, which matches the 0 that computeUpdateType stores.
        checkUpdateApp(activity, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes are ignored.
        if (requestCode == MY_REQUEST_CODE_UPDATE) {
            if (resultCode != Activity.RESULT_OK) {
                if (currentUpdateType == 0) {
                    Log.e(
                        UPDATE_TAG,
                        "Update flexible flow failed! Result code: $resultCode"
                    )
                } else if (currentUpdateType == 1) {
                    Log.e(
                        UPDATE_TAG,
                        "Update immediate flow failed! Result code: $resultCode"
                    )
                }

                // Any non-OK result, including cancellation, reports failure whatever the stored
                // type.
                onFailureUpdate()
            }
        }
    }

    /**
     * Re-queries on every resume: status 11 reports success even if the download finished while
     * the activity was paused.
     */
    override fun onResume(activity: Activity) {
        appUpdateManager.appUpdateInfo.apply {
            addOnSuccessListener {
                Log.i(UPDATE_TAG, "onResume addOnSuccessListener")
                if (it.installStatus() == 11) {
                    Log.i(UPDATE_TAG, "onResume InstallStatus.DOWNLOADED")
                    onSuccessUpdate()
                }

                // Only an immediate flow is relaunched, with the same request code; a launch
                // failure here calls onFailureUpdate, unlike checkUpdateApp.
                if (currentUpdateType == 1) {
                    Log.i(UPDATE_TAG, "onResume currentTypeUpdate = IMMEDIATE")
                    try {
                        if (it.updateAvailability() == 3) {
                            startUpdate(activity, currentUpdateType!!, it)
                        }
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                        onFailureUpdate()
                    }
                }
            }
        }
    }

    override fun onPause() {
    }

    companion object {
        private const val UPDATE_TAG = "AppUpdate GooglePlayMarket"
        private const val MY_REQUEST_CODE_UPDATE = 101
    }
}
