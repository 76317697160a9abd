package profile

import app.home.navigation.NavigationRouter
import com.zalderia.common.assets.widgets.TextInputLayoutWithRightAlignError

/** Shows [error] under the field and moves the focus there. */
fun TextInputLayoutWithRightAlignError.setErrorMessageWithDefaults(error: String) = showErrorMessage(error)

/** The tariff picker, with no tariff chosen beforehand. */
fun NavigationRouter.openSubscriptions() = openBrinoVexSubscription()
