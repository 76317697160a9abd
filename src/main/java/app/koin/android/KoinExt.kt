package app.koin.android

import android.content.ComponentCallbacks
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Retrieve the Koin instance from a [ComponentCallbacks]
 *
 * @receiver [ComponentCallbacks]
 *
 * @return [Koin]
 */
fun ComponentCallbacks.getKoinInstance(): Koin {
    // Only KoinComponent receivers supply their own instance. Every other receiver falls back to
    // GlobalContext.
    return if (this is KoinComponent) getKoin() else GlobalContext.get()
}
