package jobs

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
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
import com.zalderia.ui.auth.start.AuthStartFragment
import com.zalderia.ui.main.MainActivity
import com.zalderia.ui.mainscreen.MainScreenFragment
import com.zalderia.ui.splashscreen.SplashScreenActivity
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
        // A card holder of an earlier start, with bonuses on his card, who logged out in the profile and closed the app.
        app.signIn("79990000002")
        app.backend.users.getValue("79990000002").card!!.accounts["GLOBAL"] = 1234.0
        val before = app.startMain()
        logOut(before)
        assertTrue(app.waitUntil { !accounts.isAuthorized() })
        // He opens the app again: a guest session opens at its start, and he logs in from the home card.
        before.finish()
        val main = app.startMain()
        assertTrue(app.waitUntil { accounts.isNotificationsEnabled() })
        app.logIn(main, fromHomeCard(main, "Войдите, чтобы получать бонусы"), "79990000002")
        // His card is found: he is signed in with it, and the login closes to home, which shows its balance.
        assertTrue("${app.currentFragment(main)} ${accounts.isAuthorized()} ${app.texts(main)}", app.waitUntil { app.currentFragment(main) is MainScreenFragment && accounts.isAuthorized() })
        val saved = GlobalContext.get().get<SessionStore>().registrationCredentials!!
        assertEquals("79990000002", saved.userName)
        assertTrue(app.texts(main).toString(), app.waitUntil { app.texts(main).any { it.filter(Char::isDigit) == "1234" } })
        // The «Карта» tab shows his card's code.
        app.tapTab(main, R.id.bonuses)
        assertTrue("${app.currentFragment(main)} ${app.texts(main)}", app.waitUntil { main.findViewById<ImageView>(R.id.barcode_view_pager)?.drawable != null })
    }

    @Test
    fun j06_guestSessionOpensAtStart() {
        assertFalse(accounts.isNotificationsEnabled())
        app.startMain()
        assertTrue(app.waitUntil { accounts.isNotificationsEnabled() })
        assertEquals(1, app.backend.guests.size)
        assertFalse(accounts.isAuthorized())
    }

    /** In More → «Профиль» the user logs out and confirms it. */
    private fun logOut(main: MainActivity) {
        app.tapTab(main, R.id.moreMenu)
        app.tap(main, "Профиль")
        app.tap(main, "Выйти")
        app.waitUntil { true }
        answer(main.getString(R.string.yes))
    }

    @Test
    fun j07_registerPromptLeadsToLogIn() {
        app.signIn()
        val main = app.startMain()
        // A card holder who has logged out (a guest passes the gates: the session the start opens him counts as logged in): the
        // gated screens show their prompt, titled by the section it stands for.
        logOut(main)
        assertTrue(app.waitUntil { !accounts.isNotificationsEnabled() })
        app.tapTab(main, R.id.bonuses)
        assertTrue(app.shows(main, main.getString(R.string.bonus_card)))
        main.findViewById<View>(R.id.register_button).performClick()
        assertTrue(app.waitUntil { app.currentFragment(main) is AuthStartFragment })
    }

    @Test
    fun j45_deleteAccount() {
        app.signIn()
        val main = app.startMain()
        app.tapTab(main, R.id.moreMenu)
        app.tap(main, "Личный кабинет")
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
        logOut(main)
        assertTrue(app.waitUntil { !accounts.isAuthorized() && !accounts.isNotificationsEnabled() })
        // Only the phone's session ends: the account stays on the backend.
        assertTrue("79990000001" in app.backend.users)
    }

    @Test
    fun j05_registerLoyaltyCard() {
        val main = app.startMain()
        // A new phone: the code screen leads on to the card's form.
        app.logIn(main, fromHomeCard(main, "Создать карту"), "79990000003")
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
        assertTrue(app.waitUntil { accounts.isAuthorized() })
    }
}
