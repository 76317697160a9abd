/*
 * Picks a screen from the extras of each intent that creates or re-enters this activity.
 * checkForRedirect matches the "push.state.extra" int against ExtraKey codes to open a parcelable
 * Place or RalneLor, and otherwise may open login; every navRouter call runs in a main-thread
 * coroutine.
 */
package app.redirect

import android.content.Intent
import android.os.Bundle
import app.features.ModuleMenuHelper
import app.feedback2.AccountManager
import app.home.navigation.AbstractNavigationActivity
import app.home.navigation.ExtraKey
import app.policy.RedirectPolicy
import app.usecases.card.CardUc
import com.zalderia.staff.domain.models.brinovex.RalneLor
import com.zalderia.staff.domain.models.place.Place
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

abstract class AbstractRedirectActivity : AbstractNavigationActivity() {
    private val config: ModuleMenuHelper by inject()
    private val cardRepository: CardUc by inject()
    private val redirectPolicy: RedirectPolicy by inject()
    private val sessionState: AccountManager by inject()

    private fun checkForRedirect(intent: Intent?) {
        // A missing extra gives -1 and a null intent gives null, so both reach the else branch
        // unless -1 is one of the codes.
        val pushState: Int? = intent?.getIntExtra("push.state.extra", -1)
        when (pushState) {
            ExtraKey.PLACE.code -> {
                val place: Place? = intent?.getParcelableExtra(ExtraKey.PLACE.key)
                place?.let {
                    CoroutineScope(Dispatchers.Main).launch {
                        navRouter.openPlace(place)
                    }
                }
            }
            ExtraKey.HOT_OFFER_DETAILS.code -> {
                val ralneLor: RalneLor? =
                    intent?.getParcelableExtra(ExtraKey.HOT_OFFER_DETAILS.key)
                ralneLor?.let {
                    CoroutineScope(Dispatchers.Main).launch {
                        navRouter.openRalneLor(ralneLor)
                    }
                }
            }
            else -> {
                // The login check is skipped once the policy reports the redirect as done.
                if (!redirectPolicy.isRedirectDone()) {
                    CoroutineScope(Dispatchers.Main).launch {
                        val cardNeedFill =
                            withContext(Dispatchers.IO) {
                                cardRepository.isCardNeedFill()
                            }
                        // All three conditions must hold, so login never opens here while the
                        // "brinoVex" module is present, even for a card that needs filling.
                        if (sessionState.isNotificationsEnabled() &&
                            cardNeedFill &&
                            !config.hasModule("brinoVex")
                        ) {
                            navRouter.openLogin()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        checkForRedirect(intent)
    }

    /**
     * Checks the delivered intent, because super.onNewIntent does not replace the one returned by
     * getIntent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        checkForRedirect(intent)
    }
}
