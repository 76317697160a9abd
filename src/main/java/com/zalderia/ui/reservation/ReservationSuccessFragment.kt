/*
 * Shows a confirmation screen after a reservation, using the layout passed to the base class and
 * binding its views lazily; its only behaviour is a close button that removes this screen from the
 * navigation back stack.
 */
package com.zalderia.ui.reservation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.payments2.BaseFragment
import app.ui.binding2.ReservationSuccessBinding as FragmentReservationSuccessBinding
import com.zalderia.patriot.R
import app.lifecycle.applyPageTransitions
import by.kirich1409.viewbindingdelegate.viewBinding
import bindingutils.emptyVbCallback as emptyBindingCallback

class ReservationSuccessFragment : BaseFragment(R.layout.fragment_reservation_success) {
    // Binding is created from the fragment's root view
    private val binding: FragmentReservationSuccessBinding by viewBinding({ fragment: Fragment -> FragmentReservationSuccessBinding.bind(fragment.requireView()) }, emptyBindingCallback())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyPageTransitions(0)
    }

    override fun initViews() {
    }
    override fun observeViewModel() {
        // The binding reads requireView(), so this may run only once the view exists; tapping
        // close returns to whatever destination lies below on the back stack.
        binding.closeButton.setOnClickListener {
            findNavController().popBackStack()
        }

    }
}
