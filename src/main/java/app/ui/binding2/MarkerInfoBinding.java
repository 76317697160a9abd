/*
 * Binds a marker info panel whose root LinearLayout also serves as markerInfoLayout, with a
 * description, a go-to-map button, a RecyclerView and an address item wrapped in its own
 * AddressItemBinding. inflate builds it from layout_bottom_sheet_marker_info and calls bind, which
 * checks four ids in order and throws naming the first missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;

public final class MarkerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot; bind assigns it from the root rather than looking
   * it up.
   */
  @NonNull
  public final LinearLayout markerInfoLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AddressItemBinding detailsBinding;

  @NonNull
  public final MaterialButton goMapButton;

  @NonNull
  public final RecyclerView markerRecycler;

  private MarkerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout markerInfoLayout, @NonNull TextView descriptionText,
      @NonNull AddressItemBinding detailsBinding, @NonNull MaterialButton goMapButton,
      @NonNull RecyclerView markerRecycler) {
    this.rootView = rootView;
    this.markerInfoLayout = markerInfoLayout;
    this.descriptionText = descriptionText;
    this.detailsBinding = detailsBinding;
    this.goMapButton = goMapButton;
    this.markerRecycler = markerRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; with attachToParent true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_marker_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once instead of reaching the missing-id path.
      LinearLayout markerInfoLayout = (LinearLayout) rootView;

      id = R.id.marker_info_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.marker_info_details;
      View detailsBinding = ViewBindings.findChildViewById(rootView, id);
      if (detailsBinding == null) {
        break missingId;
      }
      // Wrapped only after the null check, so AddressItemBinding.bind never gets null; the field
      // detailsBinding holds this binding, not the raw view.
      AddressItemBinding binding_detailsBinding = AddressItemBinding.bind(detailsBinding);

      id = R.id.marker_info_go_map;
      MaterialButton goMapButton = ViewBindings.findChildViewById(rootView, id);
      if (goMapButton == null) {
        break missingId;
      }

      id = R.id.marker_info_recycler;
      RecyclerView markerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (markerRecycler == null) {
        break missingId;
      }

      return new MarkerInfoBinding((LinearLayout) rootView, markerInfoLayout, descriptionText,
          binding_detailsBinding, goMapButton, markerRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
