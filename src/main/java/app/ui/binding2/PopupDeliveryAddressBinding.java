/*
 * Gives typed access to an address popup: title, hint and address text, three labelled input
 * fields each with its layout and text view, delete and save buttons, a puller image and a
 * guideline. inflate creates the popup from its layout resource, optionally adds it to a parent,
 * and passes it to bind. bind looks up thirteen children by id in a fixed order, and the root,
 * cast to ConstraintLayout, serves both as the root and as container. The first child not found
 * stops binding and is reported through a NullPointerException naming its resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PopupDeliveryAddressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addressHint;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView addressTitle;

    @NonNull
    public final MaterialButton deleteAddressButton;

    @NonNull
    public final TextInputLayout entranceLayout;

    @NonNull
    public final TextInputEditText entranceText;

    @NonNull
    public final TextInputLayout flatLayout;

    @NonNull
    public final TextInputEditText flatText;

    @NonNull
    public final TextInputLayout floorLayout;

    @NonNull
    public final TextInputEditText floorText;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView puller;

    /**
     * Holds the same object as the root view, not a separate child, so changes made through
     * container also apply to getRoot().
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialButton saveAddressButton;

    private PopupDeliveryAddressBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addressHint, @NonNull TextView addressText,
            @NonNull TextView addressTitle, @NonNull MaterialButton deleteAddressButton,
            @NonNull TextInputLayout entranceLayout, @NonNull TextInputEditText entranceText,
            @NonNull TextInputLayout flatLayout, @NonNull TextInputEditText flatText,
            @NonNull TextInputLayout floorLayout, @NonNull TextInputEditText floorText,
            @NonNull Guideline guideline, @NonNull ImageView puller,
            @NonNull ConstraintLayout container, @NonNull MaterialButton saveAddressButton) {
        this.rootView = rootView;
        this.addressHint = addressHint;
        this.addressText = addressText;
        this.addressTitle = addressTitle;
        this.deleteAddressButton = deleteAddressButton;
        this.entranceLayout = entranceLayout;
        this.entranceText = entranceText;
        this.flatLayout = flatLayout;
        this.flatText = flatText;
        this.floorLayout = floorLayout;
        this.floorText = floorText;
        this.guideline = guideline;
        this.puller = puller;
        this.container = container;
        this.saveAddressButton = saveAddressButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout parameters apply. The popup is added to it below
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.popup_delivery_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupDeliveryAddressBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing child can be reported by resource name.
        int id;
        // Any failed lookup leaves this block with id holding the id that was not found, so the
        // error names exactly one view: the first missing one in the listed order.
        missingId: {
            id = R.id.address_hint;
            TextView addressHint = ViewBindings.findChildViewById(rootView, id);
            if (addressHint == null) {
                break missingId;
            }

            id = R.id.address_text;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.address_title;
            TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
            if (addressTitle == null) {
                break missingId;
            }

            id = R.id.delete_address;
            MaterialButton deleteAddressButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteAddressButton == null) {
                break missingId;
            }

            // Each input field needs both its TextInputLayout and its TextInputEditText to be
            // present; finding one without the other still fails the bind at the missing one.
            id = R.id.entrance_layout;
            TextInputLayout entranceLayout = ViewBindings.findChildViewById(rootView, id);
            if (entranceLayout == null) {
                break missingId;
            }

            id = R.id.entrance_text;
            TextInputEditText entranceText = ViewBindings.findChildViewById(rootView, id);
            if (entranceText == null) {
                break missingId;
            }

            id = R.id.flat_layout;
            TextInputLayout flatLayout = ViewBindings.findChildViewById(rootView, id);
            if (flatLayout == null) {
                break missingId;
            }

            id = R.id.flat_text;
            TextInputEditText flatText = ViewBindings.findChildViewById(rootView, id);
            if (flatText == null) {
                break missingId;
            }

            id = R.id.floor_layout;
            TextInputLayout floorLayout = ViewBindings.findChildViewById(rootView, id);
            if (floorLayout == null) {
                break missingId;
            }

            id = R.id.floor_text;
            TextInputEditText floorText = ViewBindings.findChildViewById(rootView, id);
            if (floorText == null) {
                break missingId;
            }

            // The Guideline is checked like every other child, so a layout without one fails to
            // bind.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.puller;
            ImageView puller = ViewBindings.findChildViewById(rootView, id);
            if (puller == null) {
                break missingId;
            }

            // container is the root cast, not a lookup. It runs after twelve lookups succeed but
            // before save_address is checked, so with those twelve present a root of another type
            // throws ClassCastException even if save_address is also missing.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.save_address;
            MaterialButton saveAddressButton = ViewBindings.findChildViewById(rootView, id);
            if (saveAddressButton == null) {
                break missingId;
            }

            // Reaching this call means all thirteen lookups and the cast above succeeded, so every
            // field of the new binding is set.
            return new PopupDeliveryAddressBinding((ConstraintLayout) rootView, addressHint,
                    addressText, addressTitle, deleteAddressButton, entranceLayout, entranceText,
                    flatLayout, flatText, floorLayout, floorText, guideline, puller, container,
                    saveAddressButton);
        }
        // getResourceName turns the failing id into its package:type/name form, which ends the
        // message. For example, the message ends in save_address when only that button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
