/*
 * Hosts the registration steps in a view pager and adds tab titles only when the adapter has more
 * than one page. The adapter is installed in observeViewModel, and getAdapter and getCurrentItem
 * read it back from the pager, so neither should run before that. A back press is ignored while
 * the current step reports loading. Otherwise it clears user data, drops its own callback and
 * passes the back press on to the activity. The root's bottom margin follows the system window
 * bottom inset.
 */
package com.zalderia.ui.auth.registration

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import app.lifecycle.addBackPressedCallback as addOnBackPressedCallback
import app.payments2.BaseFragment
import app.permission.hideKeyboard
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.ProfileTabsBinding2 as FragmentAuthRegistrationBinding
import com.zalderia.patriot.R
import com.google.android.material.tabs.TabLayoutMediator
import view.setBottomMargin
import view.setTopMargin
import auth.registration.AuthRegistrationProfileFragment
import app.viewmodel.BaseViewModel

class AuthRegistrationFragment : BaseFragment(R.layout.fragment_auth_registration) {

    private val binding by viewBinding(FragmentAuthRegistrationBinding::bind)
    private var loading: Boolean = false
    /**
     * The cast works only once observeViewModel has set an AuthRegistrationAdapter; before that
     * the adapter is null and the cast throws.
     */
    private fun getAdapter(): AuthRegistrationAdapter {
        return binding.viewPager.adapter as AuthRegistrationAdapter
    }

    private fun getCurrentItem(): AuthRegistrationProfileFragment {
        // Picks the step for the page on show, so currentItem 1 gives the adapter's second step.
        return getAdapter().getStepFragment(binding.viewPager.currentItem)
    }

    fun setLoading(isLoading: Boolean) {
        val activity = requireActivity()
        // The keyboard is hidden on every call, whether the loader is being shown or hidden.
        activity.hideKeyboard()

        binding.loaderContainer.apply {
            isVisible = isLoading
        }
        loading = isLoading
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        addOnBackPressedCallback {
            if (!getCurrentItem().isLoading()) {
                when {
                    else -> {
                        getViewModel().clearUserData()
                        // The callback is removed before back is dispatched again, so the
                        // activity's back press does not land in this callback and loop.
                        remove()
                        requireActivity().onBackPressed()
                    }
                }
            }
        }
    }

    override fun initViews() {
    }

    override fun observeViewModel() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyWindowInsets)
        binding.viewPager.apply {
            adapter = AuthRegistrationAdapter(this@AuthRegistrationFragment)
        }

        // With two pages, position 0 gets new_card and position 1 gets has_plastic_card, and any
        // higher position would also get the second title.
        if (getAdapter().itemCount > 1) {
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager
            ) { tab, position ->
                tab.text = if (position == 0) {
                    getString(R.string.new_card)
                } else {
                    getString(R.string.has_plastic_card)
                }
            }.attach()
        } else {
            // Only one page: collapse the tab strip
            binding.tabLayout.apply {
                layoutParams.height = 1
                ViewCompat.setElevation(this, 0f)
            }
        }
    }

    @JvmName("registrationViewModel")
    private fun getViewModel(): BaseViewModel = viewModel

    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        view.apply {
            setTopMargin(0)
            // The bottom margin is set to the system bottom inset, so content sits above the
            // navigation bar. The insets are returned unconsumed.
            setBottomMargin(insets.systemWindowInsetBottom)
        }

        return insets
    }
}
