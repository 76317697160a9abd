package user

import app.feedback2.AccountManager

/**
 * The account manager under the name the main activity's view model asks Koin for.
 */
typealias UserUc = AccountManager
