/*
 * Binds an already-inflated ConstraintLayout that holds a NestedMapView and a
 * FloatingActionButton, looking up the map first and the location button second. If either is
 * absent, the labelled block is left and a NullPointerException names that view's resource.
 * Otherwise the root is cast and stored with both children. There is no inflate method, so the
 * view tree must come from elsewhere.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.NestedMapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrinoVexMapBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final NestedMapView map;

  @NonNull
  public final FloatingActionButton locationButton;

  private BrinoVexMapBinding2(@NonNull ConstraintLayout rootView, @NonNull NestedMapView map,
      @NonNull FloatingActionButton locationButton) {
    this.root = rootView;
    this.map = map;
    this.locationButton = locationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BrinoVexMapBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.map_hot_offers;
      NestedMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.my_location_button;
      FloatingActionButton locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is reported before a wrong root
      // type would be.
      return new BrinoVexMapBinding2((ConstraintLayout) rootView, map, locationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
