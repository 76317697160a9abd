/*
 * Holds direct references to the views of the guest bottom-sheet layout so callers skip repeated
 * lookups. inflate builds the layout and hands its root to bind. bind looks up each required child
 * by id inside a labelled block and leaves the block at the first one not found. It then turns
 * that id into a resource name for a NullPointerException. A built instance never has a null
 * field, and getRoot and scrollView return the same NestedScrollView object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderia.common.assets.widgets.TextInputLayoutWithRightAlignError;
import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookingGuestBottomSheetBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton applyButton;

    @NonNull
    public final TextInputLayoutWithRightAlignError citizenshipContainer;

    @NonNull
    public final TextInputEditText citizenshipText;

    /**
     * Not looked up by id: it is the root view itself, cast in bind, so it is the same instance as
     * rootView.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextInputLayoutWithRightAlignError lastNameContainer;

    /**
     * Filled from the constructor's lastNameText parameter. The field name and parameter name
     * differ, as they also do for the middle-name and name text fields below.
     */
    @NonNull
    public final TextInputEditText bshBookingGuestLastnameText;

    @NonNull
    public final TextInputLayoutWithRightAlignError middleNameContainer;

    @NonNull
    public final TextInputEditText bshBookingGuestMiddleNameText;

    @NonNull
    public final TextInputLayoutWithRightAlignError nameContainer;

    @NonNull
    public final TextInputEditText bshBookingGuestNameText;

    @NonNull
    public final ImageView puller;

    @NonNull
    public final RecyclerView searchList;

    @NonNull
    public final TextView guestType;

    /**
     * Private, so instances come only from bind. Arguments arrive in the order bind passes them,
     * not the field declaration order. Several share a type, so swapped arguments would still
     * compile and cross the fields.
     */
    private BookingGuestBottomSheetBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialButton applyButton,
            @NonNull TextInputLayoutWithRightAlignError citizenshipContainer,
            @NonNull TextInputEditText citizenshipText, @NonNull NestedScrollView scrollView,
            @NonNull TextInputLayoutWithRightAlignError lastNameContainer,
            @NonNull TextInputEditText lastNameText,
            @NonNull TextInputLayoutWithRightAlignError middleNameContainer,
            @NonNull TextInputEditText middleNameText,
            @NonNull TextInputLayoutWithRightAlignError nameContainer,
            @NonNull TextInputEditText nameText, @NonNull ImageView puller,
            @NonNull RecyclerView searchList, @NonNull TextView guestType) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.citizenshipContainer = citizenshipContainer;
        this.citizenshipText = citizenshipText;
        this.scrollView = scrollView;
        this.lastNameContainer = lastNameContainer;
        this.bshBookingGuestLastnameText = lastNameText;
        this.middleNameContainer = middleNameContainer;
        this.bshBookingGuestMiddleNameText = middleNameText;
        this.nameContainer = nameContainer;
        this.bshBookingGuestNameText = nameText;
        this.puller = puller;
        this.searchList = searchList;
        this.guestType = guestType;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent forced to false, so the inflater returns the layout's own root
     * rather than parent, then attaches by hand. When attachToParent is true, parent must be
     * non-null or addView throws a NullPointerException.
     */
    @NonNull
    public static BookingGuestBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_bottom_sheet_booking_guest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding works the same whether or not the view was attached, since every lookup starts
        // from the layout root.
        return bind(root);
    }

    /**
     * Accepts any view whose hierarchy holds every required id. The root itself must be a
     * NestedScrollView, or the cast partway through the lookups throws ClassCastException.
     */
    @NonNull
    public static BookingGuestBottomSheetBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names exactly the view that was missing.
        int id;
        // Labelled block: any missing view breaks out to the error path below. Normal flow never
        // falls through, because the block ends in a return.
        missingId: {
            id = R.id.bsh_booking_guest_button_apply;
            MaterialButton applyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.bsh_booking_guest_citizenship_container;
            TextInputLayoutWithRightAlignError citizenshipContainer =
                    (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
            if (citizenshipContainer == null) {
                break missingId;
            }

            id = R.id.bsh_booking_guest_citizenship_text;
            TextInputEditText citizenshipText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (citizenshipText == null) {
                break missingId;
            }

            // The root is used as is, without an id lookup. This cast runs after three lookups, so
            // a missing apply button or citizenship view is reported before a wrong root type.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.bsh_booking_guest_lastname_container;
            TextInputLayoutWithRightAlignError lastNameContainer =
                    (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
            if (lastNameContainer == null) {
                break missingId;
            }

            id = R.id.bsh_booking_guest_lastname_text;
            TextInputEditText lastNameText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (lastNameText == null) {
                break missingId;
            }

            id = R.id.bsh_booking_guest_middle_name_container;
            TextInputLayoutWithRightAlignError middleNameContainer =
                    (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
            if (middleNameContainer == null) {
                break missingId;
            }

            id = R.id.bsh_booking_guest_middle_name_text;
            TextInputEditText middleNameText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (middleNameText == null) {
                break missingId;
            }

            id = R.id.bsh_booking_guest_name_container;
            TextInputLayoutWithRightAlignError nameContainer =
                    (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
            if (nameContainer == null) {
                break missingId;
            }

            id = R.id.bsh_booking_guest_name_text;
            TextInputEditText nameText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.bsh_booking_guest_puller;
            ImageView puller = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (puller == null) {
                break missingId;
            }

            id = R.id.bsh_booking_guest_search_list;
            RecyclerView searchList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (searchList == null) {
                break missingId;
            }

            id = R.id.bsh_booking_guest_type;
            TextView guestType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (guestType == null) {
                break missingId;
            }

            // rootView and scrollView receive the same object here.
            return new BookingGuestBottomSheetBinding(scrollView, applyButton, citizenshipContainer,
                    citizenshipText, scrollView, lastNameContainer, lastNameText,
                    middleNameContainer, middleNameText, nameContainer, nameText, puller,
                    searchList, guestType);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message, and it throws Resources.NotFoundException if the
        // id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
