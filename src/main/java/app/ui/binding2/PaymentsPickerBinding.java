/*
 * Binds the widget_payments_picker layout. inflate creates it and passes it to bind, which finds a
 * change button, a payment name, a description and a title under the ConstraintLayout root.
 * container is not looked up; it is the root itself, so container and getRoot return the same
 * object. A missing id raises a NullPointerException that names it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;

/**
 * Class that represents R.layout.widget_payments_picker.
 */
public final class PaymentsPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final MaterialButton changeButton;
    @NonNull
    public final TextView paymentName;
    /**
     * The same object as root, exposed under a second name.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView widgetDescription;
    @NonNull
    public final TextView widgetTitle;

    private PaymentsPickerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton changeButton, @NonNull TextView paymentName, @NonNull ConstraintLayout container, @NonNull TextView description, @NonNull TextView title) {
        this.root = rootView;
        this.changeButton = changeButton;
        this.paymentName = paymentName;
        this.container = container;
        this.widgetDescription = description;
        this.widgetTitle = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PaymentsPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets it supply layout params without attaching. When attachToParent is
        // true parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.widget_payments_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentsPickerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId:
        {
            id = R.id.change_button;
            MaterialButton changeButton = ViewBindings.findChildViewById(rootView, id);
            if (changeButton == null) {
                break missingId;
            }

            id = R.id.payment_name;
            TextView paymentName = ViewBindings.findChildViewById(rootView, id);
            if (paymentName == null) {
                break missingId;
            }

            // Taken between lookups but not a lookup itself, so id still holds payment_name here.
            // A root that is not a ConstraintLayout fails with ClassCastException at this cast,
            // before widget_description is searched.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = R.id.widget_description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.widget_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Arguments mirror the constructor. description and title are both TextViews, so they
            // must stay in the order widgetDescription then widgetTitle.
            return new PaymentsPickerBinding((ConstraintLayout) rootView, changeButton, paymentName, container, description, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
