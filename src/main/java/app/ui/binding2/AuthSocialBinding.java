/*
 * Holds typed references to the views of the social sign-in screen, so callers do not have to look
 * each one up. The only way to get an instance is the static bind. It looks up each required child
 * by resource id in a fixed order and wraps the view under fake_toolbar in a nested
 * ToolbarIconsBinding. It then hands everything to the private constructor. The outermost view
 * must be a ScrollView, since bind casts it, and once built the object only exposes final fields
 * and getRoot, with no other state.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * A view binding object class for the social sign-in screen.
 * Could be obtained with {@link AuthSocialBinding#bind(View)}
 */
public final class AuthSocialBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it as a ScrollView rather than
     * a plain View.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton continueButton;
    @NonNull
    public final MaterialCheckBox agreementCheckBox;
    @NonNull
    public final TextView birthText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView surnameText;
    @NonNull
    public final TextView agreementLink;
    /**
     * Filled from the view with id auth_social_phone_input; the constructor receives it as
     * phoneInput, so the field and parameter names differ.
     */
    @NonNull
    public final AppCompatEditText authSocialPhoneInput;
    @NonNull
    public final TextView phoneSubtitle;
    @NonNull
    public final TextView phoneTitle;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ToolbarIconsBinding toolbar;

    /**
     * Private, so bind is the only way to build one; the parameters come in the same order in
     * which bind finds the views.
     */
    private AuthSocialBinding(@NonNull ScrollView rootView,
                              @NonNull MaterialButton continueButton,
                              @NonNull MaterialCheckBox agreementCheckBox, @NonNull TextView birthText,
                              @NonNull TextView emailText, @NonNull TextView labelText,
                              @NonNull TextView nameText, @NonNull TextView surnameText,
                              @NonNull TextView agreementLink, @NonNull AppCompatEditText phoneInput,
                              @NonNull TextView phoneSubtitle, @NonNull TextView phoneTitle,
                              @NonNull ProgressBar progressBar, @NonNull LinearLayout container,
                              @NonNull ToolbarIconsBinding toolbar) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.agreementCheckBox = agreementCheckBox;
        this.birthText = birthText;
        this.emailText = emailText;
        this.labelText = labelText;
        this.nameText = nameText;
        this.surnameText = surnameText;
        this.agreementLink = agreementLink;
        this.authSocialPhoneInput = phoneInput;
        this.phoneSubtitle = phoneSubtitle;
        this.phoneTitle = phoneTitle;
        this.progressBar = progressBar;
        this.container = container;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Walks the required ids one by one inside the labeled block missingId. Before each lookup, id
     * is set to that view's resource id, so when a lookup returns null the break leaves id
     * pointing at the first missing view, and later ids are never tried. If every lookup succeeds,
     * the return inside the block runs and the code after the block is never reached.
     */
    @NonNull
    public static AuthSocialBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.auth_social_button_continue;
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.auth_social_checkbox_agreement;
            MaterialCheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheckBox == null) {
                break missingId;
            }

            id = R.id.auth_social_data_birth;
            TextView birthText = ViewBindings.findChildViewById(rootView, id);
            if (birthText == null) {
                break missingId;
            }

            id = R.id.auth_social_data_email;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.auth_social_data_label;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.auth_social_data_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.auth_social_data_surname;
            TextView surnameText = ViewBindings.findChildViewById(rootView, id);
            if (surnameText == null) {
                break missingId;
            }

            id = R.id.auth_social_link_agreement;
            TextView agreementLink = ViewBindings.findChildViewById(rootView, id);
            if (agreementLink == null) {
                break missingId;
            }

            id = R.id.auth_social_phone_input;
            AppCompatEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.auth_social_phone_subtitle;
            TextView phoneSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (phoneSubtitle == null) {
                break missingId;
            }

            id = R.id.auth_social_phone_title;
            TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (phoneTitle == null) {
                break missingId;
            }

            id = R.id.auth_social_progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.fake_toolbar;
            // Found as a plain View because only ToolbarIconsBinding.bind needs it here.
            View fakeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (fakeToolbar == null) {
                break missingId;
            }
            // The field keeps the nested binding, not the view. Checking the toolbar's own
            // children is left to ToolbarIconsBinding.bind.
            ToolbarIconsBinding toolbar = ToolbarIconsBinding.bind(fakeToolbar);

            // rootView must really be a ScrollView; any other type makes this cast throw
            // ClassCastException, even after every child was found.
            return new AuthSocialBinding((ScrollView) rootView, continueButton,
                    agreementCheckBox, birthText, emailText, labelText, nameText, surnameText,
                    agreementLink, phoneInput, phoneSubtitle, phoneTitle, progressBar, container,
                    toolbar);
        }
        // Example: if auth_social_data_email is absent, the continue button, checkbox and birth
        // text lookups succeed. id is left at R.id.auth_social_data_email, and getResourceName
        // turns it into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so nothing forces callers at compile time
        // to handle a layout that lacks one of these ids.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
