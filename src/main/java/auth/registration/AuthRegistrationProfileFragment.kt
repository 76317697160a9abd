/*
 * Shows the profile step of registration and turns it into a card-creation request, with
 * card-number and operation-number fields used only when the fragment is created with a card.
 * Opening the view asks the view model for extra profile fields, which are rendered through an
 * ExtraFieldsContainer once they arrive. initViews observes three states: the extra fields, the
 * card-creation result that drives the loading indicator and closes the screen, and the shared
 * activity-level card that prefills the form. The send button runs validateInput first, and only a
 * valid form reaches viewModel.createCard.
 */
package auth.registration

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.permission.hideKeyboard
import app.permission2.ExtraFieldsContainer
import app.popup.DatePickerHelper
import app.popup.showResourceNotification as showFragmentPopup
import resource.Resource
import loadable.handle as handleCardResource
import loadable.handle as handleListResource
import app.text.EmailValidator
import app.text.extractPhoneDigits
import app.text.isSixteenDigitCard
import app.text.hasSixteenDigits
import app.ui2.setTextIfNotEmpty
import app.ui3.showFragmentSingleButtonDialog as showFragmentSingleButtonDialogDefaults
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding2.ProfileFormBinding as FragmentAuthRegistrationProfileBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.card.Card
import com.zalderia.staff.domain.models.user.User
import com.zalderia.ui.auth.registration.AuthRegistrationFragment
import registration2.RegistrationFragment
import view.applyDefaultMask
import view.applyPhoneMask
import view.setVisibleAll

internal class AuthRegistrationProfileFragment : RegistrationFragment(R.layout.fragment_auth_registration_profile) {
    override fun getRootLayout(): ViewGroup {
        return binding.container
    }

    /**
     * Loading is drawn by the enclosing registration fragment, so this only forwards the flag to
     * it when a parent is present.
     */
    override fun showLoading(isVisible: Boolean) {
        (parentFragment as AuthRegistrationFragment?)?.setLoading(isVisible)
    }

    private val binding: FragmentAuthRegistrationProfileBinding by viewBinding(FragmentAuthRegistrationProfileBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("AuthRegistrationPrFrag", "onViewCreated")

        viewModel.loadProfileExtraFields()

        binding.run {
            // The card-number and operation-number containers are toggled together by hasCard, the
            // same flag that decides whether validateInput checks them.
            setVisibleAll(hasCard, cardNumberContainer, operationNumberContainer)
        }
    }

    /**
     * @return [Boolean] will be true if [viewModel] already has loading cardRegistration.
     */
    fun isLoading() = viewModel.getCardState().value?.status == Resource.Status.LOADING

    /**
     * The keyboard is hidden both when leaving and when returning, so it does not stay open across
     * the step change.
     */
    override fun onPause() {
        super.onPause()
        requireActivity().hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().hideKeyboard()
    }

    private fun fillProfile(name: String, surname: String, phone: String, dob: String, email: String) {
        binding.run {
            nameText.setTextIfNotEmpty(name)
            surnameText.setTextIfNotEmpty(surname)
            // Only the digits of the phone are written into the field, which then goes through the
            // phone mask applied in observeViewModel.
            profilePhoneText.setTextIfNotEmpty(phone.extractPhoneDigits())
            profileBirthdayText.setTextIfNotEmpty(dob)
            emailText.setTextIfNotEmpty(email)
        }
    }

    override fun onUserLoaded(user: User) {
        with(user) {
            fillProfile(firstName, surName, phoneNumber, birthday, email)
        }
    }

    override fun onStatusSuccess() {
        closeScreen(true)
    }

    override val viewModel: AuthRegistrationProfileViewModel by viewModels()

    private val sharedViewModel: AuthRegistrationSharedViewModel by activityViewModels()

    /**
     * Lazy, so the binding is first read when fields are bound or validated, after the view
     * exists.
     */
    private val extraFieldsAdapter: ExtraFieldsContainer by lazy {
        ExtraFieldsContainer(binding.extraFieldsContainer)
    }

    /**
     * Identifies wether it's card registration or not
     */
    private val hasCard: Boolean by lazy {
        // Missing arguments or a missing key both give false, so a fragment built without create
        // behaves as the profile-only variant.
        arguments?.getBoolean(HAS_CARD) ?: false
    }

    override fun initViews() {
        super.initViews()
        viewModel.getProfileExtraFieldsState().observe(viewLifecycleOwner) { loadable ->
            loadable.handleListResource(onSuccess = { fields ->
                if (fields != null) {
                    extraFieldsAdapter.bindFields(
                        requireContext(), fields = fields, data = emptyList()
                    )
                }
            }, onError = { error ->
                Log.d("AuthRegistrationPrFrag", "initObserve, extraFieldLiveData error ${error?.exceptionType}")
            })
        }
        // The card-creation result turns loading off on both success and error, and closes the
        // screen only when a non-null card comes back.
        viewModel.getCardState().observe(viewLifecycleOwner) { loadable ->
            loadable.handleCardResource(onSuccess = { card ->
                showLoading(false)

                if (card != null) {
                    onStatusSuccess()
                }
            }, onLoading = {
                showLoading(true)
            }, onError = { error ->
                showLoading(false)
                handleCustomException(error)
            })
        }

        // The shared card state only prefills the form; its loading phase is ignored, so it never
        // toggles the parent's loading indicator.
        sharedViewModel.getCardState().observe(viewLifecycleOwner) {
            it.handleCardResource(onLoading = null, onSuccess = { card: Card? ->
                if (card != null) {
                    fillProfile(
                        name = card.firstName,
                        surname = card.lastName,
                        phone = card.phone,
                        dob = card.birthDate,
                        email = card.email
                    )
                }
            }, onError = { error ->
                handleCustomException(error)
            })
        }
    }

    override fun observeViewModel() {
        binding.run {
            profilePhoneText.applyPhoneMask()
            profileBirthdayText.setOnClickListener {
                DatePickerHelper.showRegistrationDatePicker(childFragmentManager, profileBirthdayText)
            }
            sendButton.setOnClickListener {
                Log.d("AuthRegistrationPrFrag", "initView, tap send_profile button")
                if (validateInput()) {
                    // The request combines the shared card (or its default), a User built from the
                    // raw field text including the masked phone and the operation number as rrn,
                    // and whatever the extra fields collected.
                    viewModel.createCard(
                        sharedViewModel.getCardOrDefault(), User(
                            firstName = nameText.text.toString(),
                            surName = surnameText.text.toString(),
                            phoneNumber = profilePhoneText.text.toString(),
                            birthday = profileBirthdayText.text.toString(),
                            email = emailText.text.toString(),
                            plasticCardNumber = cardNumberText.text.toString(),
                            rrn = operationNumberText.text.toString()
                        ), extraFieldsAdapter.collectEnteredFields()
                    )
                } else {
                    // A failed check scrolls the form back to the top, after validateInput has
                    // already shown its dialog.
                    binding.root.scrollTo(0, 0)
                }
            }
            cardNumberText.applyDefaultMask()
            operationNumberContainer.setOnIconClickListener {
                this@AuthRegistrationProfileFragment.showFragmentPopup(
                    textRes = R.string.message_where_to_get_operation_number,
                    imageRes = R.drawable.image_rnn_example,
                    backgroundColorRes = R.color.rnn_popup_background
                )
            }
            // Each predicate is the container's validity rule; null text fails every rule except
            // email, which is left to EmailValidator.
            cardNumberContainer.setHintsAndErrorsListener { it?.isSixteenDigitCard() == true }
            operationNumberContainer.setHintsAndErrorsListener { it?.let(::hasSixteenDigits) == true }
            nameContainer.setHintsAndErrorsListener { it?.isNotEmpty() == true }
            surnameContainer.setHintsAndErrorsListener { it?.isNotEmpty() == true }
            emailContainer.setHintsAndErrorsListener { EmailValidator().isValid(it) }
            birthdayContainer.setHintsAndErrorsListener { it?.isNotEmpty() == true }
        }
    }

    /**
     * Every container is synced before the results are combined, so all fields refresh their state
     * even when an earlier one already failed. When hasCard is false, the card and operation
     * checks are short-circuited to true without syncing. Missing required data takes priority:
     * with an empty name and a bad email, only the "not filled" dialog appears. With name,
     * surname, birthday and extra fields all valid but a 15-digit card number, the "not correct"
     * dialog appears instead.
     */
    private fun validateInput(): Boolean {
        val nameContainerValid = binding.nameContainer.syncChildText()
        val surnameContainerValid = binding.surnameContainer.syncChildText()
        val birthdayContainerValid = binding.birthdayContainer.syncChildText()
        val cardNumberContainerValid = !hasCard || binding.cardNumberContainer.syncChildText()
        val operationNumberContainerValid = !hasCard || binding.operationNumberContainer.syncChildText()
        val emailContainerValid = binding.emailContainer.syncChildText()

        val profileExtraFieldsRequestHaveInputErrors = !extraFieldsAdapter.allFieldsValid()

        // This outer branch covers required presence, meaning the name, surname and birthday
        // fields plus the extra fields.
        return if (nameContainerValid && surnameContainerValid && birthdayContainerValid && !profileExtraFieldsRequestHaveInputErrors) {
            // Only after the outer check passes are format checks (card number, operation number,
            // email) reported.
            if (cardNumberContainerValid && operationNumberContainerValid && emailContainerValid) {
                true
            } else {
                showFragmentSingleButtonDialogDefaults(
                    titleRes = R.string.error_field_not_correct,
                )
                false
            }
        } else {
            showFragmentSingleButtonDialogDefaults(
                titleRes = R.string.error_field_not_filled,
            )
            false
        }
    }

    companion object {
        private const val HAS_CARD = "has_card"

        /**
         * The card flag travels in the arguments bundle so hasCard can read it back lazily after
         * recreation.
         */
        fun create(withCard: Boolean): AuthRegistrationProfileFragment {
            val fragment = AuthRegistrationProfileFragment()
            val args = Bundle()
            args.putBoolean(HAS_CARD, withCard)
            fragment.arguments = args
            return fragment
        }
    }
}
