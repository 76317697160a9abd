package common

import java.util.Collections
import java.util.WeakHashMap

/**
 * The screens that have registered themselves as open: a screen registers when it is created and
 * unregisters when it pauses. Held weakly, so a screen destroyed without pausing is not kept.
 */
private val registeredScreens: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

fun register(screen: Any) {
    registeredScreens += screen
}

fun unregister(screen: Any) {
    registeredScreens -= screen
}
