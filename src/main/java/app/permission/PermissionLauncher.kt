/*
 * Runs either an intent request or a runtime permission request through the activity's result
 * registry, then reports to a callback whether the permission set is now granted. The companion
 * factories build a one-shot subclass and call launchRequest, which stores the listener and then
 * calls performLaunch. Reading the lazy launcher registers the contract from createContract. When
 * a result arrives, the contract's own output is ignored: the listener gets a fresh
 * arePermissionsGranted() check, and the registration is removed.
 */
package app.permission

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import java.util.UUID

sealed class PermissionLauncher<I, O>(
    protected val activity: ComponentActivity,
    protected val permissions: PermissionSet
) {
    companion object {
        fun launchIntentRequest(
            activity: ComponentActivity,
            permissions: PermissionSet,
            intent: Intent,
            resultListener: (Boolean) -> Unit
        ) {
            IntentPermissionRequest(activity, permissions, intent).launchRequest(resultListener)
        }

        fun launchPermissionRequest(
            activity: ComponentActivity,
            permissions: PermissionSet,
            resultListener: (Boolean) -> Unit
        ) {
            MultiplePermissionRequest(activity, permissions).launchRequest(resultListener)
        }
    }

    /**
     * Default listener, so invoking resultListener before launchRequest sets a real one does
     * nothing.
     */
    private object NoOpResultListener : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) { }
    }

    private var resultListener: (Boolean) -> Unit = NoOpResultListener

    // Registered under a random key; unregistered once the first result arrives.
    protected val launcher: ActivityResultLauncher<I> by lazy {
        activity.activityResultRegistry.register(
            UUID.randomUUID().toString(),
            createContract()
        ) {
            // The granted state is rechecked on the set rather than taken from the result, so
            // IntentPermissionRequest can report permissions changed on another screen.
            resultListener(permissions.arePermissionsGranted())
            // Removes the registry entry after the first result, so each instance handles one
            // request.
            launcher.unregister()
        }
    }

    protected abstract fun createContract(): ActivityResultContract<I, O>
    protected abstract fun performLaunch()

    /**
     * The listener must be stored before performLaunch, because the result callback reads it.
     */
    protected fun launchRequest(resultListener: (Boolean) -> Unit) {
        this.resultListener = resultListener
        performLaunch()
    }

    class IntentPermissionRequest(
        activity: ComponentActivity,
        permissions: PermissionSet,
        private val intent: Intent
    ) : PermissionLauncher<Intent, ActivityResult>(activity, permissions) {

        private val contract: ActivityResultContract<Intent, ActivityResult> =
            ActivityResultContracts.StartActivityForResult()

        override fun createContract(): ActivityResultContract<Intent, ActivityResult> = contract
        override fun performLaunch() = launcher.launch(intent)
    }

    class MultiplePermissionRequest(
        activity: ComponentActivity,
        permissions: PermissionSet
    ) : PermissionLauncher<Array<String>, Map<String, Boolean>>(activity, permissions) {

        private val contract: ActivityResultContract<Array<String>, Map<String, Boolean>> =
            ActivityResultContracts.RequestMultiplePermissions()

        override fun createContract(): ActivityResultContract<Array<String>, Map<String, Boolean>> = contract
        /**
         * Requests every name in the set's array in one system dialog.
         */
        override fun performLaunch() = launcher.launch(permissions.permissions)
    }
}
