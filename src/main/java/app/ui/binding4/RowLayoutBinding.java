/*
 * Binds the row_layout layout, rooted in a ConstraintLayout, to its list layout, separator, icon
 * and label views. inflate creates the layout and hands its root to bind, which finds each child
 * by ID in order and throws a NullPointerException naming the first ID not found.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final View separator;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelText;

    private RowLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout listLayout,
            @NonNull View separator, @NonNull ImageView iconView, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.listLayout = listLayout;
        this.separator = separator;
        this.iconView = iconView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with attachment off so that parent can still supply layout
     * parameters, then added by hand only when attachToParent is set; in that case parent must not
     * be null, since addView is called on it.
     */
    @NonNull
    public static RowLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup share one error path; id keeps the last ID
        // tried, which is the missing one.
        missingId: {
            id = R.id.rowListLayout;
            LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.rowSeparator;
            // The separator is kept as a plain View, so any view type with this ID is accepted.
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.rowIconView;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.rowLabelText;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for this cast to succeed.
            return new RowLayoutBinding((ConstraintLayout) rootView, listLayout, separator,
                    iconView, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
