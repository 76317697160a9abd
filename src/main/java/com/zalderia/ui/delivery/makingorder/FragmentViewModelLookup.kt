/*
 * Binds the delivery order layout to a fragment's existing root view; requireView throws
 * IllegalStateException when the fragment has no view yet.
 */
package com.zalderia.ui.delivery.makingorder

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.binding2.DeliveryOrderBinding

class FragmentViewModelLookup : Function1<Fragment, ViewBinding> {
    final override fun invoke(fragment: Fragment): ViewBinding {
        return DeliveryOrderBinding.bind(fragment.requireView())
    }
}
