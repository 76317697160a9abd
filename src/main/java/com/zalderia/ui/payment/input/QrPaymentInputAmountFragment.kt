/*
 * Lets the user type an amount to pay at a point of sale and then opens the QR payment screen with
 * it. The view model is built from the navigation arguments. initViews folds the activity refresh
 * state and the view model's place, balance and amount streams into loader, binding or error
 * handling. observeViewModel wires insets, keyboard, the login prompt, pull-to-refresh, the submit
 * button and a text watcher that passes every edit to the view model. The continue button tracks
 * the stored amount, and submit reads that same stored value, so input and navigation share one
 * source.
 */
package com.zalderia.ui.payment.input

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowInsets
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.feedback2.AccountManager
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.QrPaymentInputBinding as FragmentQrPaymentInputAmountBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.payment.StoreBalance
import app.permission.hideKeyboard
import app.permission.showKeyboard
import loadable.handle as foldResource
import app.ui2.setLoginButton
import org.koin.core.component.inject
import payment.qrinput.QrPaymentInputAmountFragmentArgs
import payment.qrinput.QrPaymentInputAmountViewModel
import payment.qrinput.QrPaymentInputViewModelFactory
import app.payment3.QrPaymentInfo
import view.hide
import view.setMargins
import view.show
import app.ui.systemBarsBottom

class QrPaymentInputAmountFragment :
    BaseFragment(R.layout.fragment_qr_payment_input_amount){

    private val argumentsLazy by navArgs<QrPaymentInputAmountFragmentArgs>()

    private val binding by viewBinding(FragmentQrPaymentInputAmountBinding::bind)

    override val viewModel by viewModels<QrPaymentInputAmountViewModel> {
        // A missing id becomes an empty string, while point and additionalInfo go to the factory
        // unchanged.
        QrPaymentInputViewModelFactory(argumentsLazy.point, argumentsLazy.additionalInfo, argumentsLazy.id ?: "")
    }

    private val authHelper: AccountManager by inject()


    override fun onResume() {
        super.onResume()
        // Clears a spinner still shown on return, for example if the fragment paused before the
        // delayed stop in onRefresh ran.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onHideLoading() {
        binding.qrPaymentInputLoader.hide()
    }

    override fun enableLoader() {
        binding.qrPaymentInputLoader.show()
    }

    override fun initViews() {
        // Local copy that the observer lambdas below capture.
        val viewModel = viewModel

        // A successful activity-level refresh reloads this screen's data; errors go to the shared
        // handler.
        mainActivity.refreshState.observe(viewLifecycleOwner) { state ->
            foldResource(
                state,
                onLoading = { enableLoader() },
                onSuccess = { viewModel.loadData() },
                onError = { handleCustomException(it) }
            )
        }
        viewModel.placeState.observe(viewLifecycleOwner) { point ->
            foldResource(
                point,
                onLoading = { enableLoader() },
                onSuccess = {
                    if (it != null) {
                        // If success carries a null place, nothing is bound but the loader is
                        // still hidden.
                        bindPlace(it.title, it.address.street, it.address.house)
                        bindBonuses(it.currentBonus)
                    }
                    onHideLoading()
                },
                onError = { handleCustomException(it) }
            )
        }
        // No onLoading branch here, so balance loading never shows the loader by itself.
        viewModel.balanceState.observe(viewLifecycleOwner) { state ->
            foldResource(state, onSuccess = { bindBalance(it) }, onError = { handleCustomException(it) })
        }

        viewModel.amountInput.observe(
            viewLifecycleOwner
        ) {
            // Null or empty amount disables continue; any other text enables it.
            binding.qrPaymentInputContinueButton.isEnabled =
                !it.isNullOrEmpty()
        }
    }

    override fun observeViewModel() {
        with(binding) {
            root.setOnApplyWindowInsetsListener(::onApplyInsets)

            requireActivity().showKeyboard(qrPaymentInputSumEditText)

            // With notifications reported off, the login button is shown with the no-bonuses text;
            // otherwise the button and its divider are hidden.
            if (!authHelper.isNotificationsEnabled())
                qrPaymentInputLogin.setLoginButton(R.string.qr_input_amount_login_without_bonuses) { navigator.openLogin() }
            else {
                qrPaymentInputLogin.hide()
                qrPaymentInputDivider.hide()
            }
            swipeRefreshLayout.setOnRefreshListener { onRefresh(this) }
            qrPaymentInputContinueButton.setOnClickListener {
                onSubmitClick(
                    it
                )
            }

            qrPaymentInputSumEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Fires after each edit, so the view model's amountInput follows the field
                    // character by character.
                    viewModel.setAmount(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            })
        }
    }

    private fun onApplyInsets(view: View, insets: WindowInsets): WindowInsets {
        // Only the bottom margin follows the system bars; the top is forced to 0.
        view.setMargins(top = 0, bottom = insets.systemBarsBottom)
        return insets
    }

    private fun onRefresh(binding: FragmentQrPaymentInputAmountBinding) {
        // The spinner is stopped after a fixed 1000 ms whether or not this load has finished.
        viewModel.loadData()
        // Hide the refresh indicator after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            binding.stopRefreshing()
        }, 1000L)
    }

    private fun FragmentQrPaymentInputAmountBinding.stopRefreshing() {
        swipeRefreshLayout.isRefreshing = false
    }

    private fun onSubmitClick(view: View) {
        requireActivity().hideKeyboard()
        // Each missing value is sent as an empty string, so QrPaymentInfo always gets four
        // non-null strings.
        val amount = viewModel.amountInput.value ?: ""
        val place = viewModel.point ?: ""
        val additionalInfo = viewModel.additionalInfo ?: ""
        val id = viewModel.id ?: ""

        navigator.openQrPayment(QrPaymentInfo(amount, place, additionalInfo, id))

    }

    private fun bindPlace(name: String?, street: String?, house: String?) {
        with(binding) {
            qrPaymentInputPointName.text = name
            // Street and house are joined with a comma, e.g. "Main" and "5" give "Main, 5", then
            // placed into the form_address string.
            qrPaymentInputPointAddress.text =
                getString(R.string.form_address, arrayOf(street, house).joinToString(", "))
        }
    }

    private fun bindBalance(balances: List<StoreBalance>) {
        with(binding) {
            qrPaymentInputWidgetBonuses.setBalances(balances)
            // After setBalances, a reported balance sets the login button again with
            // qr_payment_login text, after the setup in observeViewModel.
            if (qrPaymentInputWidgetBonuses.hasBalance()) {
                qrPaymentInputLogin.setLoginButton(
                    R.string.qr_payment_login
                ) { navigator.openLogin() }
            }
        }
    }

    private fun bindBonuses(currentBonuses: String?) {
        with(binding) {
            // A bonus value such as "50" is shown in the collect-bonuses text; null or empty hides
            // that line.
            if (!currentBonuses.isNullOrEmpty()) {
                qrPaymentInputCollectBonuses.text =
                    getString(R.string.qr_scanner_collect_bonuses, currentBonuses)
                qrPaymentInputCollectBonuses.show()
            } else
                qrPaymentInputCollectBonuses.hide()
        }
    }

}
