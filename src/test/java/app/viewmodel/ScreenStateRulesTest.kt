/*
 * Feeds Resource values to loadable.handle through LiveData and records each callback as a text in
 * shown, so the order of loader, data, error and loader-off steps can be compared as one list. It
 * also checks that an Event is delivered to only one EventObserver, and that ConnectivityObserver
 * turns network callbacks recorded by Robolectric's ConnectivityManager into true and false
 * values. The tests set LiveData values on the main thread, which delivers them to observers at
 * once.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import com.zalderia.staff.domain.exception.CustomException
import com.zalderia.staff.domain.exception.DomainException
import com.zalderia.staff.domain.exception.ExceptionType
import event.EventObserver
import loadable.handle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import resource.Resource
import resource.Resource.Status.COMPLETED
import resource.Resource.Status.COMPLETED_WITH_ERROR
import resource.Resource.Status.LOADING

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScreenStateRulesTest {

    /**
     * Each test gets a new instance, so this list starts empty in every test.
     */
    private val shown = mutableListOf<String>()

    /**
     * doFinally follows success and error but is not added after loading, as the expected lists
     * below show.
     */
    private fun render(resource: Resource<String>?) = resource.handle(
        onLoading = { shown += "loader" },
        onSuccess = { shown += "data $it" },
        onError = { shown += "error ${it.exceptionType} ${it.exceptionCode}" },
        doFinally = { shown += "loader off" },
    )

    @Test
    fun failedLoadShowsItsErrorAndRetryReplacesItWithData() {
        val state = MutableLiveData<Resource<String>>()
        // observeForever needs no lifecycle, so every value set below reaches render straight
        // away.
        state.observeForever(::render)

        state.value = Resource(LOADING, null, null)
        // The wrapped DomainException supplies exceptionType API_EXCEPTION and exceptionCode 42.
        state.value = Resource(COMPLETED_WITH_ERROR, null, CustomException(DomainException(DomainException.DomainExceptionType.API_EXCEPTION, 42)))
        state.value = Resource(LOADING, null, null)
        state.value = Resource(COMPLETED, "card", null)

        assertEquals(
            listOf("loader", "error API_EXCEPTION 42", "loader off", "loader", "data card", "loader off"),
            shown
        )
    }

    @Test
    fun failureWithoutCauseIsAnUnknownError() {
        // With no exception at all, the error callback still runs, with type ANY_EXCEPTION and a
        // null code.
        render(Resource(COMPLETED_WITH_ERROR, null, null))

        assertEquals(listOf("error ${ExceptionType.ANY_EXCEPTION} null", "loader off"), shown)
    }

    @Test
    fun eventIsHandledOnceEvenByARecreatedView() {
        val results = MutableLiveData<Event<Resource<Unit>>>()
        val firstView = EventObserver<Resource<Unit>> { shown += "first ${it.status}" }
        results.observeForever(firstView)
        results.value = Event(Resource(COMPLETED_WITH_ERROR, null, CustomException(Throwable())))

        results.removeObserver(firstView)
        // A new observer receives the current value on registration, but the event has already
        // been handled, so nothing is added for it.
        results.observeForever(EventObserver { shown += "second ${it.status}" })

        assertEquals(listOf("first COMPLETED_WITH_ERROR"), shown)
        // peek reads the content without marking it handled, so the value is still there.
        assertEquals(COMPLETED_WITH_ERROR, results.value!!.peek().status)
    }

    @Test
    fun screenReloadsWhenTheNetworkIsUpAgain() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val reload = mutableListOf<Boolean>()
        ConnectivityObserver(context).observeForever { reload += it }
        // Idles the main looper so that work queued while registering the callback has run before
        // the callbacks are read.
        shadowOf(Looper.getMainLooper()).idle()
        val callbacks = shadowOf(context.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        // One network object, id 1, used for every change.
        val network = ShadowNetwork.newInstance(1)

        for (change in listOf<(ConnectivityManager.NetworkCallback) -> Unit>(
            { it.onAvailable(network) }, { it.onLost(network) }, { it.onAvailable(network) }
        )) {
            callbacks.forEach(change)
            // The looper is idled after each change so that each value is delivered before the
            // next change is made.
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf(true, false, true), reload)
    }
}
