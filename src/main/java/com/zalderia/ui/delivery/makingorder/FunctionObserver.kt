/*
 * Adapts a one-argument function into a LiveData observer that hands each changed value to that
 * function. Equality and hash code follow the wrapped function, so two wrappers around one
 * function count as the same observer when adding or removing.
 */
package com.zalderia.ui.delivery.makingorder

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*>
        = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
