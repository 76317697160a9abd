/*
 * Starts each observer of the delivery order screen as its own coroutine in the given scope, so
 * they run side by side and stop with that scope. invoke returns once all are launched and never
 * waits for them.
 */
package com.zalderia.ui.delivery.makingorder

import app.lifecycle.launchOnStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class InitObserversCoroutine(private val fragment: DeliveryOrderFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(scope) {
            launch { OrderStateObserverJob(fragment)() }
            launch { ObserveAddressCoroutine(fragment)() }
            launch { ObserveCutleryCountCoroutine(fragment)() }
            launch { ObserveBankCardCoroutine(fragment)() }
            launch { ObservePaymentCoroutine(fragment)() }
            launch { ObservePayButtonCoroutine(fragment)() }
            launch { ObserveDateChipsCoroutine(fragment)() }
            // The time chips and the selected date and time are collected inline and pushed
            // straight to the fragment's render and refresh methods.
            launch { fragment.viewModel.chipListStateFlow.collect { chipList -> fragment.renderTimeList(chipList) } }
            launch { fragment.viewModel.selectedDateAndTimeFlow.collect { dateAndTime -> fragment.refreshSelectedDateAndTime(dateAndTime) } }
            launch { PaymentFlagJob(fragment)() }
            // Unlike the others, the input job is started through launchOnStarted with the
            // fragment rather than with a plain launch.
            launchOnStarted(fragment) { InputJob(fragment)() }
            launch { ObserveViewModelFlowCoroutine(fragment)() }
        }
    }
}
