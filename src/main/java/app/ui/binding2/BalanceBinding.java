/*
 * Holds typed references to an icon and two text views inside a layout rooted in a LinearLayout,
 * so callers can reach them without repeated lookups. inflate builds the layout and passes its
 * root to bind. bind looks up each child by id in a fixed order and either returns a fully
 * populated instance or throws on the first child it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderia.patriot.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BalanceBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView balanceIcon;

    public final TextView balanceLabel;

    public final TextView balanceValue;

    /**
     * Private, so instances come only from bind, which has already checked every child for null
     * before calling it.
     */
    private BalanceBinding(LinearLayout rootView, ImageView balanceIcon, TextView balanceLabel,
            TextView balanceValue) {
        this.rootView = rootView;
        this.balanceIcon = balanceIcon;
        this.balanceLabel = balanceLabel;
        this.balanceValue = balanceValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BalanceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets false, so parent only supplies layout parameters here; the view
        // is added to parent below only when attachToParent is true. A null parent therefore works
        // with false but fails with a NullPointerException at addView with true.
        View root = inflater.inflate(R.layout.layout_linear_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BalanceBinding bind(View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.balance_icon;
            ImageView balanceIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (balanceIcon == null) {
                break missingId;
            }

            id = R.id.balance_label;
            TextView balanceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (balanceLabel == null) {
                break missingId;
            }

            id = R.id.balance_value;
            TextView balanceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (balanceValue == null) {
                break missingId;
            }

            return new BalanceBinding((LinearLayout) rootView, balanceIcon, balanceLabel,
                    balanceValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
