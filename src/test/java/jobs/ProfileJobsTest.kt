package jobs

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.Account
import java.time.LocalDate
import android.widget.Toast
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zalderia.service.jallavel.JallaVelWorker
import app.features.ModuleMenuHelper
import app.usecases.brinovex.BrinoVexUc
import app.main.AppRule
import app.feedback2.AccountManager
import app.referrals4.ReferralsUseCase
import com.google.firebase.messaging.RemoteMessage
import com.zalderia.messaging.google.FirebaseCloudMessagingService
import com.zalderia.patriot.R
import com.zalderia.ui.main.MainActivity
import com.zalderia.ui.payment.topay.QrPaymentToPayFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import app.usecases.card.CardUc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pushes.PushUc
import storage.MapStateStore
import user.repository.PushProvider

/**
 * The geo-push worker as a device's process runs it: WorkManager runs work only in the process named like
 * the app's (Robolectric's manifest leaves the name empty), and the worker's companion resolves its Koin
 * objects once a process, so it is handed those of this test's app in place of an earlier test's.
 * Both apps' geo-push tests use it: the settings' (j47) and the hot offer's (j52).
 */
internal fun freshGeoPush() {
    val context: Context = RuntimeEnvironment.getApplication()
    context.applicationInfo.processName = context.packageName
    mapOf("store" to MapStateStore::class, "featureFlags" to ModuleMenuHelper::class, "brinoVex" to BrinoVexUc::class).forEach { (name, type) ->
        val lazy = JallaVelWorker::class.java.getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(null)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, GlobalContext.get().get<Any>(type))
    }
}

/** Profile, notifications, push, referral, update and link jobs, each from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    @get:Rule val app = AppRule()

    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    private fun main(intent: Intent): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        app.waitUntil { app.currentFragment(main) != null }
        return main
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    private fun account() = app.backend.users.getValue("79990000001")

    @Test
    fun j55_aPaymentLinkOpensTheToPayScreenOfItsPlace() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://loyalty.example/?p=1&s=150&d=42")).addCategory(Intent.CATEGORY_BROWSABLE)
        // The browser's question to the system: which app takes links of the scanner's two hosts.
        listOf(link, Intent(link).setData(Uri.parse("https://pay.loyalty.example/?p=1"))).forEach {
            assertEquals(MainActivity::class.java.name, context.packageManager.queryIntentActivities(it, 0).single().activityInfo.name)
        }
        val main = main(link)
        assertTrue(app.waitUntil { app.currentFragment(main) is QrPaymentToPayFragment })
        assertTrue(app.shows(main, "Оплатить"))
    }

    @Test
    fun j54_aFailedUpdateFlowTellsTheUser() {
        // Without Play's store the update check finds nothing; the flow's result is what the app handles.
        val main = app.startMain()
        val onResult = Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
        onResult.isAccessible = true
        onResult.invoke(main, 101, Activity.RESULT_CANCELED, null)
        assertEquals(context.getString(R.string.error_updated_app), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun j51_aPushOfAPurchaseAsksToRateThePlace() {
        val start = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The push reaches a phone with a session: the guest's, which the start opens.
        assertTrue(app.waitUntil { GlobalContext.get().get<AccountManager>().isNotificationsEnabled() })
        val message = RemoteMessage.Builder("app@fcm").addData("balance", "50").addData("pushId", "7").addData("pointId", "1").build()
        Robolectric.buildService(FirebaseCloudMessagingService::class.java).create().get().onMessageReceived(message)
        val sheet = app.sheet()
        assertTrue(app.waitUntil { app.texts(sheet).any { "Патриот Гипермаркет" in it } })
        // A tap on its notification hands its data to the open app: the stored card's balance grows by the push's bonuses.
        val balance = { runBlocking(Dispatchers.IO) { GlobalContext.get().get<CardUc>().getCard()?.balance } }
        assertTrue(app.waitUntil { balance() != null })
        val before = balance()!!
        start.newIntent(Intent(context, MainActivity::class.java).putExtra("balance", "50").putExtra("pushId", "7").putExtra("pointId", "1"))
        assertTrue(app.waitUntil { balance() == before + 50 })
    }

    @Test
    fun j51_thePushTokenIsRegisteredForTheUser() {
        // Firebase hands out tokens from Google's servers only; the app's registration of one runs here.
        app.signIn()
        runBlocking { GlobalContext.get().get<PushUc>().registerToken("token-1", "android", PushProvider.FIREBASE) }
        assertEquals(listOf("token-1"), account().pushIds)
    }

    @Test
    fun j53_theInstallsInviterIsCreditedOnRegistration() {
        // Play's referrer service is not here: its answer goes to the use case MainActivity hands it to.
        app.signIn("79990000002")
        val inviter = app.backend.users.getValue("79990000002")
        GlobalContext.get().get<ReferralsUseCase>().submit("inviter${inviter.card!!.id}")
        app.signIn()
        assertTrue(account().inviter === inviter)
    }

    @Test
    fun j49_inviteSharesTheLinkWithTheUsersCard() {
        app.signIn()
        // Held by the stand-in, as friends register and buy on their own phones: a friend the user invited 30 days ago, and the bonuses friends' purchases earned him.
        app.backend.users["79990000003"] = Account("friend", "79990000003").apply { inviter = account(); invitedOn = LocalDate.now().minusDays(30) }
        account().referralRewards += listOf(LocalDate.now().minusDays(10) to 12.0, LocalDate.now().minusDays(400) to 50.0)
        val main = app.startMain()
        app.tapTab(main, R.id.moreMenu)
        app.tap(main, "Пригласить друга")
        assertTrue(app.texts(main).toString(), app.shows(main, "Друзья ваших друзей"))
        // The year's statistics: the friend, his purchase and its 12 bonuses; the purchase of 400 days ago is not in it.
        assertTrue(app.texts(main).toString(), app.waitUntil { listOf(R.id.user_human_count, R.id.user_operation_count, R.id.user_value).map { main.view<TextView>(it).text.toString() } == listOf("1", "1", "12") })
        main.view<View>(R.id.invite_button).performClick()
        val chooser = app.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertTrue(chooser)
        val send = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("inviter=${account().card!!.id}"))
    }

    @Test
    fun j44_editedPersonalDataIsSavedToTheBackend() {
        val main = app.startSignedIn()
        app.tapTab(main, R.id.moreMenu)
        app.tap(main, "Личный кабинет")
        val name = main.view<EditText>(R.id.profile_name_text)
        assertTrue(app.waitUntil { name.text.isNotEmpty() })
        name.setText("Пётр")
        main.view<View>(R.id.profile_button_save_profile).performClick()
        assertTrue(app.waitUntil { account().card!!.firstName == "Пётр" })
    }

    @Test
    fun j47_turningGeoPushOffCancelsTheWorker() {
        freshGeoPush()
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val store = GlobalContext.get().get<MapStateStore>().apply { setJallaVelEnabled(true) }
        val main = app.startMain()
        val work = { WorkManager.getInstance(context).getWorkInfosForUniqueWork("GEO_PUSH_WORK_NAME").get() }
        assertTrue(app.waitUntil { work().any { it.state == WorkInfo.State.ENQUEUED } })
        app.tapTab(main, R.id.moreMenu)
        app.tap(main, "Профиль")
        app.tap(main, "Настройки")
        val toggle = main.view<View>(R.id.geo_notification_layout).findViewById<SwitchMaterial>(R.id.notification_switch)
        assertTrue(app.waitUntil { toggle.isChecked })
        main.view<View>(R.id.geo_notification_layout).performClick()
        assertTrue(app.waitUntil { !store.isJallaVelEnabled() && work().all { it.state == WorkInfo.State.CANCELLED } })
    }

    @Test
    fun j48_notificationsHistoryShowsAndMarksReadThePushes() {
        val main = app.startSignedIn()
        // The More menu's bell.
        app.tapTab(main, R.id.moreMenu)
        main.view<View>(R.id.notifications_icon).performClick()
        assertTrue(app.shows(main, "Добро пожаловать!"))
        // A shown notification shows as read at once; the backend learns it when the screen is left.
        assertTrue(app.waitUntil { main.view<View>(R.id.badge).visibility != View.VISIBLE })
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.waitUntil { account().notes.all { it.read } })
    }
}
