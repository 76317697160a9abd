/*
 * Shows and edits the user's profile: it fills name, surname, email, birthday and phone from the
 * first card, renders extra fields, shows a subscription panel, and offers save and delete
 * actions. The view model feeds it through LiveData for cards, extra fields and the update and
 * delete results, and through a subscription flow collected while the view is started. A save
 * click reads the text fields, checks them locally and then calls viewModel.updateProfile. The
 * save button is disabled after each click and enabled again by edits, extra field changes or a
 * failed update. isBirthdaySet, refreshed when card data arrives, decides whether the birthday
 * field is locked or opens a date picker.
 */
package profile

import android.telephony.PhoneNumberUtils
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.popup.DatePickerHelper
import app.di3.AppModules
import loadable.handle
import app.web.PhoneCaller as CallNavigator
import app.payments2.BaseFragment
import app.permission.hideKeyboard
import app.permission2.ExtraFieldsContainer
import app.tariff.units.toPeriodUnit
import app.text.EmailValidator
import app.ui2.setDurationText
import app.ui2.setSubscriptionEndText
import app.ui3.showFragmentDialogWithMessages as showMessageDialog
import app.ui3.showToast
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalderia.config.domain.models.LanlaDex
import app.ui.binding2.ProfileFragmentBinding as FragmentAccountBinding
import com.zalderia.models.ExtraFieldObject
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.card.Card
import com.zalderia.staff.domain.models.lanladex.ExtraField
import com.zalderia.staff.domain.models.subscription.Subscription
import com.zalderia.staff.domain.models.subscription.Tariff
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.util.Locale
import view.disable
import view.enable
import view.hide
import view.setPrimaryTextColors
import view.setSecondaryTextColors
import view.show

class AccountFragment : BaseFragment(R.layout.fragment_account) {

    override val viewModel: AccountViewModel by viewModels()
    private val binding by viewBinding(FragmentAccountBinding::bind)
    private val callNavigator: CallNavigator by inject()
    /**
     * A getter, so each read returns the current navigator instead of a value captured when the
     * fragment was built.
     */
    private val router get() = navigator
    /**
     * Assigned only in initViews; saveProfile, showSuccessStates and showExtraFieldData read it,
     * so they must not run before initViews or the lateinit access throws.
     */
    private lateinit var extraFieldsManager: ExtraFieldsContainer
    /**
     * Starts true, so the birthday field counts as locked until showCardData finds an empty
     * birthDate.
     */
    private var isBirthdaySet = true

    override fun onPause() {
        super.onPause()
        // Closes the soft keyboard when the screen is paused, so it does not stay open over the
        // next screen.
        requireActivity().hideKeyboard()
    }

    override fun initObservers() {
        viewModel.cardsLiveData.observe(viewLifecycleOwner) {
            showCardData(it)
        }

        viewModel.extraFieldsLiveData.observe(viewLifecycleOwner) {
            showExtraFieldData(it)
        }

        // A failed update enables save again so the user can retry; a successful one only marks
        // the fields as succeeded and leaves the button disabled.
        viewModel.updateProfileResult.observe(viewLifecycleOwner) { loadable ->
            loadable.handle(
                onSuccess = { showSuccessStates() },
                onError = { enableSaveButton() }
            )
        }

        // After a successful deletion the user is sent home; errors are not acted on here.
        viewModel.deleteUserResult.observe(viewLifecycleOwner) { loadable ->
            loadable.handle(
                onSuccess = { navigator.openHome() },
                onError = { }
            )
        }

        // repeatOnLifecycle cancels the collection when the view drops below STARTED and restarts
        // it on return, so renderSubscription only touches the binding while the view is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.subscription.collect { renderSubscription(it) }
            }
        }
    }

    override fun initViews() {
        // The callback enables save whenever the container reports a change in an extra field.
        extraFieldsManager = ExtraFieldsContainer(binding.extraFieldsContainer) { enableSaveButton() }
        binding.apply {
            profileSaveProfileButton.setOnClickListener {
                requireActivity().hideKeyboard()
                val name = profileNameText.text.toString()
                val surname = profileSurnameText.text.toString()
                val email = profileEmailText.text.toString()
                val birthday = profileBirthdayText.text.toString()

                val extraFields = extraFieldsManager.getFields()
                val extraFieldsValid = extraFieldsManager.allFieldsValid()
                saveProfile(
                    name,
                    surname,
                    email,
                    birthday,
                    extraFields,
                    extraFieldsValid
                )
                // Disabled after every click, even when validation fails; later edits in the name,
                // surname, email, birthday or extra fields enable it again.
                profileSaveProfileButton.isEnabled = false
            }

            nameContainer.setHintsListener { profileSaveProfileButton.isEnabled = true }
            surnameContainer.setHintsListener { profileSaveProfileButton.isEnabled = true }
            emailContainer.setHintsListener { profileSaveProfileButton.isEnabled = true }

            // Also fires when the date picker writes a date and when showCardData sets the stored
            // birthday.
            profileBirthdayText.doAfterTextChanged { profileSaveProfileButton.isEnabled = true }

            // The phone can't be changed here; a tap offers to call the call centre instead.
            profilePhoneText.setOnClickListener {
                showError(R.string.error_phone_field_not_editable)
            }

            profileBirthdayText.setOnClickListener {
                // A birthday that is already stored can't be changed; only an empty one opens the
                // picker.
                if (isBirthdaySet) {
                    showError(R.string.error_birthday_field_not_editable)
                    return@setOnClickListener
                }
                openBirthdayPicker()
            }

            // A tap on the background hides the keyboard and requests focus for the layout, taking
            // it from the text field being edited.
            layoutProfile.setOnClickListener { view ->
                requireActivity().hideKeyboard()
                view.requestFocus()
            }

            // The account is deleted only from the dialog's positive action; cancel does nothing.
            profileDeleteUserButton.setOnClickListener {
                this@AccountFragment.showMessageDialog(
                    titleRes = R.string.message_delete_user_title,
                    messageRes = R.string.message_delete_user_message,
                    positiveTextRes = R.string.action_delete,
                    negativeTextRes = R.string.action_cancel,
                    positiveAction = { viewModel.deleteUser() },
                    negativeAction = { }
                )
            }
        }
    }

    private fun enableSaveButton() {
        binding.profileSaveProfileButton.isEnabled = true
    }

    private fun saveProfile(
        name: String,
        surname: String,
        email: String,
        birthday: String,
        extraFields: List<ExtraField>,
        extraFieldsValid: Boolean
    ) {
        // Only input that passes validateInput reaches the view model, together with the fields
        // the container reports as validated.
        if (validateInput(
                name,
                surname,
                email,
                birthday,
                extraFieldsValid
            )
        ) {
            viewModel.updateProfile(name, surname, email, birthday, extraFields, extraFieldsManager.getValidatedFields())
        }
    }

    /**
     * Marks every standard container and all extra fields as succeeded after the update returns
     * success.
     */
    private fun showSuccessStates() {
        binding.apply {
            nameContainer.setSuccess(requireActivity())
            surnameContainer.setSuccess(requireActivity())
            emailContainer.setSuccess(requireActivity())
            numberContainer.setSuccess(requireActivity())
            birthdayContainer.setSuccess(requireActivity())
            extraFieldsManager.markSucceeded(requireActivity())
        }
    }

    private fun validateInput(
        name: String,
        surname: String,
        email: String,
        birthday: String,
        extraFieldsValid: Boolean
    ): Boolean {
        // The branches run in order and stop at the first failure, so one error shows per attempt.
        // For example, with an empty name and an empty email only the name container shows the
        // required-field error. Email format is checked only once all four fields are filled, and
        // invalid extra fields are reported last, by toast rather than on a container.
        return when {
            name.isEmpty() -> {
                binding.nameContainer.setErrorMessageWithDefaults(getString(R.string.error_hint_required_field))
                false
            }

            surname.isEmpty() -> {
                binding.surnameContainer.setErrorMessageWithDefaults(getString(R.string.error_hint_required_field))
                false
            }

            email.isEmpty() -> {
                binding.emailContainer.setErrorMessageWithDefaults(getString(R.string.error_hint_required_field))
                false
            }

            birthday.isEmpty() -> {
                binding.birthdayContainer.setErrorMessageWithDefaults(getString(R.string.error_hint_required_field))
                false
            }

            !EmailValidator().isValid(email) -> {
                binding.emailContainer.setErrorMessageWithDefaults(getString(R.string.error_input_email))
                false
            }

            !extraFieldsValid -> {
                requireContext().showToast(getString(R.string.error_field_not_filled))
                false
            }

            else -> true
        }
    }

    // Only subscriptions with a global percent tariff are shown on the profile screen
    private fun renderSubscription(subscription: Subscription?) {
        if (subscription != null && subscription.tariff.subscriptionType == Tariff.Type.GLOBAL_PERCENT) {
            // Inactive subscription: the panel shows a disabled status, a buy button that opens
            // subscriptions, and secondary text colours.
            if (!subscription.isActive) {
                binding.accountsSubscription.show()
                binding.subscriptionStatus.apply {
                    disable()
                    setText(R.string.profile_subscription_disable)
                }
                binding.accountsSubscriptionCurrentDurationValue.setDurationText(
                    subscription.tariff.duration,
                    subscription.tariff.unitMeasurement.toPeriodUnit()
                )
                binding.accountsSubscriptionCurrentDurationToValue.setSubscriptionEndText(subscription.endDate)
                binding.accountsSubscriptionCurrentBidValue.text =
                    getString(R.string.percent_value, subscription.tariff.percent.toString())
                binding.accountsSubscriptionBuy.apply {
                    show()
                    // Set on each render, replacing the listener from the previous emission.
                    setOnClickListener { router.openSubscriptions() }
                }
                binding.apply {
                    setSecondaryTextColors(
                        subscriptionStatusTitle,
                        currentDurationTitle,
                        accountsSubscriptionCurrentDurationValue,
                        currentDurationToTitle,
                        accountsSubscriptionCurrentDurationToValue,
                        currentBidTitle,
                        accountsSubscriptionCurrentBidValue
                    )
                }
            } else if (subscription.isActive) {
                // Active subscription: the same duration, end date and percent are shown, but the
                // status is enabled, the buy button is hidden and primary colours are used.
                binding.accountsSubscription.show()
                binding.subscriptionStatus.apply {
                    enable()
                    setText(R.string.profile_subscription_active)
                }
                binding.accountsSubscriptionCurrentDurationValue.setDurationText(
                    subscription.tariff.duration,
                    subscription.tariff.unitMeasurement.toPeriodUnit()
                )
                binding.accountsSubscriptionCurrentDurationToValue.setSubscriptionEndText(subscription.endDate)
                binding.accountsSubscriptionCurrentBidValue.text =
                    getString(R.string.percent_value, subscription.tariff.percent.toString())
                binding.accountsSubscriptionBuy.hide()
                binding.apply {
                    setPrimaryTextColors(
                        subscriptionStatusTitle,
                        currentDurationTitle,
                        accountsSubscriptionCurrentDurationValue,
                        currentDurationToTitle,
                        accountsSubscriptionCurrentDurationToValue,
                        currentBidTitle,
                        accountsSubscriptionCurrentBidValue
                    )
                }
            }
        } else {
            // Null subscriptions and other tariff types hide the whole panel.
            binding.accountsSubscription.hide()
        }
    }

    private fun showCardData(cardsModel: List<Card>) {
        // Only the first card is shown; an empty list leaves the fields as they were.
        cardsModel.firstOrNull()?.let { card ->
            binding.apply {
                profileNameText.setText(card.firstName)
                profileSurnameText.setText(card.lastName)
                profileEmailText.setText(card.email)
                // An empty birthDate leaves the birthday field editable through the picker, and
                // the stored text is not overwritten; a non-empty one locks it.
                isBirthdaySet = card.birthDate.isNotEmpty()
                if (isBirthdaySet) {
                    profileBirthdayText.setText(card.birthDate)
                }
                updateBirthdayField()
                // Formatted for the device's country; if formatNumber returns null, the raw phone
                // string is shown.
                profilePhoneText.setText(
                    PhoneNumberUtils.formatNumber(
                        card.phone,
                        Locale.getDefault().country
                    ) ?: card.phone
                )

                // Filling the fields triggers change listeners, such as the birthday's
                // doAfterTextChanged, which enable save; disabling it last keeps unchanged data
                // from looking savable.
                profileSaveProfileButton.isEnabled = false
            }
        }
    }

    private fun showExtraFieldData(extraFieldData: ExtraFieldObject) {
        renderExtraFields(extraFieldData.extraFieldList, extraFieldData.extraFieldDataList)
    }

    private fun renderExtraFields(
        fields: List<LanlaDex>,
        data: List<ExtraField>
    ) {
        // Passes both the field definitions and the saved values, so the container can show
        // current values for each field.
        extraFieldsManager.renderFields(requireContext(), fields, data)
    }

    private fun openBirthdayPicker() {
        // The picker is given profileBirthdayText as its target, and the chosen date ends up in
        // that field, which then enables save.
        DatePickerHelper.showRegistrationDatePicker(
            childFragmentManager,
            binding.profileBirthdayText
        )
    }

    private fun updateBirthdayField() {
        val editText = binding.profileBirthdayText
        if (isBirthdaySet) {
            // A stored birthday gets a lock icon at the end of the field.
            editText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(requireActivity(), R.drawable.ic_lock),
                null
            )
        }
        // Not focusable when locked, so the keyboard can't open for it and a tap goes to the click
        // listener.
        editText.isFocusable = !isBirthdaySet
    }

    /**
     * Used by both "not editable" errors: the message is formatted with the call centre number
     * from config, and the positive action dials that same number through callNavigator.
     */
    private fun showError(errorMessage: Int) {
        showMessageDialog(
            messageRes = errorMessage,
            messageArgs = arrayOf<Any>(AppModules.config.params.callCenterPhoneNum),
            positiveTextRes = R.string.action_call,
            negativeTextRes = R.string.action_cancel,
            positiveAction = { callNavigator.dial(AppModules.config.params.callCenterPhoneNum) },
            negativeAction = { }
        )
    }
}
