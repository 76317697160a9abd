/*
 * Supplies the shared base for screens in this package: lifecycle setup, click debouncing, a
 * loading-indicator hook chain, soft-input mode save and restore, and mapping of CustomException
 * types to UI reactions. When the host activity is created, messages from the fragment's
 * BaseViewModel are shown as dialogs or toasts, and connectivity changes are forwarded to that
 * view model. Three subclass hooks then run in a fixed order. Loading calls go from hideLoader
 * through disableLoader to onHideLoading, so subclasses can override any level. Several accessors
 * cast the host activity to MainActivity and therefore need it as host.
 */
package app.payments2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics.events.AnalyticsTracker
import app.fragment2.showKnownError
import app.fragment2.showSomethingWentWrongError
import app.home.navigation.AbstractNavigationActivity
import app.home.navigation.MenuItemRouter
import app.home.navigation.NavigationRouter
import app.lifecycle.applyDialogTransitions
import app.lifecycle.applyPageTransitions
import app.permission.hideKeyboard
import app.ui3.showFormattedToast
import app.ui3.showFragmentDialogWithMessages
import app.ui3.showFragmentSingleButtonDialog
import app.ui3.showToastRes
import app.ui3.showTripleChoiceDialog
import app.util.identity
import app.viewmodel.BaseViewModel
import app.viewmodel.ConnectivityObserver
import app.viewmodel.UiEvent as Message
import app.viewmodel.StateViewModel
import event.EventObserver as ViewModelObserver
import com.zalderia.patriot.R
import com.zalderia.staff.domain.exception.CustomException
import com.zalderia.staff.domain.exception.ExceptionType
import com.zalderia.ui.main.MainActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Базовый фрагмент с общей логикой,
 * включая обработку ошибок и управление клавиатурой.
 */
abstract class BaseFragment(
    @LayoutRes layoutId: Int
) : Fragment(layoutId), KoinComponent {

    /** Сохранённый режим клавиатуры для восстановления в onResume. */
    private var savedSoftInputMode: Int? = null
    /**
     * Lazy because requireContext only works once the fragment is attached; it is first read in
     * onActivityCreated.
     */
    private val connectivityObserver by lazy { ConnectivityObserver(requireContext()) }
    /**
     * Shared by debounceClick and resetClickGuard; true while clicks are being dropped.
     */
    private var isClickBlocked = false
    /**
     * Defaults to a fragment-scoped StateViewModel; subclasses may override it, and
     * handleCustomException and the message observer use whatever they supply.
     */
    protected open val viewModel: BaseViewModel by viewModels<StateViewModel>()

    protected val screenTracker: AnalyticsTracker by inject()

    /**
     * The cast throws ClassCastException if the host is not MainActivity; the value is computed
     * once, on first access.
     */
    protected val mainComponent by lazy {
        (requireActivity() as MainActivity).helper
    }

    protected val mainActivity: MainActivity
        get() = requireActivity() as MainActivity

    /**
     * Built once from the host activity and this fragment's NavController, so first access must
     * come after the fragment is attached.
     */
    protected val navigator by lazy {
        NavigationRouter(
            requireActivity() as AbstractNavigationActivity, findNavController()
        )
    }

    /**
     * A getter, so the router is read from the activity on every access rather than cached.
     */
    protected val activityCommands: MenuItemRouter
        get() = (requireActivity() as MainActivity).menuItemRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyPageTransitions(2)
        applyDialogTransitions(2)
    }

    override fun onStart() {
        super.onStart()
        // Uses the concrete subclass name and fires on every start, so returning to a visible
        // screen is tracked again.
        screenTracker.trackScreen(javaClass.simpleName)
    }

    override fun onResume() {
        super.onResume()

        requireActivity().hideKeyboard()

        // Null means saveAndSetSoftInputMode never ran, so the window keeps its mode; once saved,
        // the value is never cleared and is reapplied on every resume.
        savedSoftInputMode?.let { activity?.window?.setSoftInputMode(it) }
    }

    /**
     * Запрещает повторное нажатие на кнопку с задержкой.
     */
    fun debounceClick(click: () -> Unit) {
        // The first click runs at once and then clicks are dropped for 500 ms. For example, with
        // taps at 0, 300 and 600 ms, the first and third run.
        if (!isClickBlocked) {
            isClickBlocked = true
            click()
            // The reset is posted to the main looper after click() returns, so the 500 ms window
            // starts after the action finishes.
            Handler(Looper.getMainLooper()).postDelayed(this::resetClickGuard, 500)
        }
    }

    /**
     * Сбрасывает блокировку клика.
     */
    private fun resetClickGuard() {
        isClickBlocked = false
    }

    /**
     * Показывает индикатор загрузки.
     */
    protected open fun onShowLoading() {
    }

    /**
     * Скрывает индикатор загрузки.
     */
    protected open fun onHideLoading() {
    }

    /**
     * Показывает индикатор загрузки; по умолчанию — [onShowLoading].
     */
    protected open fun enableLoader() = onShowLoading()

    /**
     * Скрывает индикатор загрузки; по умолчанию — [onHideLoading].
     */
    protected open fun disableLoader() = onHideLoading()

    /**
     * Goes through disableLoader so that an override of it is honoured.
     */
    protected fun hideLoader() = disableLoader()

    /**
     * Сохраняет текущий softInputMode и устанавливает `adjustPan`.
     */
    protected fun saveAndSetSoftInputMode() {
        // Records the current mode before switching to adjustPan; with no activity both lines do
        // nothing and the saved value stays null.
        savedSoftInputMode = activity?.window?.attributes?.softInputMode
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * Показывает сообщение об ошибке соединения.
     */
    private fun showErrorConnection() {
        requireContext().showToastRes(R.string.error_connection)
    }

    /**
     * Обрабатывает ошибки, возникающие в компонентах.
     *
     * @param exception Возникшая ошибка.
     * @param onInternetError Метод, который будет выполнен при ошибке интернета.
     * @param onKnownError Метод, который будет выполнен при локальной ошибке или ошибке API.
     * @param onAnyError Метод, который будет выполнен при других ошибках.
     */
    /** The same handling under the names the payment screens give the two callbacks. */
    protected fun handleCustomException(
        exception: CustomException?,
        onNetworkException: () -> Unit,
        onServerException: () -> Unit
    ) = handleCustomException(exception, onInternetError = onNetworkException, onKnownError = { onServerException() })

    /**
     * Hides loading first for every outcome, then picks one callback by exception type. Passing
     * null for a callback silences that case, and a null exception only hides loading. It calls
     * onHideLoading directly, so an override of disableLoader does not run here.
     */
    protected fun handleCustomException(
        exception: CustomException?,
        onInternetError: (() -> Unit)? = { showErrorConnection() },
        onKnownError: ((exceptionCode: Int?) -> Unit)? = { showKnownError(it) },
        onAnyError: (() -> Unit)? = { showSomethingWentWrongError() },
    ) {
        onHideLoading()
        when (exception?.exceptionType) {
            ExceptionType.INTERNET_EXCEPTION -> onInternetError?.invoke()
            // Local and API errors share one handler, which receives the exception's code,
            // possibly null.
            ExceptionType.LOCAL_EXCEPTION, ExceptionType.API_EXCEPTION -> onKnownError?.invoke(
                exception.exceptionCode
            )

            // Auth errors cannot be overridden by callers; the logout message comes from the view
            // model and is shown like any other Message.
            ExceptionType.AUTH_EXCEPTION -> showMessage(
                viewModel
                    .createLogoutMessage()
            )

            ExceptionType.ANY_EXCEPTION -> onAnyError?.invoke()
            else -> {

            }
        }
    }

    /**
     * Показывает сообщение в зависимости от типа.
     */
    private fun showMessage(message: Message) {
        // Using the when as an argument makes it an expression, so with no else branch the
        // compiler requires every Message subtype to be handled; a new subtype will not compile
        // until a branch is added here.
        identity(
            when (message) {
                is Message.SingleButtonDialog -> showFragmentSingleButtonDialog(
                    message.titleRes,
                    message.titleText,
                    message.messageRes,
                    message.messageText,
                    message.buttonRes,
                    message.onButtonClick,
                    message.onDismiss,
                    message.cancelable
                )

                is Message.Toast -> requireContext().showFormattedToast(
                    resId = message.resId,
                    args = message.args
                )

                is Message.MessagesDialog -> showFragmentDialogWithMessages(
                    message.titleRes,
                    message.titleText,
                    message.messageRes,
                    message.messageText,
                    message.positiveButtonRes,
                    message.positiveButtonText,
                    message.negativeButtonRes,
                    message.negativeButtonText,
                    message.onPositive,
                    message.onNegative,
                    message.onDismiss,
                    message.cancelable
                )

                is Message.TripleChoiceDialog -> showTripleChoiceDialog(
                    message.titleRes,
                    message.titleText,
                    message.messageRes,
                    message.messageText,
                    message.firstButtonRes,
                    message.secondButtonRes,
                    message.thirdButtonRes,
                    message.onFirstClick,
                    message.onSecondClick,
                    message.onThirdClick,
                    message.onDismiss,
                    message.cancelable
                )
            }
        )
    }

    /**
     * Устанавливает на [layout] [onClick]
     */
    protected fun layoutClickListener(
        layout: ViewGroup,
        onClick: (() -> Unit)? = null
    ) {
        // Replaces any listener already set on the layout; with a null onClick a tap still hides
        // the keyboard.
        layout.setOnClickListener { handleLayoutClick(onClick) }
    }

    /** [layoutClickListener] with the layout as receiver; renamed on the JVM, where it would match that one. */
    @JvmName("layoutClickListenerOn")
    protected fun ViewGroup.layoutClickListener(onClick: (() -> Unit)? = null) = layoutClickListener(this, onClick)

    /**
     * Same as layoutClickListener, but onClick is required.
     */
    protected fun ViewGroup.setLayoutClickAction(onClick: () -> Unit) = layoutClickListener(this, onClick)

    /**
     * Обрабатывает нажатие во фрагменте
     * 1. Прячет клавиатуру
     * 2. Вызывает [onClick]
     */
    private fun handleLayoutClick(onClick: (() -> Unit)?) {

        // The keyboard is hidden before onClick runs, so the callback already sees it closed.
        requireActivity().hideKeyboard()

        onClick?.invoke()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so the subscription ends when the view is destroyed and is
        // made again when it is recreated.
        viewModel.getMessages().observe(
            viewLifecycleOwner,
            ViewModelObserver { showMessage(it) })

        connectivityObserver.observe(viewLifecycleOwner) {
            viewModel.updateIfNeeded(it)
        }
        // Hook order: initObservers, then observeViewModel, then initViews. All three run after
        // the base message and connectivity observers are registered.
        initObservers()
        observeViewModel()
        initViews()
    }

    /**
     * Инициализировать видимые элементы экрана
     */
    protected open fun initViews() {}

    /**
     * Подписаться на viewModel
     */
    protected open fun observeViewModel() {}

    /**
     * Подписаться на viewModel (экраны, где [observeViewModel] настраивает виды)
     */
    protected open fun initObservers() {}
}
