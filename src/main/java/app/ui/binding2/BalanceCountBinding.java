/*
 * Wraps a layout rooted in a ConstraintLayout and exposes three of its text views as fields.
 * inflate creates the layout and hands the root to bind. bind finds the children in the order
 * balance_count, balance_label, balance_value and throws, naming the first one that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BalanceCountBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView balanceCount;

    public final TextView label;

    public final TextView value;

    private BalanceCountBinding(ConstraintLayout rootView, TextView count, TextView label,
            TextView value) {
        this.rootView = rootView;
        this.balanceCount = count;
        this.label = label;
        this.value = value;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BalanceCountBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is created detached and added to parent only when attachToParent is true; with
        // a null parent this works for false, but addView fails for true.
        View root = inflater.inflate(R.layout.layout_linear_view_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BalanceCountBinding bind(View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.balance_count;
            TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.balance_label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.balance_value;
            TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a ConstraintLayout
            // raises ClassCastException here, after all three lookups have succeeded.
            return new BalanceCountBinding((ConstraintLayout) rootView, count, label, value);
        }
        // getResourceName turns the failed numeric id into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
