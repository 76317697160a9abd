package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;

import l5.a_2;
import l5.b_2;

/**
 * Views of layout_linear_view_count. balance_label and balance_value are the same ids
 * BalanceBinding uses, here in a separate layout with a ConstraintLayout root.
 */
public final class BalanceCountBinding implements a_2 {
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
    public ConstraintLayout a() {
        return rootView;
    }

    /**
     * Inflates unattached so bind receives the new root. Parent must be non-null when
     * attachToParent is true.
     */
    public static BalanceCountBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_linear_view_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks count, then label, then value, and names the first absent id in the
     * NullPointerException. The root must be a ConstraintLayout.
     */
    public static BalanceCountBinding bind(View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.ViewIds.balance_count;
            TextView count = (TextView) b_2.a(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.ViewIds.balance_label;
            TextView label = (TextView) b_2.a(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.ViewIds.balance_value;
            TextView value = (TextView) b_2.a(rootView, id);
            if (value == null) {
                break missingId;
            }

            return new BalanceCountBinding((ConstraintLayout) rootView, count, label, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
