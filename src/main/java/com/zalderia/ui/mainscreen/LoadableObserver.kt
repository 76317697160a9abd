/*
 * Hands each Unit loadable to handle, supplying do-nothing callbacks for all three of its handler
 * arguments.
 */
package com.zalderia.ui.mainscreen

import resource.Resource as Loadable
import loadable.handle

internal object LoadableObserver : (Loadable<Unit>) -> Unit {

    override fun invoke(loadable: Loadable<Unit>) {
        loadable.handle(EmptyAction, SuccessIgnorer, ErrorIgnorer)
    }
}
