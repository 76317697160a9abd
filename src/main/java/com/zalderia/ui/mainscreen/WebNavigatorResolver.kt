/*
 * Resolves a WebNavigator from Koin every time it is invoked, passing the stored qualifier and
 * parameter factory to the lookup.
 */
package com.zalderia.ui.mainscreen

import web.WebNavigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class WebNavigatorResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> WebNavigator {

    override fun invoke(): WebNavigator {
        // A scoped component resolves from its own scope; any other component falls back to the
        // Koin root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(WebNavigator::class, qualifier, parameters)
    }
}
