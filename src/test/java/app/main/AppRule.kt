package app.main

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import java.time.Duration
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import backend.BackendServer
import barcode.BarcodeAnalyzer
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.zalderia.common.assets.widgets.PagerTimerView
import com.instacart.library.truetime.TrueTime
import com.zalderia.patriot.R
import com.zalderia.ui.auth.checkcode.AuthCheckCodeFragment
import com.zalderia.ui.main.MainActivity
import com.zalderia.ui.payment.PaymentWebViewActivity
import app.usecases.card.CardUc
import app.usecases.card.RegistrationUc
import com.zalderia.ui.auth.start.AuthStartFragment
import app.feedback2.AccountManager
import app.config2.ConfigRepositoryImpl
import app.di3.AppModules
import com.zalderia.staff.domain.models.user.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog

/**
 * The app as a test runs it: the app of the shipped config [config] (an asset's name), the backend stand-in on the port
 * the config names, WorkManager set up as the merged manifest's start-up provider would (Robolectric runs no providers),
 * MainActivity, and the screens of its nav graph. Koin, started by the app's Application, is stopped after each test.
 */
class AppRule(private val config: String = "config") : ExternalResource() {
    lateinit var backend: BackendServer

    /** The main screen's banner timers, which tick until cancelled; a test's end stops them, as the end of a process would. */
    private val bannerTimers = mutableListOf<PagerTimerView>()

    /** The test's activities, which Robolectric leaves running after the test; its end closes them, as the end of a process would. */
    private val activities = mutableListOf<Activity>()

    override fun before() {
        startApp()
        backend = startBackend()
        startWorkManager()
        // TrueTime's sync (the stand-in's statics) outlives a test, while Robolectric starts the clock it pairs with anew
        // for each: each test's app syncs again, as a new process would.
        TrueTime::class.java.getDeclaredField("syncedWallClock").apply { isAccessible = true }.setLong(null, -1L)
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) {
                activities += activity
                (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
                    object : FragmentManager.FragmentLifecycleCallbacks() {
                        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                            bannerTimers += timersIn(v)
                        }
                    }, true)
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // The notifications prompt of the start is answered "allowed".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    companion object {
        /**
         * WorkManager as the merged manifest's start-up provider sets it up (Robolectric runs no providers). Its
         * instance outlives a test's Application: each test's app gets a new one, as a new process would.
         */
        fun startWorkManager() {
            listOf("sDelegatedInstance", "sDefaultInstance").forEach {
                WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
            }
            WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        }

        /** The backend stand-in on the config's port; another test run on this machine may hold it for a while. */
        fun startBackend(): BackendServer {
            val end = System.currentTimeMillis() + 600_000
            while (true) {
                try {
                    return BackendServer().start()
                } catch (busy: java.net.BindException) {
                    if (System.currentTimeMillis() > end) throw busy
                    Thread.sleep(200)
                }
            }
        }
    }

    /**
     * The start of the app that [config] holds. The app reads its config through AppModules, which resolves its source once a
     * process, and so once for all the tests of a run: the app's own loading (`loadConfig`) loads [config] there and saves it
     * as the chosen config (`configCurrentKey`), then the Application starts again with it, as a process started with that
     * key would.
     */
    private fun startApp() {
        val source = AppModules::class.java.getDeclaredField("service\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        (source.value as ConfigRepositoryImpl).loadConfig(config)
        stopKoin()
        RuntimeEnvironment.getApplication().onCreate()
    }

    private fun timersIn(view: View): List<PagerTimerView> = when (view) {
        is PagerTimerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { timersIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    override fun after() {
        val timer = PagerTimerView::class.java.getDeclaredField("timer").apply { isAccessible = true }
        bannerTimers.forEach { (timer.get(it) as java.util.Timer?)?.cancel() }
        // Closed, their view models end their work: a call still running when the stop below cuts it off no longer fails into
        // an error dialog of these screens while the next test runs, which would read it as its own latest dialog.
        val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
        try {
            activities.asReversed().forEach { (controller.get(shadowOf(it)) as ActivityController<*>?)?.close() }
        } finally {
            // A crash on closing fails this test alone.
            backend.stop()
            stopKoin()
        }
    }

    /**
     * The app's calls to the backend run on background threads: the main looper runs until [done] or 20 s (a slow machine), its
     * clock moving with the wall clock, as on a device (the app's delayed and debounced work waits on that clock).
     */
    fun waitUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /**
     * A shortcut for the login screens of the bonus-card app (its config has no hot-offers module), taking their path: at its
     * start, with payment modules configured, the app opens a guest session (MainActivityViewModel), whose token counts as
     * logged in; then the phone is stored (AuthStart), a code is asked for it and sent back as the backend's SMS told it
     * (AuthCheckCode), the card is loaded and, not found or not filled, issued with the profile [name] (AuthRegistrationProfile);
     * then the user is refreshed, which renews the salt. The job tests of the login itself (j03, j05) go through the screens.
     */
    fun signIn(phone: String = "79990000001", name: String = "Иван") {
        val registration = GlobalContext.get().get<RegistrationUc>()
        val accounts = GlobalContext.get().get<AccountManager>()
        // On a background thread, as the view models run it: Room refuses the main thread.
        runBlocking(Dispatchers.IO) {
            if (!accounts.isNotificationsEnabled()) registration.createTempUser()
            registration.updatePhoneNumberAuthData(phone)
            registration.saveRegistrationId(phone)
            registration.saveRegistration(phone, backend.sentCodes.getValue(phone))
            val card = registration.loadCard()
            if (!card.cardIsFound() || !card.cardIsFilled()) {
                registration.createCard(card, User(firstName = name, surName = "Петров", phoneNumber = phone,
                    birthday = "01.02.1990", email = "ivan@example.com"))
                registration.sendInviterInfoIfApplied(phone)
            }
            registration.refreshUser()
        }
    }

    /** On the login's phone screen [start] the user types [phone], agrees and goes on; then types the code the backend's SMS tells. */
    fun logIn(main: MainActivity, start: View, phone: String) {
        start.findViewById<EditText>(R.id.input_text_phone).setText("+$phone")
        start.findViewById<CheckBox>(R.id.checkbox_registration_agree).isChecked = true
        // A code of an earlier login is spent: the user reads the one this login sends.
        backend.sentCodes -= phone
        start.findViewById<View>(R.id.image_continue).performClick()
        assertTrue(waitUntil { currentFragment(main) is AuthCheckCodeFragment && phone in backend.sentCodes })
        val pin = currentFragment(main)!!.requireView().findViewById<EditText>(R.id.pin_view_code)
        // A person reads the screen before typing: after its 100 ms the keyboard comes up on the code field.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(pin.isFocused)
        pin.setText(backend.sentCodes.getValue(phone))
    }

    /** Signed in before the start, which then opens no guest session of its own beside the sign-in's. */
    fun startSignedIn(): MainActivity {
        signIn()
        return startMain()
    }

    fun startMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { currentFragment(main) != null }
        settle(main)
        return main
    }

    /**
     * The start's card check (AbstractRedirectActivity) leads a session without a card to the login when the session the
     * start opens is in before the check has read the card store. The start settles (its session is in, the store has been
     * read) and a user who came for something else goes back from that login to the first tab.
     */
    private fun settle(main: MainActivity) {
        waitUntil { GlobalContext.get().get<AccountManager>().isNotificationsEnabled() }
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<CardUc>().isCardNeedFill() }
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        if (currentFragment(main) is AuthStartFragment) main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The bank's card form, which the app opens in its payment web view: the payer confirms it there, and the web
     * view's result goes back to [main]. Returns that result.
     */
    fun payInWebView(main: Activity): Int {
        assertTrue(waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val web = Robolectric.buildActivity(PaymentWebViewActivity::class.java, started).setup().get()
        val page = web.findViewById<WebView>(R.id.webView)
        assertTrue(waitUntil { shadowOf(page).lastLoadedUrl != null })
        val client = shadowOf(page).webViewClient
        val back = payOnBankPage(shadowOf(page).lastLoadedUrl)
        // A page the web view goes on to load itself enters its history, as on a device.
        if (!client.shouldOverrideUrlLoading(page, back)) client.doUpdateVisitedHistory(page, back, false)
        shadowOf(main).receiveResult(started, shadowOf(web).resultCode, null)
        return shadowOf(web).resultCode
    }

    /** The payer confirms the bank's payment form at [url]; returns where the bank sends the payer back. */
    fun payOnBankPage(url: String): String? = (java.net.URL(url).openConnection() as java.net.HttpURLConnection).run {
        instanceFollowRedirects = false
        requestMethod = "POST"
        responseCode
        getHeaderField("Location")
    }

    fun currentFragment(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /** The dialogs the current screen has open, as its own child fragments. */
    fun dialogs(activity: MainActivity): List<DialogFragment> =
        currentFragment(activity)?.childFragmentManager?.fragments.orEmpty().filterIsInstance<DialogFragment>()

    /** The device turns: MainActivity is made anew from its saved state; returns the new one. */
    fun turn(main: MainActivity): MainActivity {
        main.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        return activities.last() as MainActivity
    }

    /** The texts a person sees on the activity's screen, in layout order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        else -> emptyList()
    }

    /**
     * Reaches a scanner screen by [reach], the tap that leads there, and hands it [text] as its barcode decoder would on
     * reading a code; the camera permission and ML Kit's start-up are granted and run as the dialog and provider do on a
     * device.
     */
    fun scan(text: String, reach: () -> Unit) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        val analyzer = GlobalContext.get().get<BarcodeAnalyzer>()
        val processor = BarcodeAnalyzer::class.java.getDeclaredField("analyzer").apply { isAccessible = true }
        val before = processor.get(analyzer)
        reach()
        assertTrue("the scanner starts decoding", waitUntil { processor.get(analyzer).let { it != null && it !== before } })
        val decoder = processor.get(analyzer)
        @Suppress("UNCHECKED_CAST")
        (decoder.javaClass.getDeclaredField("listener").apply { isAccessible = true }.get(decoder) as (String) -> Unit)(text)
    }

    /** Taps what shows [text] as a person does: the nearest view around it that takes clicks. */
    fun tap(root: View, text: String) {
        assertTrue("no «$text» in ${texts(root)}", waitUntil { shownWith(root, text) != null })
        val around = generateSequence<View>(shownWith(root, text)) { it.parent as? View }
        (around.firstOrNull { it.hasOnClickListeners() } ?: around.first { it.isClickable }).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /** Taps the bottom menu's tab [id] as a person does (the QR tab shows no text, and labels show only on the chosen one). */
    fun tapTab(activity: Activity, id: Int) {
        val tab = { activity.findViewById<View>(R.id.bottom_navigation).findViewById<View>(id) }
        assertTrue(waitUntil { tab() != null })
        tab().performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shownWith(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && text in view.text.toString() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownWith(view.getChildAt(it), text) }
        else -> null
    }

    /** Waits until the screen shows [text] (or 20 s) and tells whether it does. */
    fun shows(activity: Activity, text: String): Boolean = waitUntil { texts(activity).any { text in it } }

    fun assertShows(activity: Activity, text: String) = assertTrue("no \"$text\" in ${texts(activity)}", shows(activity, text))

    /** The sheet or dialog on show (a tap opens it a moment later; the one closed before stays the latest till then). */
    fun sheet(): View {
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        return ShadowDialog.getLatestDialog().window!!.decorView
    }
}
