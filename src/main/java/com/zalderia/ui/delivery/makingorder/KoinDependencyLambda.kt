/*
 * Supplies a DeliveryTimeSlotCalculator on demand by resolving it from Koin with the given
 * qualifier and parameters, so the lookup happens at each invoke rather than at construction.
 */
package com.zalderia.ui.delivery.makingorder

import app.delivery.DeliveryTimeSlotCalculator
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Helper lambda for dependency injection
 */
class KoinDependencyLambda(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DeliveryTimeSlotCalculator {
    override fun invoke(): DeliveryTimeSlotCalculator {
        // A scoped component resolves from its own scope; any other component falls back to the
        // Koin root scope.
        val scope = when (koinComponent) {
            is KoinScopeComponent -> koinComponent.scope
            else -> koinComponent.getKoin().scopeRegistry.rootScope
        }
        return scope.get(DeliveryTimeSlotCalculator::class, qualifier, parameters)
    }
}
