/*
 * Runs the profile screen, which shows the user's subscription state, a list of tariffs, the login
 * phone and a notifications badge, and links to payment cards, settings and logout. initViews
 * attaches the tariff adapter and sets the click listeners. observeViewModel collects three
 * ProfileViewModel flows while the view is resumed, and observes LiveData for the notification
 * count, tariff selection events and two refresh results. A swipe calls refreshAll, and the
 * refresh observers then show and hide the loader and handle errors. The subscription value
 * decides whether the tariff picker, the subscription card or both are visible.
 */
package com.zalderia.ui.profile.profile

import app.feedback2.AccountManager
import brinovex.base.adapters.TariffsAdapter
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.home.navigation.NavigationRouter
import app.navigation.navigateSafe
import app.profile.ProfileFragmentDirections
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.payments2.SwipeRefreshFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.service.DataCache
import app.ui.binding2.ProfileBinding as FragmentProfileBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.subscription.Subscription
import app.ui2.setDurationText
import app.ui2.setSubscriptionEndText
import event.EventObserver
import app.ui.applyToolbarInsets
import kotlinx.coroutines.launch
import loadable.handle as observeResource
import app.ui3.showFragmentDialogWithMessages as showFragmentDialogWithMessagesDefaults
import app.ui3.showToastRes
import app.di3.AppModules
import org.koin.core.component.inject
import app.tariff.units.toPeriodUnit
import app.text.formatPhoneMask
import app.lifecycle.clearTransitions as disallowAnimation
import app.profile.ProfileViewModel
import view.disable
import view.enable
import view.hide
import view.hideAll
import view.show
import view.showAll

class ProfileFragment : SwipeRefreshFragment(R.layout.fragment_profile) {

    private val binding by viewBinding(FragmentProfileBinding::bind)
    override val viewModel by viewModels<ProfileViewModel>()
    /**
     * A getter rather than a stored value, so the binding is read on each access and never before
     * the fragment's view exists.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout get() = binding.refreshLayout
    private val dataCache by inject<DataCache>()
    private val accountManager by inject<AccountManager>()

    /**
     * A single adapter kept for the fragment's lifetime; initViews attaches it to cardsTariff and
     * the getTariffs flow feeds it lists.
     */
    private val tariffsAdapter by lazy {
        TariffsAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disallowAnimation()
    }

    /**
     * The refreshed data does not come back here; it arrives through the getTariffsRefresh and
     * getSubscriptionRefresh observers, whose doFinally hides the loader.
     */
    override fun onRefresh() {
        viewModel.refreshAll()
    }

    /**
     * A selection event carrying a null id is dropped without navigating.
     */
    private fun openChooseTariff(tariffId: Long?) {
        tariffId ?: return
        navigator.navigateToChooseTariff(tariffId)
    }

    /**
     * Picks one of three layouts. A null subscription or a tariff id of -1 shows the picker and
     * hides the card. An inactive subscription shows the card with a disabled status and also
     * shows the picker. An active one shows the card with an enabled status and hides the picker.
     */
    private fun handleSubscription(subscription: Subscription?) {
        if (subscription == null || subscription.tariff.id == -1L) {
            with(binding) {
                showAll(chooseTariffTitle, cardsTariff)

                profileActiveSubscription.root.hide()
            }
            return
        }

        // In this branch the card and the tariff picker are both visible, so another tariff can
        // still be chosen.
        if (!subscription.isActive) {
            //Не активна подписка
            binding.run {
                profileActiveSubscription.root.show()
                with(profileActiveSubscription.tariffActive) {
                    disable()
                    text = getString(R.string.profile_subscription_disable)
                }
                profileActiveSubscription.tariffValue.setDurationText(
                    subscription.tariff.duration,
                    subscription.tariff.unitMeasurement.toPeriodUnit()
                )
                profileActiveSubscription.durationValue.setSubscriptionEndText(subscription.endDate)

                showAll(chooseTariffTitle, cardsTariff)
            }
        } else {
            //Подписка активна
            binding.run {
                // With an active subscription the picker is hidden, so only the card is on screen.
                hideAll(chooseTariffTitle, cardsTariff)

                profileActiveSubscription.root.show()
                with(profileActiveSubscription.tariffActive) {
                    enable()
                    text = getString(R.string.profile_subscription_active)
                }
                profileActiveSubscription.tariffValue.setDurationText(
                    subscription.tariff.duration,
                    subscription.tariff.unitMeasurement.toPeriodUnit()
                )
                profileActiveSubscription.durationValue.setSubscriptionEndText(subscription.endDate)
            }
        }
    }

    private fun initNotifications() {
        // With the feature flag off, the icon is never shown and gets no click listener.
        if (!AppModules.config.features.enabledNotificationsHistory) {
            return
        }
        binding.notificationsIcon.run {
            show()
            setOnClickListener {
                navigator.navigateToNotificationsFragment()
            }
        }
    }

    override fun initViews() {
        binding.root.applyToolbarInsets()
        tariffsAdapter.attachTo(binding.cardsTariff)
        binding.run {
            chooseTariffTitle.text =
                getString(R.string.tariffs_title_screen, getString(R.string.app_name))
            profileActiveSubscription.title.text =
                getString(R.string.subscription_oder_title, getString(R.string.app_name))

            backIcon.setOnClickListener {
                findNavController().popBackStack()
            }
            paymentTypes.setOnClickListener {
                navigator.navigateToCardsFragment()
            }
            setting.setOnClickListener {
                navigator.navigateToProfileSettingsFragment()
            }
            // Only the positive button clears anything: first the view model's user data, then the
            // DataCache. The No button and cancelling do nothing.
            logout.setOnClickListener {
                debounceClick {
                    // Ask for confirmation before clearing the user's data
                    showFragmentDialogWithMessagesDefaults(
                        titleRes = R.string.log_out_message_title,
                        positiveTextRes = R.string.yes,
                        negativeTextRes = R.string.no,
                        positiveAction = {
                            viewModel.clearUserData()
                            dataCache.clear()
                        },
                        negativeAction = {},
                        cancelable = true
                    )
                }
            }
        }

        initNotifications()
    }

    override fun observeViewModel() {
        // repeatOnLifecycle starts these collectors on every resume and cancels them on pause.
        // Each flow gets its own child launch because collect suspends, so sequential collects in
        // one coroutine would block the later ones.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.getTariffs().collect { tariffs ->
                        tariffsAdapter.submitList(tariffs)
                    }
                }
                launch {
                    viewModel.getSubscription().collect(::handleSubscription)
                }
                launch {
                    viewModel.getCardPhone().collect { phone ->
                        binding.ralneLorLogin.text = phone?.formatPhoneMask()
                    }
                }
            }
        }
        // The badge needs both the account setting and a positive count. For example, a count of 3
        // with notifications enabled shows a badge of 3, while a count of 0 turns the badge off
        // even though setNumber(0) is still called.
        viewModel.getCount().observe(viewLifecycleOwner) { count ->
            binding.notificationsIcon.isBadgeEnabled = accountManager.isNotificationsEnabled() && count > 0
            binding.notificationsIcon.setNumber(count)
        }
        // Selection arrives as an event through EventObserver and is handed to openChooseTariff,
        // which ignores null ids.
        viewModel.getTariffSelection().observe(viewLifecycleOwner, EventObserver(::openChooseTariff))
        // Loading shows the loader, doFinally hides it, and errors go to handleCustomException
        // with its default handling.
        viewModel.getTariffsRefresh().observe(viewLifecycleOwner) { resource ->
            observeResource(
                resource = resource,
                onLoading = ::enableLoader,
                doFinally = {
                    hideLoader()
                },
                onError = ::handleCustomException
            )
        }
        // Same as the tariffs refresh, except that any error also shows the error_cant_load_sub
        // toast through onAnyError.
        viewModel.getSubscriptionRefresh().observe(viewLifecycleOwner) { resource ->
            observeResource(
                resource = resource,
                doFinally = {
                    hideLoader()
                },
                onLoading = ::enableLoader,
                onError = { exception ->
                    handleCustomException(
                        exception,
                        onAnyError = {
                            requireContext().showToastRes(R.string.error_cant_load_sub)
                        }
                    )
                }
            )
        }
    }


    // The profile screen's own actions of the main graph.
    private fun NavigationRouter.navigateToChooseTariff(tariffId: Long) =
        navigateSafe(findNavController(), ProfileFragmentDirections.actionToChooseTariffFragment(tariffId))

    /**
     * Each helper is a private extension on NavigationRouter, so a call such as
     * navigator.navigateToNotificationsFragment() resolves here and passes this fragment's
     * NavController and a generated Directions action to navigateSafe.
     */
    private fun NavigationRouter.navigateToNotificationsFragment() =
        navigateSafe(findNavController(), ProfileFragmentDirections.actionProfileToNotificationsFragment())

    private fun NavigationRouter.navigateToCardsFragment() =
        navigateSafe(findNavController(), ProfileFragmentDirections.actionProfileToBankCards())

    private fun NavigationRouter.navigateToProfileSettingsFragment() =
        navigateSafe(findNavController(), ProfileFragmentDirections.actionToProfileSettingsFragment())
}
