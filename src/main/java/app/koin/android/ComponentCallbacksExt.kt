package app.koin.android

import android.content.ComponentCallbacks

/**
 * Retrieve a scope from a [ComponentCallbacks].
 *
 * @receiver [ComponentCallbacks]
 *
 * @return [hx.a_2]
 */
fun ComponentCallbacks.getRootScope(): hx.a_2 {
    // Branches are tested in order and the first matching type wins. Any other receiver uses the
    // scope from zw.b_2.a.
    return when (this) {
        is ww.a_2 -> a()
        is yw.b_2 -> a()
        is yw.a_2 -> getKoin().e().b()
        else -> zw.b_2.a.get().e().b()
    }
}
