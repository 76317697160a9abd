package bindingdelegate

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * The library's fragment view-binding delegate, in the form with the fragment passed in.
 */
fun <F : Fragment, T : ViewBinding> viewBinding(fragment: Fragment, viewBinder: (F) -> T, onViewDestroyed: (T) -> Unit) =
    fragment.viewBinding(viewBinder, onViewDestroyed)
