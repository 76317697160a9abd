package app.koin.android

import android.content.ComponentCallbacks

/**
 * Retrieve the Koin instance from a [ComponentCallbacks]
 *
 * @receiver [ComponentCallbacks]
 *
 * @return [xw.a_2]
 */
fun ComponentCallbacks.getKoinInstance(): xw.a_2 {
    // Only yw.a_2 receivers supply their own instance. Every other receiver falls back to
    // zw.b_2.a.
    return if (this is yw.a_2) getKoin() else zw.b_2.a.get()
}
