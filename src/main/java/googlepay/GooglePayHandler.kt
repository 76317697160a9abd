/*
 * Google Pay flow contract: call setup before requestPayment, then forward the activity result to
 * onActivityResult; checkAvailability stands alone.
 */
package googlepay

import android.app.Activity
import android.content.Intent

interface GooglePayHandler {
	fun setup(activity: Activity, gpayAction: (String) -> Unit)

	fun requestPayment(activity: Activity)

	fun onActivityResult(resultCode: Int, data: Intent?)

	fun checkAvailability(activity: Activity, googlePayAvailableAction: (Boolean) -> Unit)
}
