package bindingutils

import androidx.viewbinding.ViewBinding

/**
 * A view-destroyed callback of a view-binding delegate that does nothing.
 */
fun <T : ViewBinding> emptyVbCallback(): (T) -> Unit = {}
