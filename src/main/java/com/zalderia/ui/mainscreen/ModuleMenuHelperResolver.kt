/*
 * Resolves a ModuleMenuHelper from Koin on every invocation, forwarding the stored qualifier and
 * parameter factory to the lookup.
 */
package com.zalderia.ui.mainscreen

import app.features.ModuleMenuHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ModuleMenuHelperResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ModuleMenuHelper {

    override fun invoke(): ModuleMenuHelper {
        // A component with its own Koin scope resolves from that scope; otherwise the lookup goes
        // to the root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(ModuleMenuHelper::class, qualifier, parameters)
    }
}
