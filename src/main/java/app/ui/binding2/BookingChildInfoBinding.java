/*
 * Wraps the item_booking_child_info layout: a LinearLayout holding an age spinner widget and a
 * text view. inflate builds the view tree and then hands the new root to bind. bind resolves both
 * children by id and throws a NullPointerException naming the first one that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.WidgetSpinner;

public final class BookingChildInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WidgetSpinner ageSpinner;

    @NonNull
    public final TextView infoText;

    private BookingChildInfoBinding(@NonNull LinearLayout rootView,
            @NonNull WidgetSpinner ageSpinner, @NonNull TextView infoText) {
        this.rootView = rootView;
        this.ageSpinner = ageSpinner;
        this.infoText = infoText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookingChildInfoBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the parent still supplies layout parameters for the new root,
        // and the returned view is the item root. Passing true would return the parent, and bind
        // would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.item_booking_child_info, parent, false);
        if (attachToParent) {
            // The parent gets the view only when asked. With false, adding it is left to the
            // caller.
            parent.addView(root);
        }
        // Binding after the optional addView means an exception from bind can leave the view
        // already attached to the parent.
        return bind(root);
    }

    @NonNull
    public static BookingChildInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.item_booking_child_info_age_widget_spinner;
            WidgetSpinner ageSpinner = ViewBindings.findChildViewById(rootView, id);
            if (ageSpinner == null) {
                break missingId;
            }

            id = R.id.item_booking_child_info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            // Both children were found, so the only remaining failure is a ClassCastException if
            // the root is not a LinearLayout.
            return new BookingChildInfoBinding((LinearLayout) rootView, ageSpinner, infoText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
