/*
 * Shows a settings screen with push and geo switch rows, plus three info buttons that open
 * explanatory popups. A row click never flips its switch directly. It asks the view model to
 * change a flag, and observeViewModel writes the displayed state back from the view model's
 * streams, masked off when system notifications (and, for geo, location permissions) are not
 * granted. Turning geo on asks for location permission, then notification permission, then saves
 * the flag, schedules JallaVelWorker and calls updateJallaVelState. Turning it off clears the flag
 * and cancels the worker.
 */
package com.zalderia.ui.profile.settings

import android.annotation.SuppressLint
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.GeoNotificationBinding as FragmentProfileSettingsBinding
import com.zalderia.patriot.R
import com.zalderia.service.jallavel.JallaVelWorker
import app.permission.PermissionSet
import app.popup.showResourceNotification
import sg.PushSettingsViewModel

class ProfileSettingsFragment : BaseFragment(R.layout.fragment_profile_settings) {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes but not the
     * fragment's removal.
     */
    override val viewModel: PushSettingsViewModel by viewModels()

    private val binding by viewBinding(FragmentProfileSettingsBinding::bind)

    override fun initViews() {
        binding.infoNotification.title.setText(R.string.notify_about_promotions)
        binding.pushNotification.title.setText(R.string.action_notice_push)
        binding.geoNotification.title.setText(R.string.action_notice_geo)

        with(binding) {
            infoNotification.infoButton.setOnClickListener(::onPromotionsInfoClick)
            pushNotification.infoButton.setOnClickListener(::onPushInfoClick)
            geoNotification.infoButton.setOnClickListener(::onGeoInfoClick)
        }
    }

    override fun observeViewModel() {
        // The stored flag is ANDed with the live system setting: checked=true with notifications
        // disabled still shows the switch unchecked.
        viewModel.observePushStatus().observe(viewLifecycleOwner) { checked ->
            binding.pushNotification.toggle.isChecked = checked && notificationManager.areNotificationsEnabled()
        }
        // Geo push is shown as enabled only when notifications and location permissions are granted too
        viewModel.observeJallaVelChecked().observe(viewLifecycleOwner) { checked ->
            binding.geoNotification.toggle.isChecked = checked &&
                    notificationManager.areNotificationsEnabled() &&
                    PermissionSet.LocationPermissions(requireContext()).arePermissionsGranted()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onResume() {
        super.onResume()
        with(binding) {
            // The listeners are set again on every resume and sit on the whole row. The branch
            // each handler takes depends on the switch's displayed state, not on the stored flag.
            pushNotification.root.setOnClickListener { onPromotionsToggle(it) }
            geoNotification.root.setOnClickListener { onGeoToggle(it) }
        }
    }

    override fun onDestroyView() {
        with(binding) {
            pushNotification.toggle.setOnCheckedChangeListener(null)
            geoNotification.toggle.setOnCheckedChangeListener(null)
        }
        super.onDestroyView()
    }

    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(requireContext())
    }

    private fun onPromotionsInfoClick(view: View) = Unit.also {
        showResourceNotification(R.string.notification_of_promotions, textRes = R.string.stocks_notification)
    }

    private fun onPushInfoClick(view: View) = Unit.also {
        showResourceNotification(R.string.push_messages, textRes = R.string.push_notification)
    }

    private fun onGeoInfoClick(view: View) = Unit.also {
        showResourceNotification(R.string.geo_notifications, textRes = R.string.geo_notification)
    }

    /**
     * A switch shown off, including one masked off by missing permission, takes the enable path,
     * so the permission request is offered again.
     */
    private fun onPromotionsToggle(view: View) = with(binding) {
        if (pushNotification.toggle.isChecked) {
            viewModel.setFcmPushChecked(false)
        } else {
            mainComponent.withNotificationPermission {
                viewModel.setFcmPushChecked(true)
            }
        }
    }

    private fun onGeoToggle(view: View) = with(binding) {
        if (geoNotification.toggle.isChecked) {
            viewModel.setJallaVelChecked(false)
            JallaVelWorker.cancelWork(requireContext())
        } else {
            // Background location is requested too. requestJallaVel runs only from this callback,
            // which then chains the notification permission request before turnOnJallaVel.
            mainComponent.withLocationPermission(backgroundNeeded = true) {
                requestJallaVel()
            }
        }
    }

    private fun requestJallaVel() {
        mainComponent.withNotificationPermission {
            turnOnJallaVel()
        }
    }

    private fun turnOnJallaVel() {
        // The flag is saved before the work is scheduled, so the observer can show the switch on
        // once permissions allow it.
        viewModel.setJallaVelChecked(true)
        JallaVelWorker.schedule(requireContext())
        mainComponent.updateJallaVelState(true)
    }
}
