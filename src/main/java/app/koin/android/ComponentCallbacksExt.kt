package app.koin.android

import android.content.ComponentCallbacks
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

/**
 * Retrieve a scope from a [ComponentCallbacks].
 *
 * @receiver [ComponentCallbacks]
 *
 * @return [Scope]
 */
fun ComponentCallbacks.getRootScope(): Scope {
    // Branches are tested in order and the first matching type wins. Any other receiver uses the
    // scope from GlobalContext.
    return when (this) {
        is AndroidScopeComponent -> scope
        is KoinScopeComponent -> scope
        is KoinComponent -> getKoin().scopeRegistry.rootScope
        else -> GlobalContext.get().scopeRegistry.rootScope
    }
}
