package com.zalderia.ui.auth.registration

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import auth.registration.AuthRegistrationProfileFragment

/**
 * The registration pages: a new card first, then a plastic card the user already holds.
 */
internal class AuthRegistrationAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        AuthRegistrationProfileFragment.create(withCard = position == 1)

    /** The page ViewPager2 has made for [position]; it tags each page "f" and its item id. */
    fun getStepFragment(position: Int): AuthRegistrationProfileFragment =
        fragment.childFragmentManager.findFragmentByTag("f" + getItemId(position)) as AuthRegistrationProfileFragment
}
