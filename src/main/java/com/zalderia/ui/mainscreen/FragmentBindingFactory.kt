/*
 * Creates the main-screen view binding from the fragment's existing root view.
 */
package com.zalderia.ui.mainscreen

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.binding2.MainScreenBinding

/**
 * Фабрика, привязывающая View фрагмента к [MainScreenBinding].
 */
class FragmentBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws IllegalStateException when the fragment has no view, such as before
        // it is created or after it is destroyed.
        return MainScreenBinding.bind(fragment.requireView())
    }
}
