package app.payments2

import androidx.lifecycle.LiveData
import app.analytics.events.AnalyticsTracker
import app.analytics.events.PaymentTypeEvent
import app.home.navigation.MenuItemRouter
import app.home.navigation.NavigationRouter
import app.permission2.PermissionFlow
import com.zalderia.analytics.model.PaymentTypeParams
import com.zalderia.staff.domain.models.payment.CreateDraftResult
import com.zalderia.ui.main.MainActivity
import com.zalderia.ui.main.MainActivityViewModel
import com.zalderia.ui.widgets.payments.BonusesSwitcher
import com.zalderia.staff.domain.models.extrapayment.BankCard
import kotlinx.coroutines.flow.Flow
import payment.viewmodel.BaseDraftPaymentsViewModel
import payment.viewmodel.BaseListPaymentsViewModel
import resource.Resource

/*
 * The host activity's members as the screens' base fragment names them.
 */

/** The permission and location prompts of the host activity. */
val MainActivity.helper: PermissionFlow get() = getNavigationHelper()

/** The router of the bottom menu's tabs. */
val MainActivity.menuItemRouter: MenuItemRouter get() = menuRouter

/** The host activity's view model, shared by every screen of the shell. */
val BaseFragment.mainViewModel: MainActivityViewModel get() = (requireActivity() as MainActivity).getViewModelInstance()

/** A sign-in finished from the shell (registration or login). */
val MainActivityViewModel.loginResult: LiveData<Resource<Unit>> get() = getRegistrationResult()

fun NavigationRouter.navigateToLogin() = openLogin()

val CreateDraftResult.total: Double get() = getTotal()

val BaseDraftPaymentsViewModel.WidgetsState.isWidgetBonusesVisible: Boolean get() = widgetBonusesIsVisible
val BaseDraftPaymentsViewModel.WidgetsState.isLoginTextVisible: Boolean get() = loginTextIsVisible
val BaseDraftPaymentsViewModel.WidgetsState.isWidgetSpendBonusVisible: Boolean get() = widgetSpendBonusIsVisible
val BaseDraftPaymentsViewModel.WidgetsState.isWidgetSpendBonusEnabled: Boolean get() = widgetSpendBonusIsEnable

fun BonusesSwitcher.setSwitcherVisibleEnabled(isVisible: Boolean, isSwitchEnabled: Boolean) =
    setSwitcherVisibleEnabled(isVisible = isVisible, enabled = isSwitchEnabled)

fun AnalyticsTracker.trackEvent(event: PaymentTypeEvent, params: PaymentTypeParams) = trackPaymentType(event, params)

fun AnalyticsTracker.track(event: PaymentTypeEvent, params: PaymentTypeParams) = trackPaymentType(event, params)

val BaseListPaymentsViewModel.bankCardsFlow: Flow<List<BankCard>> get() = getBankCardsFlow()

/** The host activity's permission prompts, as the camera screens ask for them. */
fun BaseFragment.getMainComponent(): PermissionFlow = (requireActivity() as MainActivity).helper

fun PermissionFlow.requestCameraPermission(onGranted: () -> Unit, onDenied: () -> Unit) =
    requestCameraPermission(doOnPermissionAllowed = onGranted, doOnPermissionDenied = onDenied)
