/*
 * Resolves DeliveryTimeSlotCalculator from Koin on every invocation, using the component's own
 * scope when it is a KoinScopeComponent and the root scope otherwise, and passing the stored
 * qualifier and parameters; the result is typed Any? and needs a cast.
 */
package com.zalderia.ui.delivery.makingorder

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.delivery.DeliveryTimeSlotCalculator

// Kotlin class KoinResolveLambdaG : Koin Scope Lambda implementation

class KoinResolveLambdaG(
    val koinComponent: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
  ) : Function0<Any?> {
      override operator fun invoke(): Any? {
          val scope = if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope
          return scope.get(  DeliveryTimeSlotCalculator::class, qualifier, parameters )
      }
  }
