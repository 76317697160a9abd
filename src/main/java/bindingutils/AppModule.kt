package bindingutils

import androidx.viewbinding.ViewBinding

/**
 * The view-binding callbacks under the name the success screen calls.
 */
object AppModule {
    fun <T : ViewBinding> emptyCallback(): (T) -> Unit = emptyVbCallback()
}
