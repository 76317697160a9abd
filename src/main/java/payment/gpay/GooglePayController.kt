/*
 * Connects an Activity to a Google Pay handler and feeds the handler's availability result into
 * the payment use case's draft lock. The use case is resolved from Koin when the controller is
 * built, and every Google Pay call goes through the single GooglePayImpl that each controller
 * creates.
 */
package payment.gpay

import android.app.Activity
import android.content.Intent
import googlepay.GooglePayHandler
import googlepay.GooglePayImpl
import org.koin.java.KoinJavaComponent
import payment.PaymentUseCase

class GooglePayController {
    private val controllerLazy = KoinJavaComponent.inject<PaymentUseCase>(PaymentUseCase::class.java)
    private fun resolveController(): PaymentUseCase = controllerLazy.value as PaymentUseCase

    private val gpayClient: GooglePayHandler = GooglePayImpl()
    /**
     * This runs during construction, after controllerLazy is set. If it were declared above
     * controllerLazy, it would read a property that is not yet initialised.
     */
    private val controller = resolveController()

    private fun setLoading(isLoading: Boolean) {
        controller.setDraftLocked(isLoading)
    }

    fun checkGPayReadiness(activity: Activity) {
        // The availability flag from the handler is passed directly as the draft lock state.
        gpayClient.checkAvailability(activity) { available ->
            setLoading(available)
        }
    }

    fun launchGPay(activity: Activity, gpayAction: (String) -> Unit) {
        gpayClient.setup(activity, gpayAction)
    }

    fun prefetchGPay(activity: Activity) {
        gpayClient.requestPayment(activity)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code are ignored and never reach the handler.
        if (requestCode == 991) {
            gpayClient.onActivityResult(resultCode, data)
        }
    }
}
