/*
 * Binds a hints layout: three hint text views and a title, looked up by id under a LinearLayout
 * root. inflate creates the layout detached, optionally adds it to the parent and hands it to
 * bind. bind either returns a binding with all four views or throws a NullPointerException naming
 * the missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderia.patriot.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HintsHistoryOperationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView hint1;

    @NonNull
    public final TextView hint2;

    @NonNull
    public final TextView hint3;

    @NonNull
    public final TextView title;

    private HintsHistoryOperationBinding(@NonNull LinearLayout rootView, @NonNull TextView hint1,
            @NonNull TextView hint2, @NonNull TextView hint3, @NonNull TextView title) {
        this.rootView = rootView;
        this.hint1 = hint1;
        this.hint2 = hint2;
        this.hint3 = hint3;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent, because the root is added with parent.addView
     * rather than by the inflater.
     */
    @NonNull
    public static HintsHistoryOperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_hints_history_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HintsHistoryOperationBinding bind(@NonNull View rootView) {
        // Set before each lookup; the error path reads it to name the view that was not found.
        int id;
        missingId: {
            // The lookup order hint1, hint2, hint3, title decides which id is reported when more
            // than one is missing.
            id = R.id.hint1;
            TextView hint1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hint1 == null) {
                break missingId;
            }

            id = R.id.hint2;
            TextView hint2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hint2 == null) {
                break missingId;
            }

            id = R.id.hint3;
            TextView hint3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hint3 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Cast after all lookups; a root that is not a LinearLayout fails here with
            // ClassCastException.
            return new HintsHistoryOperationBinding((LinearLayout) rootView, hint1, hint2, hint3,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
