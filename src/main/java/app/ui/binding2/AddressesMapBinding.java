/*
 * Wraps an already inflated layout in typed references to a floating action button and a MapView.
 * bind looks both up among the children of the given root and throws a NullPointerException naming
 * the first id with no match. getRoot hands back that root as a ConstraintLayout. There is no
 * inflate method here, so the caller must inflate the layout before calling bind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yandex.mapkit.mapview.MapView;

public final class AddressesMapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final FloatingActionButton addressesMapLocationButton;
    @NonNull
    public final MapView addressesMapMapView;

    /**
     * Private, so instances come only from bind, which passes a reference only after a null check
     * on it.
     */
    private AddressesMapBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton locationButton, @NonNull MapView mapView) {
        this.root = rootView;
        this.addressesMapLocationButton = locationButton;
        this.addressesMapMapView = mapView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AddressesMapBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId:
        {
            // Lookups run in this order and id is set before each one. If the button is present
            // but the map view is missing, id ends as addresses_map_map_view and the thrown
            // message names that resource.
            id = R.id.addresses_map_location_button;
            FloatingActionButton locationButton = ViewBindings.findChildViewById(rootView, id);
            if (locationButton == null) {
                break missingId;
            }

            id = R.id.addresses_map_map_view;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after
            // both children were found.
            return new AddressesMapBinding((ConstraintLayout) rootView, locationButton, mapView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
