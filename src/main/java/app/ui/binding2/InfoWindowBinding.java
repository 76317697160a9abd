/*
 * Binds the map info window inflated from R.layout.layout_info_window_map. inflate creates the
 * view and defers to bind, which finds a title text, an additional text, an icon and an inner
 * LinearLayout by id. bind throws if any of them is missing and needs a ConstraintLayout root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionInfoWindow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleWindow;

  /**
   * A LinearLayout found by id under the root, not the root itself, which is a ConstraintLayout.
   */
  @NonNull
  public final LinearLayout window;

  private InfoWindowBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView additionInfoWindow, @NonNull final ImageView icon,
      @NonNull final TextView titleWindow, @NonNull final LinearLayout window) {
    this.rootView = rootView;
    this.additionInfoWindow = additionInfoWindow;
    this.icon = icon;
    this.titleWindow = titleWindow;
    this.window = window;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated window, not the parent, when it reaches
    // bind.
    View root = inflater.inflate(R.layout.layout_info_window_map, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWindowBinding bind(@NonNull View rootView) {
    // Kept outside the block so the id of a failed lookup is still known after the break.
    int id;
    missingId: {
      id = R.id.additionInfoWindow;
      TextView additionInfoWindow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (additionInfoWindow == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleWindow;
      TextView titleWindow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleWindow == null) {
        break missingId;
      }

      id = R.id.window;
      LinearLayout window = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (window == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new InfoWindowBinding((ConstraintLayout) rootView, additionInfoWindow, icon,
          titleWindow, window);
    }
    // Example: a layout lacking only titleWindow passes the first two lookups and reaches this
    // line with id equal to R.id.titleWindow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
