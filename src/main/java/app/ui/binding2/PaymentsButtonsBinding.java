/*
 * Binds the widget_payments_buttons layout, a LinearLayout holding a bind MaterialButton and a
 * remove MaterialButton. inflate creates the layout and hands it to bind. bind finds the two
 * buttons by id, then takes the root itself as container, so root and container refer to the same
 * LinearLayout. A missing button id raises a NullPointerException naming it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;

/**
 * Class that represents R.layout.widget_payments_buttons.
 */
public final class PaymentsButtonsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final MaterialButton bankCardsBindButton;
    @NonNull
    public final MaterialButton bankCardsRemoveButton;
    /**
     * Not looked up: it is rootView cast to LinearLayout. findChildViewById searches only below
     * the root, so it could never return the root.
     */
    @NonNull
    public final LinearLayout container;

    private PaymentsButtonsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bindButton, @NonNull MaterialButton removeButton, @NonNull LinearLayout container) {
        this.root = rootView;
        this.bankCardsBindButton = bindButton;
        this.bankCardsRemoveButton = removeButton;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PaymentsButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. If attachToParent is true, parent must be
        // non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.widget_payments_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentsButtonsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId:
        {
            // If the bind button is absent the remove button is never searched for, and the
            // message names bank_cards_bind_button.
            id = R.id.bank_cards_bind_button;
            MaterialButton bindButton = ViewBindings.findChildViewById(rootView, id);
            if (bindButton == null) {
                break missingId;
            }

            id = R.id.bank_cards_remove_button;
            MaterialButton removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            // A cast rather than a lookup. It throws ClassCastException if the root is not a
            // LinearLayout, and the constructor call below casts the same view again.
            LinearLayout container = (LinearLayout) rootView;

            return new PaymentsButtonsBinding((LinearLayout) rootView, bindButton, removeButton, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
