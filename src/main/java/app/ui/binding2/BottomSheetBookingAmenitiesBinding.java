/*
 * Binds one inflated layout to typed fields so callers can reach its title text, its recycler and
 * its root container directly. inflate creates the layout and passes its root to bind, which finds
 * each required child by id and then builds the holder with every reference final. The container
 * field is the root itself cast in bind, so it and getRoot always return the same LinearLayout.
 */
package app.ui.binding2;

import com.zalderia.patriot.R;

public final class BottomSheetBookingAmenitiesBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.TextView categoryName;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout container;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView amenitiesRecycler;

    private BottomSheetBookingAmenitiesBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull android.widget.TextView categoryName,
            @androidx.annotation.NonNull android.widget.LinearLayout container,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView amenitiesRecycler) {
        this.rootView = rootView;
        this.categoryName = categoryName;
        this.container = container;
        this.amenitiesRecycler = amenitiesRecycler;
    }

    @androidx.annotation.NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static BottomSheetBookingAmenitiesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing false still lets the parent supply layout params but returns the inflated root
        // rather than the parent, which is the view bind needs. If attachToParent is true, parent
        // must be non-null, since addView is called on it.
        android.view.View root = inflater.inflate(R.layout.layout_bottom_sheet_booking_amenities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static BottomSheetBookingAmenitiesBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the resource that was not found.
        missingId: {
            id = R.id.bsh_booking_amenities_category_name;
            android.widget.TextView categoryName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException instead of the
            // missing-view message.
            android.widget.LinearLayout container = (android.widget.LinearLayout) rootView;

            id = R.id.bsh_booking_amenities_recycler;
            androidx.recyclerview.widget.RecyclerView amenitiesRecycler = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (amenitiesRecycler == null) {
                break missingId;
            }

            return new BottomSheetBookingAmenitiesBinding((android.widget.LinearLayout) rootView, categoryName,
                    container, amenitiesRecycler);
        }
        // Turns the numeric id into its resource name, so the message names the layout id instead
        // of a raw integer.
        java.lang.String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
