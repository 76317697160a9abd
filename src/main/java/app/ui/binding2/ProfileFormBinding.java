/*
 * Holds the views of a profile form under a ScrollView root: text inputs with their
 * TextInputLayoutWithRightAlignError wrappers, two LinearLayout containers and a send button. Only
 * bind is offered, so callers pass a hierarchy that already exists. bind finds seventeen children
 * by id in alphabetical id order and stops at the first missing one. It then throws a
 * NullPointerException carrying that id's resource name; otherwise it returns a binding whose
 * public fields are all non-null.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.zalderia.common.assets.widgets.TextInputLayoutWithRightAlignError;
import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileFormBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextInputLayoutWithRightAlignError birthdayContainer;

    /**
     * Set from the constructor's birthdayText parameter; the field carries a profile prefix the
     * parameter lacks, as profilePhoneText does for phoneText.
     */
    @NonNull
    public final TextInputEditText profileBirthdayText;

    @NonNull
    public final TextInputLayoutWithRightAlignError cardNumberContainer;

    @NonNull
    public final TextInputEditText cardNumberText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextInputLayoutWithRightAlignError emailContainer;

    @NonNull
    public final TextInputEditText emailText;

    @NonNull
    public final LinearLayout extraFieldsContainer;

    @NonNull
    public final TextInputLayoutWithRightAlignError nameContainer;

    @NonNull
    public final TextInputEditText nameText;

    @NonNull
    public final TextInputLayoutWithRightAlignError numberContainer;

    @NonNull
    public final TextInputLayoutWithRightAlignError operationNumberContainer;

    @NonNull
    public final TextInputEditText operationNumberText;

    @NonNull
    public final TextInputEditText profilePhoneText;

    @NonNull
    public final MaterialButton sendButton;

    @NonNull
    public final TextInputLayoutWithRightAlignError surnameContainer;

    @NonNull
    public final TextInputEditText surnameText;

    /**
     * Parameters take the containers first, then birthdayText, sendButton and the other texts,
     * ending with surnameContainer, not in field declaration order. Many share a type, so swapping
     * two would compile and silently cross the fields.
     */
    private ProfileFormBinding(@NonNull ScrollView rootView,
            @NonNull TextInputLayoutWithRightAlignError birthdayContainer,
            @NonNull TextInputLayoutWithRightAlignError cardNumberContainer,
            @NonNull LinearLayout container,
            @NonNull TextInputLayoutWithRightAlignError emailContainer,
            @NonNull LinearLayout extraFieldsContainer,
            @NonNull TextInputLayoutWithRightAlignError nameContainer,
            @NonNull TextInputLayoutWithRightAlignError numberContainer,
            @NonNull TextInputLayoutWithRightAlignError operationNumberContainer,
            @NonNull TextInputEditText birthdayText, @NonNull MaterialButton sendButton,
            @NonNull TextInputEditText cardNumberText, @NonNull TextInputEditText emailText,
            @NonNull TextInputEditText nameText, @NonNull TextInputEditText operationNumberText,
            @NonNull TextInputEditText phoneText, @NonNull TextInputEditText surnameText,
            @NonNull TextInputLayoutWithRightAlignError surnameContainer) {
        this.rootView = rootView;
        this.birthdayContainer = birthdayContainer;
        this.cardNumberContainer = cardNumberContainer;
        this.container = container;
        this.emailContainer = emailContainer;
        this.extraFieldsContainer = extraFieldsContainer;
        this.nameContainer = nameContainer;
        this.numberContainer = numberContainer;
        this.operationNumberContainer = operationNumberContainer;
        this.profileBirthdayText = birthdayText;
        this.sendButton = sendButton;
        this.cardNumberText = cardNumberText;
        this.emailText = emailText;
        this.nameText = nameText;
        this.operationNumberText = operationNumberText;
        this.profilePhoneText = phoneText;
        this.surnameText = surnameText;
        this.surnameContainer = surnameContainer;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Requires rootView to be a ScrollView whose hierarchy holds all seventeen ids. No inflate
     * exists here, so the view always comes from the caller.
     */
    @NonNull
    public static ProfileFormBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so the error path can report the id that failed.
        int id;
        missingId: {
            // Ids are checked in alphabetical order. For example, with both email_container and
            // surname_container absent, the break happens at email_container and only that id
            // appears in the message.
            id = R.id.birthday_container;
            TextInputLayoutWithRightAlignError birthdayContainer =
                    (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
            if (birthdayContainer == null) {
                break missingId;
            }

            id = R.id.card_number_container;
            TextInputLayoutWithRightAlignError cardNumberContainer =
                    (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
            if (cardNumberContainer == null) {
                break missingId;
            }

            // container and extra_fields_container are plain LinearLayouts, looked up the same way
            // and just as required as the inputs.
            id = R.id.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.email_container;
            TextInputLayoutWithRightAlignError emailContainer =
                    (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
            if (emailContainer == null) {
                break missingId;
            }

            id = R.id.extra_fields_container;
            LinearLayout extraFieldsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (extraFieldsContainer == null) {
                break missingId;
            }

            id = R.id.name_container;
            TextInputLayoutWithRightAlignError nameContainer =
                    (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
            if (nameContainer == null) {
                break missingId;
            }

            id = R.id.number_container;
            TextInputLayoutWithRightAlignError numberContainer =
                    (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
            if (numberContainer == null) {
                break missingId;
            }

            id = R.id.operation_number_container;
            TextInputLayoutWithRightAlignError operationNumberContainer =
                    (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
            if (operationNumberContainer == null) {
                break missingId;
            }

            id = R.id.profile_birthday_text;
            TextInputEditText birthdayText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (birthdayText == null) {
                break missingId;
            }

            // The send button's id sorts among the profile_ text ids, so it is looked up between
            // the birthday text and the card number text.
            id = R.id.profile_button_send_profile;
            MaterialButton sendButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.profile_card_number_text;
            TextInputEditText cardNumberText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (cardNumberText == null) {
                break missingId;
            }

            id = R.id.profile_email_text;
            TextInputEditText emailText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.profile_name_text;
            TextInputEditText nameText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.profile_operation_number_text;
            TextInputEditText operationNumberText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (operationNumberText == null) {
                break missingId;
            }

            id = R.id.profile_phone_text;
            TextInputEditText phoneText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.profile_surname_text;
            TextInputEditText surnameText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (surnameText == null) {
                break missingId;
            }

            id = R.id.surname_container;
            TextInputLayoutWithRightAlignError surnameContainer =
                    (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
            if (surnameContainer == null) {
                break missingId;
            }

            // The ScrollView cast comes only after all seventeen lookups succeed, so a missing
            // child is reported ahead of a wrong root type.
            return new ProfileFormBinding((ScrollView) rootView, birthdayContainer,
                    cardNumberContainer, container, emailContainer, extraFieldsContainer,
                    nameContainer, numberContainer, operationNumberContainer, birthdayText,
                    sendButton, cardNumberText, emailText, nameText, operationNumberText,
                    phoneText, surnameText, surnameContainer);
        }
        // getResourceName gives the full package:type/name form of the id; an id unknown to these
        // resources raises Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
