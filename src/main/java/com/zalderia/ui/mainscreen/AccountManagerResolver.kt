/*
 * Resolves an AccountManager from Koin each time it is invoked, passing the stored qualifier and
 * parameter factory through to the lookup.
 */
package com.zalderia.ui.mainscreen

import app.feedback2.AccountManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AccountManagerResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AccountManager {

    override fun invoke(): AccountManager {
        // Components that carry their own scope resolve from it; every other component falls back
        // to the Koin root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(AccountManager::class, qualifier, parameters)
    }
}
