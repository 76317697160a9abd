/*
 * Requests a bank card binding form URL from the injected bank card service and publishes the
 * outcome as a Resource through urlLiveData. A new request starts only when isJobDone reports the
 * previous job as done, so overlapping calls do not start a second fetch. The job's result becomes
 * the LiveData value through launchLoadableJobWithDefaults.
 */
package app.payment.webview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import bankcard.BankCardUc as BankCardService
import kotlinx.coroutines.Job
import org.koin.core.component.inject
import resource.Resource

class PaymentWebViewViewModel : BaseViewModel() {

    /**
     * Resolved lazily through Koin on first access.
     */
    private val bankCardService: BankCardService by inject()

    private var urlJob: Job? = null

    private val _urlLiveData = MutableLiveData<Resource<String?>>()

    val urlLiveData: LiveData<Resource<String?>>
        get() = _urlLiveData

    /**
     * Alias that simply delegates to getUrlFromServer.
     */
    fun requestUrlFromServer() = getUrlFromServer()

    fun getUrlFromServer() {
        // urlJob starts as null, so the first call depends on how isJobDone treats null.
        if (isJobDone(urlJob)) {
            urlJob = launchLoadableJobWithDefaults(_urlLiveData) {
                val bindBankCardResult = bankCardService.bindBankCard()
                // Only a zero result code carries a form URL
                if (bindBankCardResult.code == 0) bindBankCardResult.formUrl else null
            }
        }
    }
}
