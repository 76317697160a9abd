/*
 * Runs the app's main shell screen: it sets up the window, toolbar and bottom navigation, turns
 * incoming intents into deep-link or push navigation, and makes back presses at the root need a
 * second press to exit. onCreate wires update checks, connectivity, referral and location-provider
 * callbacks, then observes MainActivityViewModel LiveData to drive badges, the subscription sheet,
 * the rating sheet and the init error dialog. Mutable state is limited to the back-press flag, the
 * single subscription sheet and an optional activity-result listener. The location receiver and
 * the update helper are registered in onCreate and released in onDestroy.
 */
package com.zalderia.ui.main

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.ShellLayoutBinding as ActivityMainBinding
import app.ui.binding2.SubscriptionBottomSheetBinding
import com.zalderia.patriot.R
import com.zalderia.service.jallavel.JallaVelWorker
import com.zalderia.service.jallavel.LocationProviderChangedReceiver
import com.zalderia.staff.domain.models.push.Push
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import app.ui3.showSingleButtonDialog as showAlert
import app.analytics.events.AnalyticsTracker as EventTracker
import app.analytics.events.MainScreenEvent
import app.App
import app.home.navigation.getNavigator
import app.home.navigation.onBackPressed
import app.home.navigation.openDeepLink
import app.home.navigation.openPushScreen
import app.home.navigation.setMenuBadge
import app.redirect.AbstractRedirectActivity
import app.callback.StringCallbackSource
import content.ContentLoader
import app.features.ModuleMenuHelper as FeatureToggles
import app.viewmodel.ConnectivityObserver
import event.EventObserver
import app.features.ModuleMenuHelper
import app.permission2.DeepLinks
import app.permission2.PermissionFlow
import app.policy.RedirectPolicy
import referral.ReferralManager
import app.referrals4.ReferralsUseCase
import resource.Resource
import loadable.handle
import loadable.handle as render
import app.payment.webview.ActivityResultListener
import app.popup.RateBottomSheetDialog
import app.popup.showContextBottomSheet
import statusbar.StatusBarHelper
import app.analytics.events.AnalyticsTracker
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback as ExitSharedElementCallback
import app.update.AppUpdateHelper
import app.permission.PermissionSet as Permissions
import app.permission.hideKeyboard as hideKeyboardIfNeeded

class MainActivity : AbstractRedirectActivity() {

    /**
     * Set by the first back press at the root and cleared by a posted reset 2000 ms later; a
     * second press while it is true finishes the activity.
     */
    private var backPressedOnce = false
    /**
     * Gets every activity result after sessionHelper has seen it; while null, only the update
     * helper receives results.
     */
    private var activityResultListener: ActivityResultListener? = null
    /**
     * Once assigned, initSubscription builds no further sheet; onPause and the banner click only
     * dismiss it.
     */
    private var subscriptionBottomSheet: BottomSheetDialog? = null

    /**
     * These are lazy so the views are read from the binding on first use, which happens after
     * setContentView in onCreate.
     */
    private val toolbarView by lazy { binding.toolbar }
    private val bottomNavigation by lazy { binding.bottomNavigation }
    private val bottomNavigationContainer by lazy { binding.shadowBottomNavigation }
    private val navigationHelper = PermissionFlow(this)
    /**
     * Built with the application context so the observer does not hold on to this activity.
     */
    private val connectivityObserver by lazy {
        ConnectivityObserver(this.applicationContext)
    }

    override fun getBottomNavView(): BottomNavigationView = bottomNavigation
    override fun getNavContainer(): ViewGroup = bottomNavigationContainer
    fun getNavigationHelper(): PermissionFlow = navigationHelper

    /**
     * Binds the view with id layout_main from the content set in onCreate.
     */
    private val binding: ActivityMainBinding by viewBinding(ActivityMainBinding::bind, R.id.layout_main)
    private val eventTracker: EventTracker by inject()
    private val contentLoader: ContentLoader by inject()
    private val mainViewModel: MainActivityViewModel by viewModels()
    private val billingClient: ModuleMenuHelper by inject()
    private val featureToggles: FeatureToggles by inject()
    private val sessionHelper: AppUpdateHelper by inject()
    private val userSession: AnalyticsTracker by inject()
    private val deepLinkHandler: StringCallbackSource by inject()
    private val router: ReferralsUseCase by inject()
    private val featureFlags: ReferralManager by inject()
    private val appUpdateManager: RedirectPolicy by inject()
    private val rateBottomSheet by lazy { RateBottomSheetDialog(this) }
    private val locationProviderReceiver = LocationProviderChangedReceiver()

    /**
     * Lets hosted screens observe the view model's registration result without reaching into the
     * view model.
     */
    fun observeLoadableState(): LiveData<Resource<Unit>> = mainViewModel.getRegistrationResult()
    fun getViewModelInstance(): MainActivityViewModel = mainViewModel
    fun setActivityResultListener(listener: ActivityResultListener?) {
        activityResultListener = listener
    }

    override fun getToolbar(): Toolbar {
        return toolbarView
    }

    /**
     * Results go first to the update helper and then to the listener, if one is set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        sessionHelper.onActivityResult(requestCode, resultCode, data)
        activityResultListener?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        handleBackPress()
        hideKeyboardIfNeeded()
    }

    /**
     * The navigator handles back first, and the entry count is read afterwards; a null fragment
     * manager counts as 0, which leads to the double-press exit path.
     */
    private fun handleBackPress() {
        getNavigator().onBackPressed()
        val manager = getActiveFragmentManager()
        val stackCount = manager?.backStackEntryCount ?: 0
        exitOnDoubleBack(stackCount)
    }

    /**
     * Example: with 2 entries, the platform back pops one. With 0 entries, the first press shows a
     * toast and sets the flag, and a second press within 2000 ms finishes the activity.
     */
    private fun exitOnDoubleBack(stackCount: Int) {
        if (stackCount >= 1) {
            super.onBackPressed()
            return
        }
        if (!backPressedOnce) {
            backPressedOnce = true
            Toast.makeText(this, R.string.message_click_back_again, Toast.LENGTH_SHORT).show()
            val activity = this
            // The second back press only exits within this window
            Handler(Looper.getMainLooper()).postDelayed(
                { activity.resetBackPressedFlag(activity) },
                2000
            )
            return
        }
        finish()
    }

    private fun resetBackPressedFlag(activity: MainActivity) {
        activity.backPressedOnce = false
    }

    /**
     * A null text is ignored, and an existing sheet blocks a new one; the text is passed as the
     * format argument of subscription_description.
     */
    private fun initSubscription(subscriptionText: String?) {
        if (subscriptionBottomSheet == null && subscriptionText != null) {
            val binding0 = SubscriptionBottomSheetBinding.inflate(layoutInflater, null, false)
            binding0.description.text = this.getString(R.string.subscription_description, subscriptionText)
            val activity = this
            binding0.wantButton.setOnClickListener { view ->
                activity.onSubscriptionBannerClick(activity, view)
            }
            subscriptionBottomSheet = showContextBottomSheet(binding0)
        }
    }

    /**
     * Tracks the click, closes the sheet if it is present, then opens the subscription screen.
     */
    private fun onSubscriptionBannerClick(activity: MainActivity, view: View) {
        activity.eventTracker.track(MainScreenEvent.CLICK_SUB_BANNER_IN_MAIN_SCREEN)
        val dialog = activity.subscriptionBottomSheet
        dialog?.dismiss()
        activity.getNavigator().openSubscription()
    }

    /**
     * Builds a Push from the balance, pushId and pointId string extras whenever extras exist; a
     * pushId that is not a decimal integer makes parseInt throw.
     */
    private fun handleIntent(intent: Intent?) {
        val action = intent?.action
        val data = intent?.data
        var push: Push? = null
        val extras = intent?.extras
        if (intent != null && extras != null) {
            val bal = extras.getString("balance")
            val pushIdString = extras.getString("pushId")
            val pushId = pushIdString?.let { java.lang.Integer.parseInt(it) }
            val pointId = extras.getString("pointId")
            push = Push(bal, pushId, pointId)
        }
        // A deep link takes precedence over push payload extras
        if (Intent.ACTION_VIEW == action && data != null) {
            getNavigator().openDeepLink(DeepLinks.parseParams(data))
        } else if (push?.balance != null || push?.pushId != null || (push?.pointId ?: null) != null) {
            mainViewModel.handlePush(push)
            if (App.getInstance().getState().isReady()) {
                getNavigator().openPushScreen()
            }
        }
    }

    /**
     * The snackbar stays until dismissed, and its install action calls completeUpdate on the
     * update helper.
     */
    private fun popupSnackbarForCompleteUpdate() {
        Log.i("MainActivity", "show Snackbar")
        val snackbar = Snackbar.make(
            findViewById(R.id.layout_main),
            getString(R.string.msg_updated_app),
            Snackbar.LENGTH_INDEFINITE
        )
        val activity = this
        snackbar.setAction(activity.getString(R.string.action_install)) { view ->
            activity.onUpdateSnackbarAction(activity, view)
        }
        snackbar.setActionTextColor(-1)
        snackbar.show()
    }

    private fun onUpdateSnackbarAction(activity: MainActivity, view: View) {
        activity.sessionHelper.completeUpdate()
    }

    /**
     * The dialog is not cancelable, so the user can only retry, which calls contentLoader.load.
     */
    private fun showInitErrorDialog() {
        showAlert(
            messageRes = R.string.error_init,
            buttonTextRes = R.string.action_refresh,
            buttonAction = { contentLoader.load() },
            cancelable = false
        )
    }

    /**
     * The isShowing guard keeps a repeated event from rebinding an open sheet; the submitted
     * rating carries the placeId from the event data.
     */
    private fun showRateBottomSheet(s: MainActivityViewModel.RatePlaceData) {
        if (!rateBottomSheet.isShowing()) {
            mainViewModel.onRateShown()
            rateBottomSheet.bind(s) { rating, feedback ->
                mainViewModel.sendRate(rating, feedback, s.placeId)
            }
            rateBottomSheet.show()
        }
    }

    private fun showToastErrorUpdate() {
        Toast.makeText(this, this.getString(R.string.error_updated_app), Toast.LENGTH_LONG).show()
    }

    /**
     * setTheme and requestFeature come before super.onCreate and setContentView, because window
     * features must be requested before content is added.
     */
    override fun onCreate(bundle: Bundle?) {
        setTheme(R.style.AppTheme_Main)
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        setExitSharedElementCallback(ExitSharedElementCallback())
        window.setSharedElementsUseOverlay(false)
        super.onCreate(bundle)
        setContentView(R.layout.activity_main)
        // The redirect policy is enforced before the update check starts.
        appUpdateManager.enforce()
        // The callbacks are: a toast on update error, nothing for the middle case, and the install
        // snackbar once an update is ready to complete.
        sessionHelper.checkForUpdate(this, ::showToastErrorUpdate, { }, ::popupSnackbarForCompleteUpdate)

        // Only a change to connected triggers the view model and the refresh call; losing the
        // connection does nothing here.
        connectivityObserver.observe(this) { isConnected ->
            if (isConnected) {
                mainViewModel.onConnected()
                billingClient.refresh(this)
            }
        }

        StatusBarHelper.setup(this)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        setSupportActionBar(getToolbar())
        setupNavigation()
        overridePendingTransition(R.anim.ac_main_slide_in, R.anim.ac_slide_out)
        // A non-null bundle means the activity is being recreated, so the launch intent is not
        // handled again and its deep link or push is not replayed.
        if (bundle == null) {
            handleIntent(getIntent())
        }
        userSession.register(this) {
            mainViewModel.onTrackerCallback()
        }
        // A referral key is requested only while the referral manager reports it is not completed,
        // and each key received is submitted.
        if (!featureFlags.isCompleted()) {
            deepLinkHandler.request { referralKey ->
                router.submit(referralKey)
            }
        }

        // From Android 13, receivers registered at runtime must declare whether they are exported,
        // so the flag is passed only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                locationProviderReceiver,
                IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION),
                Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                locationProviderReceiver,
                IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
            )
        }

        // Either a null config or an error shows the non-cancelable init error dialog.
        mainViewModel.getStartupConfig().observe(this) { loadable ->
            loadable.handle(
                onSuccess = { config ->
                    config?.let { applyStartupConfig(it) } ?: showInitErrorDialog()
                },
                onError = { showInitErrorDialog() }
            )
        }
        // The badge sits on profile when the brinoVex module is present and on moreMenu otherwise;
        // it stays hidden until the referral manager reports completion. For example, a count of 3
        // before completion shows nothing.
        mainViewModel.getMenuBadgeCount().observe(this) { count ->
            val itemId = if (featureToggles.hasModule("brinoVex")) R.id.profile else R.id.moreMenu
            val visible = if (featureFlags.isCompleted()) count > 0 else false
            setMenuBadge(itemId, visible)
        }
        // The cart badge is visible for any positive count and is given the count itself.
        mainViewModel.getCartCount().observe(this) { count ->
            setMenuBadge(R.id.cart, count > 0, count)
        }
        mainViewModel.getSubscriptionEvent().observe(this, EventObserver(::initSubscription))
        mainViewModel.getRatePlaceEvent().observe(this, EventObserver(::showRateBottomSheet))
        // While the rating is loading the sheet shows progress; success or error closes it and
        // shows the matching alert.
        mainViewModel.getRateResult().observe(this, EventObserver<Resource<Unit>> { loadable ->
            loadable.render(
                { rateBottomSheet.showLoading() },
                { unit ->
                    rateBottomSheet.dismiss()
                    showAlert(messageRes = R.string.rate_sent)
                },
                { error ->
                    rateBottomSheet.dismiss()
                    showAlert(messageRes = R.string.error_something_went_wrong, buttonTextRes = R.string.action_close)
                }
            )
        })
        // Called last, after every observer above is attached.
        mainViewModel.start()
    }

    override fun onDestroy() {
        // The update helper and the location receiver are unregistered before super.onDestroy.
        sessionHelper.unregister()
        unregisterReceiver(locationProviderReceiver)
        super.onDestroy()
    }

    /**
     * Intents delivered to an existing instance take the same deep-link and push routing as the
     * launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * The subscription sheet is closed before the activity pauses, so it is not left showing over
     * other screens.
     */
    override fun onPause() {
        val dialog = subscriptionBottomSheet
        dialog?.dismiss()
        super.onPause()
    }

    /**
     * Each resume checks the location permissions again, schedules the worker when they are
     * granted and cancels it when they are not.
     */
    override fun onResume() {
        super.onResume()
        sessionHelper.onResume(this)
        if (Permissions.LocationPermissions(this).arePermissionsGranted()) {
            JallaVelWorker.schedule(this)
        } else {
            JallaVelWorker.cancel(this)
        }
    }

    override fun onStart() {
        super.onStart()
        mainViewModel.onActivityStart()
    }

    /**
     * Public hook that asks the view model to reload its data.
     */
    fun reloadData() {
        mainViewModel.reload()
    }

    companion object
}
