/*
 * Shows an about screen whose buttons open links, share the web site address, ask for a rating or
 * navigate back, all through injected helpers. A footer is filled with the store name from
 * StoreConfig. Before the first draw after each start, onStart checks whether the scroll view's
 * content is taller than the view. If it is, the subtitle is shrunk, fade overlays and an expand
 * hint are shown, and the subtitle becomes tappable. Its original height is kept in the click
 * listener, so a tap calls expandAboutText, which animates the text back to full height and fades
 * the overlays out.
 */
package com.zalderia.feature.about

import android.transition.AutoTransition
import android.transition.Scene
import android.transition.TransitionManager
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding3.SpecialOffersBinding as FragmentAboutBinding
import app.device.StoreConfig
import app.di3.AppModules
import share.ShareManager
import navigation.AppRater
import web.WebNavigator
import org.koin.core.component.inject
import app.payments2.BaseFragment as BaseViewModelFragment

class AboutFragment : BaseViewModelFragment(
    R.layout.fragment_about
) {

    /**
     * Bound from the fragment's root view, so it can only be read while that view exists.
     */
    private val binding: FragmentAboutBinding by viewBinding { fragment: Fragment ->
        FragmentAboutBinding.bind(fragment.requireView())
    }
    private val linkOpener by inject<WebNavigator>()
    private val shareHelper by inject<ShareManager>()
    private val appRater by inject<AppRater>()
    private val versionProvider by inject<StoreConfig>()

    override fun onStart() {
        super.onStart()
        with(binding) {
            // Shortens the about text so the content fits the screen; tapping it expands the text again
            scrollView.doOnPreDraw {
                val content = it as ViewGroup
                // For example, a first child 1200 px tall inside a 1000 px scroll view gives 200,
                // so a 500 px subtitle is cut to 300 px.
                val heightDiff: Int = content.getChildAt(0).height - content.height

                if (heightDiff > 0) {
                    // Read before the shrink so that expandAboutText can restore the full height
                    // later.
                    val currentSubTextHeight: Int = subtitleText.height
                    subtitleText.height = currentSubTextHeight - heightDiff
                    subtitleText.setOnClickListener { expandAboutText(currentSubTextHeight) }
                    aboutMainFadingTopView.isVisible = true
                    aboutMainFadingBottomView.isVisible = true
                    aboutMainExpandText.isVisible = true
                }

            }
        }
    }

    override fun initViews() {
        with(binding) {
            // The order of these arguments must match the placeholders in about_footer_text.
            footerText.text = getString(
                R.string.about_footer_text,
                "4.4.33",
                versionProvider.storeName,
                471
            )
            subtitleText.text = getString(R.string.about_text)
            actionButton3.text = "www.company.example"
            actionButton3.setOnClickListener { linkOpener.open("www.company.example") }
            offerButton1.setOnClickListener { findNavController().navigateUp() }
            primaryButton.setOnClickListener {
                shareHelper.share(AppModules.config.params.webSiteAddress.orEmpty())
            }
            offerButton3.setOnClickListener { appRater.rate() }
            actionButton2.setOnClickListener { linkOpener.open(TERMS_OF_USE_URL) }
            actionButton1.setOnClickListener {
                linkOpener.open(AppModules.config.params.privacyPolicyLink)
            }
            offerButton2.setOnClickListener {
                linkOpener.open(AppModules.config.params.loyaltyProgramRulesLink)
            }
        }
    }

    private fun expandAboutText(currentSubTextHeight: Int) {
        with(binding) {
            // Cleared first so that further taps cannot start the expansion again.
            subtitleText.setOnClickListener(null)
            val transition = AutoTransition()
            transition.duration = 300

            val scene = Scene(contentLayout)
            // Starting the 300 ms transition on contentLayout before the ConstraintSet change lets
            // the transition animate the height change.
            TransitionManager.go(scene, transition)

            with(ConstraintSet()) {
                clone(contentLayout)
                // R.id.subtitle_text is subtitleText, given back the height it had before the
                // shrink.
                constrainHeight(R.id.subtitle_text, currentSubTextHeight)
                applyTo(contentLayout)
            }

            // One animation instance is shared by all three views. Without fillAfter they return
            // to full alpha, so the end listener hides them.
            with(AlphaAnimation(1f, 0f)) {
                duration = 300
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) = Unit
                    override fun onAnimationStart(animation: Animation?) = Unit
                    override fun onAnimationEnd(animation: Animation?) {
                        aboutMainFadingTopView.isVisible = false
                        aboutMainFadingBottomView.isVisible = false
                        aboutMainExpandText.isVisible = false
                    }
                })

                aboutMainFadingTopView.startAnimation(this)
                aboutMainFadingBottomView.startAnimation(this)
                aboutMainExpandText.startAnimation(this)
            }
        }
    }

    companion object {
        const val TERMS_OF_USE_URL = "https://yandex.ru/legal/maps_termsofuse/"
    }
}
