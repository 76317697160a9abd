/*
 * Builds the menu screen. On view setup it adds a non-checkable menu entry for each module key the
 * injected helper returns, links the navigation view to the nav controller, and shows the
 * notifications icon when the config flag allows it. The observers update the icon badge from the
 * view model's live data count and show or hide the subscription banner from its flow. Icon and
 * banner clicks send a tracking event before they navigate.
 */
package com.zalderia.ui.menu

import app.feedback2.AccountManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalderia.analytics.model.NotificationsHistoryParams
import app.ui.binding2.NavigationDrawerBinding as FragmentMenuBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.module.MenuItem
import com.zalderia.staff.domain.models.subscription.SubscriptionPercent
import app.di3.AppModules
import app.analytics.events.MainScreenEvent
import app.analytics.events.NotificationsHistoryEvent
import app.ui.applyToolbarInsets
import app.lifecycle.clearTransitions
import app.lifecycle.launchOnStarted
import app.features.ModuleMenuHelper
import org.koin.core.component.inject
import ui.home.SubscriptionViewModel
import view.hide
import view.show

/**
 * Экран меню: пункты модулей, баннер подписки и иконка уведомлений.
 */
class MenuFragment : BaseFragment(R.layout.fragment_menu) {

    /**
     * The binding is built from requireView(), so it is only usable while the fragment's view
     * exists.
     */
    private val binding by viewBinding { fragment: Fragment -> FragmentMenuBinding.bind(fragment.requireView()) }
    override val viewModel: SubscriptionViewModel by viewModels()
    private val analytics: ModuleMenuHelper by inject()
    private val featureFlags: AccountManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearTransitions()
    }

    override fun initObservers() {
        // This uses viewLifecycleOwner so updates stop when the view is destroyed. The number is
        // always set, but the badge appears only when notifications are enabled and count is above
        // zero. For example, count 3 with notifications disabled sets the number 3 with no badge.
        viewModel.percentLiveData.observe(viewLifecycleOwner) { count ->
            binding.notificationsIcon.setBadgeEnabled(
                featureFlags.isNotificationsEnabled && count > 0)
            binding.notificationsIcon.setNumber(count)
        }
        launchOnStarted {
            // Each emitted value re-renders the banner, and a null value hides it.
            viewModel.percentFlow.collect(::renderBannerSubscription)
        }
    }

    override fun initViews() {
        binding.root.applyToolbarInsets()
        // пункты меню добавляются в порядке ключей модулей
        analytics.getMenuItems().filterBy(analytics.getModuleKeys()).forEach { item ->
            binding.menuNavigationView.menu.add(item.title).apply {
                isCheckable = false
                // Items without an icon id are added with no icon.
                item.iconId?.let { iconId ->
                    icon = ContextCompat.getDrawable(requireContext(), iconId)
                }
                // Clicks go through navigateTo, which returns true, so the click counts as
                // handled.
                setOnMenuItemClickListener { menuItem -> navigateTo(item, menuItem) }
            }
        }
        // связать с навигацией
        NavigationUI.setupWithNavController(
            binding.menuNavigationView, findNavController()
        )
        bindNotificationsIcon()
    }

    /**
     * Показать иконку уведомлений, если она включена
     */
    private fun bindNotificationsIcon() {
        // When the flag is off, the icon gets no click listener and keeps its layout visibility.
        if (!AppModules.config.features.enabledNotificationsHistory) return
        binding.notificationsIcon.show()
        binding.notificationsIcon.setOnClickListener {
            // -1 is sent as the message count when the live data has not emitted a value yet.
            val number = viewModel.percentLiveData.value ?: -1
            screenTracker.track(
                NotificationsHistoryEvent.CLICK_NOTIFICATIONS_HISTORY_ICON_IN_MENU,
                NotificationsHistoryParams(
                    isNotificationsEnabled = featureFlags.isNotificationsEnabled,
                    messagesCount = number
                )
            )
            navigator.openNotifications()
        }
    }

    private fun renderBannerSubscription(percent: SubscriptionPercent?) {
        if (percent != null) {
            binding.barcodeSubscriptionBanner.root.show()
            binding.barcodeSubscriptionBanner.percentText.apply {
                // The current and max values are formatted into string resources, so the wording
                // comes from the resources.
                text = getString(R.string.percent_value, percent.current)
            }
            binding.barcodeSubscriptionBanner.morePercentText.apply {
                text = getString(R.string.subscription_get_more_value, percent.max)
            }
            // The listener is set again on every non-null emission and replaces the previous one.
            binding.barcodeSubscriptionBanner.detailedButton.setOnClickListener {
                screenTracker.track(MainScreenEvent.CLICK_SUB_BANNER_IN_MORE_SCREEN)
                navigator.navigateToSubscription()
            }
        } else {
            binding.barcodeSubscriptionBanner.root.hide()
        }
    }

    // для каждого ключа берётся первый пункт с таким id
    private fun List<MenuItem>.filterBy(keys: Iterable<String>): List<MenuItem> =
        keys.mapNotNull { key -> firstOrNull { it.id == key } }

    /**
     * menuItem is not used. The tab comes from the captured MenuItem, and returning true consumes
     * the click.
     */
    private fun navigateTo(tabItem: MenuItem, menuItem: android.view.MenuItem): Boolean {
        activityCommands.navigateToTab(tabItem)
        return true
    }

}
