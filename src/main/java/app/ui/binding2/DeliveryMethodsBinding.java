/*
 * Binds a delivery-methods screen rooted at a FrameLayout that holds a LinearLayout list, an
 * empty-state CustomPlaceHolder, a SegmentedLoader and a RecyclerView. There is no inflate method,
 * so callers pass an already inflated root to bind. bind finds the four children in order and
 * stops at the first one that is missing, throwing a NullPointerException that names its ID.
 * Otherwise it returns a binding whose fields reference those views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.common.assets.widgets.CustomPlaceHolder;
import com.zalderia.common.assets.widgets.loaders.SegmentedLoader;
import com.zalderia.patriot.R;

public final class DeliveryMethodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout deliveryMethodsList;

  @NonNull
  public final CustomPlaceHolder deliveryMethodsPlaceholderEmpty;

  @NonNull
  public final SegmentedLoader deliveryMethodsProgressBar;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Parameter names are shorter than the fields they fill: placeholderEmpty becomes
   * deliveryMethodsPlaceholderEmpty and progressBar becomes deliveryMethodsProgressBar.
   */
  private DeliveryMethodsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout deliveryMethodsList, @NonNull CustomPlaceHolder placeholderEmpty,
      @NonNull SegmentedLoader progressBar, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.deliveryMethodsList = deliveryMethodsList;
    this.deliveryMethodsPlaceholderEmpty = placeholderEmpty;
    this.deliveryMethodsProgressBar = progressBar;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryMethodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delivery_methods_list;
      // findChildViewById returns null when the root is not a ViewGroup. A non-container root is
      // therefore reported as a missing delivery_methods_list.
      LinearLayout deliveryMethodsList = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodsList == null) {
        break missingId;
      }

      id = R.id.delivery_methods_placeholder_empty;
      CustomPlaceHolder placeholderEmpty = ViewBindings.findChildViewById(rootView, id);
      if (placeholderEmpty == null) {
        break missingId;
      }

      id = R.id.delivery_methods_progress_bar;
      SegmentedLoader progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.delivery_methods_recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException for any other root type.
      return new DeliveryMethodsBinding((FrameLayout) rootView, deliveryMethodsList, placeholderEmpty,
          progressBar, recycler);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
