/*
 * Sends results and listens for them through the parent fragment manager, keyed by request key.
 */
package app.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

fun Fragment.setFragmentResult(requestKey: String, result: Bundle) {
    parentFragmentManager.setFragmentResult(requestKey, result)
}

fun Fragment.setFragmentResultListener(requestKey: String, listener: (String, Bundle) -> Unit) {
    // Passing this fragment as lifecycle owner ties delivery to its lifecycle.
    parentFragmentManager.setFragmentResultListener(requestKey, this) { key, result ->
        listener.invoke(key, result)
    }
}
