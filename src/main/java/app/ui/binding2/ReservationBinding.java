/*
 * Holds typed references to the table reservation screen. These are four edit texts and four input
 * layouts, a persons picker and its text, the address title and text, a guideline, a progress bar,
 * a reserve button and an inner container. bind resolves these sixteen children in a fixed order,
 * casts the root to ConstraintLayout and passes them all to the private constructor. The first id
 * that cannot be found ends bind with a NullPointerException carrying the id's resource name.
 * There is no inflate method, so the view has to be inflated elsewhere and passed to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.common.assets.widgets.PlusMinusNumberPicker;
import com.zalderia.common.assets.widgets.TextInputLayoutWithRightAlignError;
import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * A view binding object class for the table reservation screen.
 * Could be obtained with {@link ReservationBinding#bind(View)}
 */
public final class ReservationBinding implements ViewBinding {
    /**
     * A different object from container: container is found below the root by its own id, while
     * rootView is the root itself.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialButton reserveButton;
    /**
     * Looked up under reservation_container, so it is a ConstraintLayout nested somewhere below
     * the root.
     */
    @NonNull
    public final ConstraintLayout container;
    /**
     * The edit texts are found by reservation_edit_text_* ids and the input layout fields by
     * reservation_text_input_* ids; both sets are required, so a layout must contain all eight.
     */
    @NonNull
    public final TextInputEditText dateInput;
    @NonNull
    public final TextInputEditText firstNameInput;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputEditText timeInput;
    /**
     * A Guideline is a View, so findChildViewById returns it like any other child, and it is
     * required just as the visible views are.
     */
    @NonNull
    public final Guideline dateTimeGuideline;
    @NonNull
    public final PlusMinusNumberPicker personsPicker;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextInputLayoutWithRightAlignError dateInputLayout;
    @NonNull
    public final TextInputLayoutWithRightAlignError firstNameInputLayout;
    @NonNull
    public final TextInputLayoutWithRightAlignError phoneInputLayout;
    @NonNull
    public final TextInputLayoutWithRightAlignError timeInputLayout;
    @NonNull
    public final TextView personsText;
    @NonNull
    public final TextView addressTitle;

    /**
     * Takes sixteen view parameters in the order bind finds them. Swapping two of the same type,
     * such as the TextInputEditText ones, would still compile and would mix up the fields.
     */
    private ReservationBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
                               @NonNull MaterialButton reserveButton,
                               @NonNull ConstraintLayout container,
                               @NonNull TextInputEditText dateInput,
                               @NonNull TextInputEditText firstNameInput,
                               @NonNull TextInputEditText phoneInput,
                               @NonNull TextInputEditText timeInput,
                               @NonNull Guideline dateTimeGuideline,
                               @NonNull PlusMinusNumberPicker personsPicker,
                               @NonNull TextView addressText,
                               @NonNull TextInputLayoutWithRightAlignError dateInputLayout,
                               @NonNull TextInputLayoutWithRightAlignError firstNameInputLayout,
                               @NonNull TextInputLayoutWithRightAlignError phoneInputLayout,
                               @NonNull TextInputLayoutWithRightAlignError timeInputLayout,
                               @NonNull TextView personsText, @NonNull TextView addressTitle) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.reserveButton = reserveButton;
        this.container = container;
        this.dateInput = dateInput;
        this.firstNameInput = firstNameInput;
        this.phoneInput = phoneInput;
        this.timeInput = timeInput;
        this.dateTimeGuideline = dateTimeGuideline;
        this.personsPicker = personsPicker;
        this.addressText = addressText;
        this.dateInputLayout = dateInputLayout;
        this.firstNameInputLayout = firstNameInputLayout;
        this.phoneInputLayout = phoneInputLayout;
        this.timeInputLayout = timeInputLayout;
        this.personsText = personsText;
        this.addressTitle = addressTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReservationBinding bind(@NonNull View rootView) {
        // Set before each lookup so that the labeled break reports the id that failed. Example: if
        // reservation_text_address is missing, the first nine lookups passed, id holds
        // R.id.reservation_text_address, and the input layout, persons text and address title
        // lookups are skipped.
        int id;
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.reservation_button_reserve_table;
            MaterialButton reserveButton = ViewBindings.findChildViewById(rootView, id);
            if (reserveButton == null) {
                break missingId;
            }

            id = R.id.reservation_container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.reservation_edit_text_date;
            TextInputEditText dateInput = ViewBindings.findChildViewById(rootView, id);
            if (dateInput == null) {
                break missingId;
            }

            id = R.id.reservation_edit_text_first_name;
            TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
            if (firstNameInput == null) {
                break missingId;
            }

            id = R.id.reservation_edit_text_phone_number;
            TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.reservation_edit_text_time;
            TextInputEditText timeInput = ViewBindings.findChildViewById(rootView, id);
            if (timeInput == null) {
                break missingId;
            }

            id = R.id.reservation_guideline_date_time;
            Guideline dateTimeGuideline = ViewBindings.findChildViewById(rootView, id);
            if (dateTimeGuideline == null) {
                break missingId;
            }

            id = R.id.reservation_picker_number_of_persons;
            PlusMinusNumberPicker personsPicker = ViewBindings.findChildViewById(rootView, id);
            if (personsPicker == null) {
                break missingId;
            }

            id = R.id.reservation_text_address;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            // The input layouts are searched after all edit texts, so when both an edit text and a
            // layout are missing, the edit text id is the one reported.
            id = R.id.reservation_text_input_date;
            TextInputLayoutWithRightAlignError dateInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateInputLayout == null) {
                break missingId;
            }

            id = R.id.reservation_text_input_first_name;
            TextInputLayoutWithRightAlignError firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstNameInputLayout == null) {
                break missingId;
            }

            id = R.id.reservation_text_input_phone_number;
            TextInputLayoutWithRightAlignError phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneInputLayout == null) {
                break missingId;
            }

            id = R.id.reservation_text_input_time;
            TextInputLayoutWithRightAlignError timeInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeInputLayout == null) {
                break missingId;
            }

            id = R.id.reservation_text_number_of_persons;
            TextView personsText = ViewBindings.findChildViewById(rootView, id);
            if (personsText == null) {
                break missingId;
            }

            id = R.id.reservation_text_restaurant_address_title;
            TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
            if (addressTitle == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned non-null; the root itself must be a
            // ConstraintLayout or the cast throws.
            return new ReservationBinding((ConstraintLayout) rootView, progressBar, reserveButton,
                    container, dateInput, firstNameInput, phoneInput, timeInput,
                    dateTimeGuideline, personsPicker, addressText, dateInputLayout,
                    firstNameInputLayout, phoneInputLayout, timeInputLayout, personsText,
                    addressTitle);
        }
        // Turns the int id into its full resource name so that the message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
