/*
 * Turns a URL string into a QrPaymentInfo event. openUrl parses the string to a Uri, passes it to
 * DeepLinks.parseParams and publishes the result, wrapped in an Event, through the read-only
 * linkEvents.
 */
package app.link

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.payment3.QrPaymentInfo
import app.permission2.DeepLinks
import app.viewmodel.BaseViewModel
import app.viewmodel.Event

class UrlViewModel : BaseViewModel() {
    private val linkEventsData = MutableLiveData<Event<QrPaymentInfo>>()
    val linkEvents: LiveData<Event<QrPaymentInfo>>
        get() = linkEventsData

    private val dismissEventsData = MutableLiveData<Event<Unit>>()
    val dismissEvents: LiveData<Event<Unit>>
        get() = dismissEventsData

    fun openUrl(url: String) {
        val link = Uri.parse(url)
        val qrPaymentInfo = DeepLinks.parseParams(link)
        // This uses LiveData.setValue, so openUrl must be called on the main thread.
        linkEventsData.value = Event(qrPaymentInfo)
    }

}
