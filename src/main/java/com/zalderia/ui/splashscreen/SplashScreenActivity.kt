/*
 * Decides where the splash screen leads and runs the onboarding pager. On creation, the activity
 * observes a date from its view model. A success carrying a deadDate shows a popup, while any
 * other success, or an error, moves on to onboarding or straight to the main screen. Onboarding
 * appears only when the configured list is non-empty and the redirect policy allows it. Its close
 * button and the last page's button both leave through the permission flow, which opens the main
 * activity with the latest launch extras.
 */
package com.zalderia.ui.splashscreen

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import base.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.OnboardingBinding as ActivitySplashScreenBinding
import com.zalderia.patriot.R
import com.zalderia.ui.main.MainActivity
import app.di3.AppModules
import app.ui.applyToolbarInsets
import kotlin.math.abs
import loadable.handle
import event.EventObserver as LambdaObserver
import app.splashscreen.BannerPagerAdapter
import app.splashscreen.getCurrentPosition
import app.splashscreen.setCurrentPosition
import app.splashscreen.SplashScreenViewModel
import org.koin.android.ext.android.inject
import app.permission2.PermissionFlow
import app.policy.RedirectPolicy
import app.popup.GalvoVoPopupFragment
import app.ui.utils.getResourceId
import view.hide
import view.show

@SuppressLint("CustomSplashScreen")
internal class SplashScreenActivity : BaseActivity() {
    private val viewModel by viewModels<SplashScreenViewModel>()

    private val appConfig: RedirectPolicy by inject()

    /**
     * Bound from the view with id splash_container, so it can be used only after setContentView in
     * onCreate.
     */
    private val binding by viewBinding(ActivitySplashScreenBinding::bind, R.id.splash_container)

    private val navigationHelper = PermissionFlow(this)

    /**
     * Lazy, so banner ids are looked up only when setupOnboarding first touches the adapter.
     */
    private val onboardingAdapter by lazy {
        BannerPagerAdapter(loadBannerIds())
    }

    /**
     * Extras of the latest launching intent; onNewIntent refreshes them and openMainActivity
     * copies them into the main activity's intent.
     */
    private var intentExtras: Bundle? = null

    /**
     * Leaving is handed to PermissionFlow, which receives openMainActivity as the callback to run.
     */
    private fun navigateToMain() {
        navigationHelper.requestPermission(::openMainActivity)
    }

    private fun setupOnboarding() {
        binding.closeButton.applyToolbarInsets()
        // Switches from the primary-colored splash look set in onCreate to the white onboarding
        // form.
        binding.rootLayout.setBackgroundResource(R.color.app_white)
        binding.form.show()
        binding.splashBackground.hide()

        onboardingAdapter.setItems(
            AppModules.config.onBoarding
        )

        binding.viewPager.adapter = onboardingAdapter
        binding.viewPager.setCurrentItem(onboardingAdapter.getCurrentPosition(), true)

        // Fade pages in and out while swiping
        binding.viewPager.setPageTransformer(true) { view: View, position: Float ->
            view.alpha = 1 - abs(position)
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) = run {
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                // Keeps the adapter's position in step with swipes, so the next button can relabel
                // itself and work out the following page.
                onboardingAdapter.setCurrentPosition(position = position)
                binding.nextButton.text = if (onboardingAdapter.isLastPage()) getString(
                    R.string.to_begin
                ) else getString(R.string.action_continue)
            }
        })

        binding.indicator.setViewPager(binding.viewPager)

        binding.closeButton.setOnClickListener { navigateToMain() }
        binding.nextButton.setOnClickListener {
            // On the last page this leaves; otherwise it scrolls to the current position plus one,
            // for example from page 0 to page 1.
            if (onboardingAdapter.isLastPage()) {
                navigateToMain()
            } else binding.viewPager.setCurrentItem(onboardingAdapter.getCurrentPosition() + 1, true)
        }
    }

    private fun showOnboardingOrMain() {
        // Both conditions must hold: an empty configured list skips onboarding whatever the policy
        // says.
        if (AppModules.config.onBoarding.isNotEmpty() && appConfig.shouldShowOnboarding()) {
            setupOnboarding()
        } else {
            navigateToMain()
        }
    }

    private fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java).apply {
            intentExtras?.let { putExtras(it) }
        })
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to the views inflated afterwards.
        setTheme(R.style.AppTheme_Main)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash_screen)
        intentExtras = intent?.extras

        binding.rootLayout.setBackgroundResource(R.color.colorPrimary)
        binding.splashBackground.applyToolbarInsets()

        viewModel.getGalvoVoDate().observe(this, LambdaObserver { loadable ->
            loadable.handle(onSuccess = { galvoVoDate ->
                if (galvoVoDate?.deadDate != null) {
                    // On this branch nothing here navigates onward; only the popup is shown.
                    GalvoVoPopupFragment.show(supportFragmentManager, galvoVoDate)
                } else {
                    showOnboardingOrMain()
                }
            }, onError = {
                showOnboardingOrMain()
            })
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intentExtras = intent?.extras
    }

    // Collects onboarding_banner_1, onboarding_banner_2, ... until a drawable is missing
    private fun loadBannerIds(): ArrayList<Int> {
        var currentBannerId = getBannerDrawableId(1)
        var index = 1
        val banners = arrayListOf<Int>()
        // Stops at the first index that resolves to null or 0. With banners 1 and 2 present and 3
        // missing, the result holds two ids; if banner 1 is missing, it is empty.
        while (currentBannerId != null && currentBannerId != 0) {
            banners.add(currentBannerId)
            currentBannerId = getBannerDrawableId(++index)
        }
        return banners
    }

    private fun getBannerDrawableId(index: Int): Int? {
        return getResourceId(
            "onboarding_banner_${index}",
            "drawable"
        )
    }

    companion object
}
