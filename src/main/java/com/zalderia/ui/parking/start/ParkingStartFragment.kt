/*
 * Builds the parking start screen from two tariff lines, each with a bold leading part, plus a
 * prompt and a button whose text and click target depend on authState.isNotificationsEnabled().
 * The tariffs come from AppModules.config.params.parkingTariffs and are read once through a lazy
 * delegate. The labels and the click handler check that state separately, so a click follows the
 * state at the moment of the click.
 */
package com.zalderia.ui.parking.start

import android.os.Bundle
import android.text.SpannableStringBuilder
import app.feedback2.AccountManager
import androidx.core.text.bold
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.ParkingBannerBinding as FragmentParkingStartBinding
import com.zalderia.patriot.R
import app.di3.AppModules
import app.lifecycle.clearTransitions
import org.koin.core.component.inject
import java.text.DecimalFormat

class ParkingStartFragment : BaseFragment(R.layout.fragment_parking_start) {
    private val binding: FragmentParkingStartBinding by viewBinding(FragmentParkingStartBinding::bind)
    private val authState: AccountManager by inject()
    private val priceTiers by lazy{
        AppModules.config.params.parkingTariffs
    }
    /**
     * This runs when the fragment is constructed, which forces priceTiers at that point. The list
     * needs at least two entries, and index 1 gives the price shown for the hours after the first
     * tier.
     */
    private val nextHoursPrice = priceTiers[1].cost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearTransitions()
    }

    override fun initViews() {
    }

    override fun observeViewModel() {
        // Because the separator is not forced, a whole price such as 50.0 is formatted as "50"
        // rather than "50.".
        val bankFormat = DecimalFormat().apply {
            isDecimalSeparatorAlwaysShown = false
        }
        binding.apply {
            firstTwoHoursText.text = SpannableStringBuilder().apply {
                bold {
                    append(getString(R.string.parking_start_first_two_hours_part_1))
                }
                append(' ')
                append(getString(R.string.parking_start_first_two_hours_part_2))
            }

            nextHoursText.text = SpannableStringBuilder().apply {
                bold {
                    // The formatted price fills the format argument of the string resource.
                    append(getString(R.string.parking_start_next_hours_part_1, bankFormat.format(nextHoursPrice)))
                }
                append(' ')
                append(getString(R.string.parking_start_next_hours_part_2))
            }

            // Configure UI depending on AuthState
            if (authState.isNotificationsEnabled()) {
                qrCodeText.text = getString(R.string.parking_start_qr_code)
                scanButton.text = getString(R.string.action_scan)
            } else {
                qrCodeText.text = getString(R.string.parking_start_auth_required)
                scanButton.text = getString(R.string.action_auth)
            }

            // The state is read again on each click instead of reusing the label chosen above.
            scanButton.setOnClickListener {
                if (authState.isNotificationsEnabled()) {
                    navigator.openServices()
                } else {
                    navigator.openLogin()
                }
            }
        }
    }
}
