/*
 * Binds layout_spinner, a ConstraintLayout holding a dropdown icon, a Spinner and a hint TextView.
 * inflate creates the layout and delegates to bind. bind looks the three children up in order and
 * either wraps them or throws a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.zalderia.patriot.R;

/**
 * Class that represents R.layout.layout_spinner.
 */
public final class SpinnerLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageView iconDown;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final TextView upperHint;

    private SpinnerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconDown, @NonNull Spinner spinner, @NonNull TextView upperHint) {
        this.root = rootView;
        this.iconDown = iconDown;
        this.spinner = spinner;
        this.upperHint = upperHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent only for its layout params and attached separately.
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId:
        {
            // The icon is checked first, so a layout missing both the icon and the Spinner reports
            // layout_spinner_icon_down.
            id = R.id.layout_spinner_icon_down;
            ImageView iconDown = ViewBindings.findChildViewById(rootView, id);
            if (iconDown == null) {
                break missingId;
            }

            // The result is typed as android.widget.Spinner; any subclass under this id also fits
            // the assignment.
            id = R.id.layout_spinner_spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.layout_spinner_upper_hint;
            TextView upperHint = ViewBindings.findChildViewById(rootView, id);
            if (upperHint == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the root is a ConstraintLayout, even
            // after all three children were found.
            return new SpinnerLayoutBinding((ConstraintLayout) rootView, iconDown, spinner, upperHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
