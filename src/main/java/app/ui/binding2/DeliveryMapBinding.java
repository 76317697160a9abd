/*
 * Binds a delivery-map screen rooted at a CoordinatorLayout. Its children are a Yandex MapKit
 * MapView, a search view with its shadow, a location button, a continue button with its shadow, a
 * segmented loader, and a horizontally scrolling chip group for history. Only bind is offered, so
 * callers inflate the layout themselves. bind resolves nine children by ID in a fixed order and
 * throws a NullPointerException naming the first missing ID. Otherwise it constructs the binding
 * with the root cast to CoordinatorLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.common.assets.widgets.loaders.SegmentedLoader;
import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.custom_search_view.CustomSearchView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.loopeer.shadow.ShadowView;
import com.yandex.mapkit.mapview.MapView;

public final class DeliveryMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ChipGroup historyChipGroup;

  @NonNull
  public final HorizontalScrollView historyScroll;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ShadowView continueButtonShadow;

  @NonNull
  public final SegmentedLoader loader;

  /**
   * The field is declared here, but the constructor takes the map view as its last argument.
   */
  @NonNull
  public final MapView deliveryMapView;

  @NonNull
  public final MaterialButton locationButton;

  @NonNull
  public final CustomSearchView searchView;

  @NonNull
  public final ShadowView searchViewShadow;

  /**
   * The two MaterialButton parameters and the two ShadowView parameters are positional. Exchanging
   * continueButton with locationButton, or the two shadows, compiles yet binds the wrong views.
   */
  private DeliveryMapBinding(@NonNull CoordinatorLayout rootView, @NonNull ChipGroup historyChipGroup,
      @NonNull HorizontalScrollView historyScroll, @NonNull MaterialButton continueButton,
      @NonNull ShadowView continueButtonShadow, @NonNull SegmentedLoader loader,
      @NonNull MaterialButton locationButton, @NonNull CustomSearchView searchView,
      @NonNull ShadowView searchViewShadow, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.historyChipGroup = historyChipGroup;
    this.historyScroll = historyScroll;
    this.continueButton = continueButton;
    this.continueButtonShadow = continueButtonShadow;
    this.loader = loader;
    this.locationButton = locationButton;
    this.searchView = searchView;
    this.searchViewShadow = searchViewShadow;
    this.deliveryMapView = mapView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryMapBinding bind(@NonNull View rootView) {
    // id records the ID being looked up, so the throw after the block can report it by resource
    // name.
    int id;
    missingId: {
      // The chip group and its HorizontalScrollView are each looked up from the root. Because the
      // search covers the whole subtree, neither lookup depends on how the two are nested.
      id = R.id.delivery_map_chip_group_scroll_history;
      ChipGroup historyChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (historyChipGroup == null) {
        break missingId;
      }

      id = R.id.delivery_map_chips_scroll_history;
      HorizontalScrollView historyScroll = ViewBindings.findChildViewById(rootView, id);
      if (historyScroll == null) {
        break missingId;
      }

      id = R.id.delivery_map_continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.delivery_map_continue_button_shadow;
      ShadowView continueButtonShadow = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonShadow == null) {
        break missingId;
      }

      id = R.id.delivery_map_loader;
      SegmentedLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.delivery_map_location_button;
      MaterialButton locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.delivery_map_search_view;
      CustomSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.delivery_map_search_view_shadow;
      ShadowView searchViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (searchViewShadow == null) {
        break missingId;
      }

      // The map is looked up last. When several views are missing, the error names an earlier one,
      // not the map.
      id = R.id.delivery_map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // mapView goes to the final parameter and is stored in deliveryMapView.
      return new DeliveryMapBinding((CoordinatorLayout) rootView, historyChipGroup, historyScroll,
          continueButton, continueButtonShadow, loader, locationButton, searchView, searchViewShadow,
          mapView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
