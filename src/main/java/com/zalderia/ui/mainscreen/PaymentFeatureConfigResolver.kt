/*
 * Looks up a PaymentFeatureConfig in Koin each time it is invoked, handing the stored qualifier
 * and parameter factory to the scope lookup.
 */
package com.zalderia.ui.mainscreen

import app.features.PaymentFeatureConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PaymentFeatureConfigResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PaymentFeatureConfig {

    override fun invoke(): PaymentFeatureConfig {
        // The component's own scope is used when it is a KoinScopeComponent; any other component
        // resolves from the root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(PaymentFeatureConfig::class, qualifier, parameters)
    }
}
