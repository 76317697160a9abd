/*
 * Binds one placement-variant row. inflate creates the row layout, and bind collects its four
 * required children by id, throwing a NullPointerException that names the first absent one. The
 * root must be a LinearLayout, and a successful bind leaves every public field non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderia.patriot.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookingPlacementsVariantBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView oldPrice;

    @NonNull
    public final LinearLayout peoplesContainer;

    @NonNull
    public final TextView price;

    @NonNull
    public final CheckBox selector;

    private BookingPlacementsVariantBinding(@NonNull LinearLayout rootView,
            @NonNull TextView oldPrice, @NonNull LinearLayout peoplesContainer,
            @NonNull TextView price, @NonNull CheckBox selector) {
        this.rootView = rootView;
        this.oldPrice = oldPrice;
        this.peoplesContainer = peoplesContainer;
        this.price = price;
        this.selector = selector;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookingPlacementsVariantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the returned view is the row root, then added to parent only when
        // asked; parent must be non-null in that case.
        View root = inflater.inflate(R.layout.item_booking_placements_variant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookingPlacementsVariantBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.item_booking_placements_variant_old_price;
            TextView oldPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (oldPrice == null) {
                break missingId;
            }

            id = R.id.item_booking_placements_variant_peoples_container;
            LinearLayout peoplesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (peoplesContainer == null) {
                break missingId;
            }

            id = R.id.item_booking_placements_variant_price;
            TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.item_booking_placements_variant_selector;
            CheckBox selector = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (selector == null) {
                break missingId;
            }

            // The root cast happens only after all four lookups succeed. A missing child is
            // therefore reported before a wrong root type would raise ClassCastException.
            return new BookingPlacementsVariantBinding((LinearLayout) rootView, oldPrice,
                    peoplesContainer, price, selector);
        }
        // Only a break reaches here, with id still holding the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
