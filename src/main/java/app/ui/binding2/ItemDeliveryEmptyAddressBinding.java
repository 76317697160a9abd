/*
 * Wraps a layout whose root is a LinearLayout and exposes no child views, so the binding carries
 * only that root; inflate builds the layout and bind wraps one that already exists.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalderia.patriot.R;

import androidx.viewbinding.ViewBinding;

public final class ItemDeliveryEmptyAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDeliveryEmptyAddressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryEmptyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With false, parent still supplies the layout params, but the call returns the inflated root
    // rather than parent, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.item_delivery_empty_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryEmptyAddressBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDeliveryEmptyAddressBinding((LinearLayout) rootView);
  }
}
