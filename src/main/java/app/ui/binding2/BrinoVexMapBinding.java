/*
 * Wraps a CardView root that must contain a Google Maps MapView with the ID map_hot_offers. There
 * is no inflate method, so callers pass an already inflated view to bind, which either returns the
 * binding or throws naming the missing ID.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.google.android.gms.maps.MapView;

public final class BrinoVexMapBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MapView mapView;

  private BrinoVexMapBinding(@NonNull CardView rootView, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrinoVexMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.map_hot_offers;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException.
      return new BrinoVexMapBinding((CardView) rootView, mapView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
