/*
 * Supplies a GooglePayController from Koin on demand, passing the stored qualifier and optional
 * parameter supplier straight to the scope lookup. Every invocation repeats the lookup rather than
 * caching a result. Koin throws when the chosen scope has no matching definition.
 */
package com.zalderia.ui.delivery.makingorder

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import payment.gpay.GooglePayController

class KoinLazyInitializer(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<GooglePayController> {
    override fun invoke(): GooglePayController {
        // Resolves from the component's own scope when it has one, else from the root scope.
        val scope = if (koinComponent is KoinScopeComponent) {
            koinComponent.scope
        } else {
            koinComponent.getKoin().scopeRegistry.rootScope
        }
        return scope.get(GooglePayController::class, qualifier, parameters)
    }
}
