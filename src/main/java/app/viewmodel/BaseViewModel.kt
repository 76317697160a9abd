/*
 * Gives screen view models a coroutine scope on the main thread and reports job progress and
 * failures to the UI. Each launch helper wraps its own launch() call around a
 * CoroutineExceptionHandler. Some post errors through errorHandler as UiEvent messages. Others
 * write Resource or LoadState values into a caller's LiveData. errorHandler turns each exception
 * type into a toast or dialog. An auth failure also starts a logout. Jobs hang off one
 * SupervisorJob, which onCleared cancels.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.R
import app.data.LoadState
import resource.Resource
import app.device.CreateMessageForDeveloperUseCase as DeveloperMessage
import app.feedback2.AccountManager
import app.service.DataCache
import app.service.MailSender
import app.startup.SdkStarter
import app.util.exhaustive
import com.zalderia.staff.domain.exception.CustomException
import com.zalderia.staff.domain.exception.ExceptionType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Injected services are resolved lazily through Koin on first use.
 */
abstract class BaseViewModel : ViewModel(), CoroutineScope, KoinComponent {

    private val authService: AccountManager by inject()
    private val userStore: SdkStarter by inject()
    private val dataCache: DataCache by inject()
    private val mailSender: MailSender by inject()
    private val remoteSource: DeveloperMessage by inject()

    /**
     * Being a SupervisorJob, one failed child does not cancel its siblings or the scope.
     */
    private val supervisorJob: Job = SupervisorJob()

    /**
     * Coroutines start on Main, so the helpers can set LiveData values before and after their
     * withContext switch.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + supervisorJob

    /**
     * Failures become UiEvent messages through errorHandler.
     */
    protected fun launchJob(context: CoroutineContext? = Dispatchers.IO, block: suspend () -> Unit): Job {
        return launchJobWithHandler(context, errorHandler, block)
    }

    protected fun launchJobWithoutErrorHandler(
        context: CoroutineContext? = Dispatchers.IO,
        block: suspend () -> Unit
    ): Job {
        return launchJobWithHandler(context, null, block)
    }

    private fun launchJobWithHandler(
        context: CoroutineContext?,
        handler: ((CoroutineContext, Throwable) -> Unit)?,
        block: suspend () -> Unit
    ): Job {
        // A handler is always installed, so with a null handler a failure is silently dropped
        // rather than passed to the thread's uncaught handler. A Job in [context] (NonCancellable)
        // parents the whole job, so clearing the view model cannot cancel it before it starts.
        return launch(coroutineContext + (context?.get(Job) ?: supervisorJob) + CoroutineExceptionHandler { context, ex ->
            handler?.invoke(context, ex)
        }) {
            // With a null context the block runs on Main itself.
            if (context != null) {
                withContext(context) {
                    block()
                }
            } else {
                block()
            }
        }
    }

    /**
     * Posts LOADING, then COMPLETED with the block's result. Any failure posts
     * COMPLETED_WITH_ERROR but shows no UiEvent message. Values are written with postValue, so
     * observers may see only the last of several quickly posted values. A cancelled job reaches no
     * handler and leaves LOADING in place.
     */
    protected fun <T> launchLoadableJob(
        liveData: MutableLiveData<Resource<T>>,
        context: CoroutineContext? = Dispatchers.IO,
        block: suspend () -> T
    ): Job {
        return launch(coroutineContext + CoroutineExceptionHandler { _, th ->
            liveData.postValue(Resource(Resource.Status.COMPLETED_WITH_ERROR, null, CustomException(th)))
        }) {
            liveData.postValue(Resource(Resource.Status.LOADING, null, null))
            val result = context?.let { withContext(it) { block() } } ?: block()
            liveData.postValue(Resource(Resource.Status.COMPLETED, result, null))
        }
    }

    /**
     * The context cannot be null here, so the block always leaves Main. A failure goes first to
     * errorHandler, which posts a UI message, and then sets Error. The result is written with
     * setValue rather than postValue.
     */
    protected fun launchLoadableStateJob(
        liveData: MutableLiveData<LoadState>,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend () -> Unit
    ): Job {
        return launch(coroutineContext + CoroutineExceptionHandler { ctx, th ->
            errorHandler(ctx, th)
            liveData.value = LoadState.Error
        }) {
            liveData.value = LoadState.Loading
            withContext(context) {
                block()
            }
            liveData.value = LoadState.Completed
        }
    }

    /**
     * Loading and completion use setValue from Main, while the failure path uses postValue.
     */
    protected fun <T> launchEventLoadableJob(
        liveData: MutableLiveData<Event<Resource<T>>>,
        context: CoroutineContext? = Dispatchers.IO,
        block: suspend () -> T
    ): Job {
        return launch(coroutineContext + CoroutineExceptionHandler { _, th ->
            liveData.postValue(Event(Resource(Resource.Status.COMPLETED_WITH_ERROR, null, CustomException(th))))
        }) {
            liveData.value = Event(Resource(Resource.Status.LOADING, null, null))
            val result = context?.let { withContext(it) { block() } } ?: block()
            liveData.value = Event(Resource(Resource.Status.COMPLETED, result, null))
        }
    }

    /**
     * The jobs above with their default context.
     */
    protected fun launchJobWithDefaults(block: suspend () -> Unit): Job = launchJob(block = block)

    protected fun launchJobWithoutErrorHandlerWithDefaults(block: suspend () -> Unit): Job =
        launchJobWithoutErrorHandler(block = block)

    protected fun <T> launchLoadableJobWithDefaults(liveData: MutableLiveData<Resource<T>>, block: suspend () -> T): Job =
        launchLoadableJob(liveData, block = block)

    /**
     * The JVM erases MutableLiveData<Resource<T>> and MutableLiveData<Event<Resource<T>>> to the
     * same type. Without distinct JvmNames these overloads would clash.
     */
    @JvmName("launchEventLoadableJobWithDefaults")
    protected fun <T> launchLoadableJobWithDefaults(liveData: MutableLiveData<Event<Resource<T>>>, block: suspend () -> T): Job =
        launchEventLoadableJob(liveData, block = block)

    /**
     * An extension receiver compiles to a first parameter, so this would match the non-extension
     * overload's JVM signature.
     */
    @JvmName("launchLoadableJobWithDefaultsOf")
    protected fun <T> MutableLiveData<Resource<T>>.launchLoadableJobWithDefaults(block: suspend () -> T): Job =
        launchLoadableJob(this, block = block)

    @JvmName("launchEventLoadableJobWithDefaultsOf")
    protected fun <T> MutableLiveData<Event<Resource<T>>>.launchLoadableJobWithDefaults(block: suspend () -> T): Job =
        launchEventLoadableJob(this, block = block)

    protected fun <T> launchLoadableJobWithDefaults2(liveData: MutableLiveData<Resource<T>>, block: suspend () -> T): Job =
        launchLoadableJob(liveData, block = block)

    protected fun launchLoadableStateJobWithDefaults(liveData: MutableLiveData<LoadState>, block: suspend () -> Unit): Job =
        launchLoadableStateJob(liveData, block = block)

    /**
     * isCompleted becomes true only once a job has finished or fully cancelled. A job still
     * cancelling blocks the action, while a null job lets it run.
     */
    protected fun runIfJobNotActive(job: Job?, action: () -> Unit) {
        if (job == null || job.isCompleted) {
            action()
        }
    }

    protected fun isJobDone(job: Job?): Boolean {
        return job == null || job.isCompleted
    }

    @JvmName("isJobDoneOf")
    protected fun Job?.isJobDone(): Boolean = isJobDone(this)
    @JvmName("runIfJobNotActiveOf")
    protected fun Job?.runIfJobNotActive(action: () -> Unit) = runIfJobNotActive(this, action)

    open fun onUpdate() {}

    open fun onConnectionRefresh() {}

    /**
     * onUpdate runs only for true; subclasses supply what it does.
     */
    open fun updateIfNeeded(needed: Boolean) {
        if (needed) {
            onUpdate()
        }
    }

    fun saveEmail(email: String) {
        authService.setEmail(email)
    }

    /**
     * Runs on IO under errorHandler, so a send failure surfaces as a UiEvent.
     */
    fun sendEmailMessage(mail: String) {
        launchJob {
            mailSender.send(mail, remoteSource())
        }
    }

    fun sendEmailMessageToDeveloper() {
        launchJob {
            mailSender.send("helpdesk@mail.example", remoteSource(), message = R.string.prepare_message)
        }
    }

    /**
     * The when must cover every ExceptionType because of exhaustive. The LOCAL, API and ANY
     * branches build the same dialog from the exception code, or from "" when it is null.
     * postMessage uses setValue, so this must run on the main thread.
     */
    private val errorHandler: (CoroutineContext, Throwable) -> Unit = { _, th ->
        val ex = CustomException(th)
        val message: UiEvent = when (ex.exceptionType) {
            ExceptionType.INTERNET_EXCEPTION -> UiEvent.Toast(R.string.internet_message)
            ExceptionType.LOCAL_EXCEPTION -> UiEvent.SingleButtonDialog(messageRes = R.string.unknown_message, messageText = arrayOf(ex.exceptionCode ?: ""), buttonRes = R.string.action_close)
            ExceptionType.API_EXCEPTION -> UiEvent.SingleButtonDialog(messageRes = R.string.unknown_message, messageText = arrayOf(ex.exceptionCode ?: ""), buttonRes = R.string.action_close)
            ExceptionType.ANY_EXCEPTION -> UiEvent.SingleButtonDialog(messageRes = R.string.unknown_message, messageText = arrayOf(ex.exceptionCode ?: ""), buttonRes = R.string.action_close)
            // Building this message also triggers a logout as a side effect.
            ExceptionType.AUTH_EXCEPTION -> createLogoutMessage()
        }.exhaustive
        postMessage(message)
        th.printStackTrace()
    }

    /**
     * The user data is cleared as soon as the dialog is built. The cache is cleared only when the
     * user taps the button.
     */
    fun createLogoutMessage(): UiEvent {
        clearUserData()
        return UiEvent.SingleButtonDialog(messageRes = R.string.auth_error_message, buttonRes = R.string.unauth_button, onButtonClick = { dataCache.clear() })
    }

    /**
     * logout runs asynchronously on IO, so prepare() is called before the logout has finished.
     */
    fun clearUserData() {
        launchJob {
            authService.logout()
        }
        userStore.prepare()
    }

    /**
     * Each UiEvent is wrapped in an Event before it reaches observers.
     */
    private val messages = MutableLiveData<Event<UiEvent>>()

    fun getMessages(): LiveData<Event<UiEvent>> = messages

    fun getEmail(): String {
        return authService.getEmail()
    }

    protected fun postMessage(message: UiEvent) {
        messages.value = Event(message)
    }

    protected fun postMessage(messageRes: Int) {
        postMessage(UiEvent.Toast(messageRes))
    }

    fun isAuthorized(): Boolean {
        return authService.isSignedIn()
    }

    override fun onCleared() {
        // This cancels supervisorJob and with it every job parented to it. A job given its own Job
        // through context has a different parent and keeps running.
        cancel()
        super.onCleared()
    }
}
