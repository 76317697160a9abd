package jobs

import android.app.Dialog
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.feedback2.AccountManager
import app.credentials.SessionStore
import app.main.AppRule
import app.usecases.card.RegistrationUc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.zalderia.ui.auth.registration.AuthRegistrationFragment
import com.zalderia.patriot.R
import com.zalderia.ui.auth.checkcode.AuthCheckCodeFragment
import com.zalderia.ui.auth.start.AuthStartFragment
import com.zalderia.ui.main.MainActivity
import com.zalderia.ui.mainscreen.MainScreenFragment
import com.zalderia.ui.splashscreen.SplashScreenActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sign-in and the account's session: the jobs of the auth screens, the start and the profile. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    @get:Rule val app = AppRule()

    private val accounts get() = GlobalContext.get().get<AccountManager>()

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /** Taps the button of the dialog on show whose text is [text], as a person answers it. */
    private fun answer(text: String) {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        find(dialog.window!!.decorView) { it is TextView && it.text.toString().equals(text, true) }!!.performClick()
    }

    /** A new user expands the home's bonus card and taps [button] of its banner; returns the phone screen it leads to. */
    private fun fromHomeCard(main: MainActivity, button: String): View {
        app.tap(main, "Бонусная карта")
        app.tap(main, button)
        assertTrue(app.waitUntil { app.currentFragment(main) is AuthStartFragment })
        return app.currentFragment(main)!!.requireView()
    }

    @Test
    fun j02_shutdownNoticeStopsTheStart() {
        app.backend.content.deadDate = "2027-01-01T00:00:00"
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertTrue(app.waitUntil { splash.supportFragmentManager.findFragmentByTag("GalvoVoPopupFragment") != null })
        val notice = splash.supportFragmentManager.findFragmentByTag("GalvoVoPopupFragment") as DialogFragment
        assertFalse(notice.isCancelable)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertEquals("Перейти на сайт", notice.requireView().findViewById<TextView>(R.id.dead_app_go_to).text.toString())
        notice.requireView().findViewById<View>(R.id.dead_app_close_app).performClick()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun j03_phoneAndCodeLogIn() {
        val main = app.startMain()
        val start = fromHomeCard(main, "Войдите, чтобы получать бонусы")
        start.findViewById<EditText>(R.id.input_text_phone).setText("+79990000002")
        start.findViewById<CheckBox>(R.id.checkbox_registration_agree).isChecked = true
        start.findViewById<View>(R.id.image_continue).performClick()
        assertTrue(app.waitUntil { app.currentFragment(main) is AuthCheckCodeFragment && "79990000002" in app.backend.sentCodes })
        val pin = app.currentFragment(main)!!.requireView().findViewById<EditText>(R.id.pin_view_code)
        // A person reads the screen before typing: after its 100 ms the keyboard comes up on the code field.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(pin.isFocused)
        val code = app.backend.sentCodes.getValue("79990000002")
        pin.setText(code)
        // The config has the hot-offers module, so the card check lets a new phone in without the card form:
        // the login closes to main, the phone's password the backend gave is saved, the typed code stays.
        assertTrue(app.waitUntil { app.currentFragment(main) is MainScreenFragment })
        val saved = GlobalContext.get().get<SessionStore>().registrationCredentials!!
        assertEquals("79990000002", saved.userName)
        assertTrue(saved.password in app.backend.users.getValue("79990000002").passwords)
        assertEquals(code, pin.text.toString())
    }

    @Test
    fun j06_guestSessionOpensAtStart() {
        assertFalse(accounts.isNotificationsEnabled())
        app.startMain()
        assertTrue(app.waitUntil { accounts.isNotificationsEnabled() })
        assertEquals(1, app.backend.guests.size)
        assertFalse(accounts.isAuthorized())
    }

    @Test
    fun j07_registerPromptLeadsToLogIn() {
        val main = app.startMain()
        // The gated screens' action: the prompt, titled by the section it stands for.
        app.open(main, R.id.action_global_userUnregisteredFragment, Bundle().apply { putInt("titleRes", R.string.bonus_card) })
        assertTrue(app.shows(main, main.getString(R.string.bonus_card)))
        main.findViewById<View>(R.id.register_button).performClick()
        assertTrue(app.waitUntil { app.currentFragment(main) is AuthStartFragment })
    }

    @Test
    fun j45_deleteAccount() {
        app.signIn()
        val main = app.startMain()
        app.open(main, R.id.accounts)
        assertTrue(app.waitUntil { main.findViewById<View>(R.id.profile_button_delete_user) != null })
        main.findViewById<View>(R.id.profile_button_delete_user).performClick()
        app.waitUntil { true }
        answer(main.getString(R.string.action_delete))
        assertTrue(app.waitUntil { "79990000001" !in app.backend.users && !accounts.isAuthorized() })
    }

    @Test
    fun j46_logOut() {
        app.signIn()
        val main = app.startMain()
        app.open(main, R.id.profile)
        app.tap(main, "Выйти")
        app.waitUntil { true }
        answer(main.getString(R.string.yes))
        assertTrue(app.waitUntil { !accounts.isAuthorized() && !accounts.isNotificationsEnabled() })
        // Only the phone's session ends: the account stays on the backend.
        assertTrue("79990000001" in app.backend.users)
    }

    @Test
    fun j05_registerLoyaltyCard() {
        val main = app.startMain()
        val registration = GlobalContext.get().get<RegistrationUc>()
        // As the start and code screens leave a new phone: its code approved, no card yet.
        runBlocking(Dispatchers.IO) {
            if (!accounts.isNotificationsEnabled()) registration.createTempUser()
            registration.updatePhoneNumberAuthData("79990000003")
            registration.saveRegistrationId("79990000003")
            registration.saveRegistration("79990000003", app.backend.sentCodes.getValue("79990000003"))
        }
        fromHomeCard(main, "Создать карту")
        app.open(main, R.id.action_authStartFragment_to_authRegistrationFragment)
        assertTrue("${app.currentFragment(main)} ${app.texts(main)}", app.waitUntil { app.currentFragment(main) is AuthRegistrationFragment && main.findViewById<View>(R.id.profile_name_text) != null })
        // A slip in two fields: each shows its message, and nothing goes to the backend.
        mapOf(R.id.profile_name_text to "Мария", R.id.profile_surname_text to "", R.id.profile_birthday_text to "03.04.1992",
            R.id.profile_email_text to "maria.example.com").forEach { (id, text) -> main.findViewById<EditText>(id).setText(text) }
        main.findViewById<View>(R.id.profile_button_send_profile).performClick()
        assertTrue(app.texts(main).toString(), app.shows(main, "Обязательное поле") && app.shows(main, "Неверный адрес электронной почты"))
        assertNull(app.backend.users["79990000003"]?.card)
        mapOf(R.id.profile_surname_text to "Соколова", R.id.profile_email_text to "maria@example.com")
            .forEach { (id, text) -> main.findViewById<EditText>(id).setText(text) }
        main.findViewById<View>(R.id.profile_button_send_profile).performClick()
        assertTrue(app.waitUntil { app.backend.users["79990000003"]?.card?.firstName == "Мария" })
        assertTrue(app.waitUntil { app.currentFragment(main) !is AuthRegistrationFragment })
    }
}
