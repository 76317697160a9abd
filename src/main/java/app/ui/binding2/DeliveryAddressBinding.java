/*
 * Binds a filled delivery-address row: a ConstraintLayout holding an edit image and the address
 * text. The row can come freshly inflated through inflate or already exist and go straight to
 * bind. inflate always hands its result to bind, so both paths share the same lookups and the same
 * failure when a child is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;

public final class DeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemDeliveryOrderAddressEditButton;

  @NonNull
  public final TextView addressText;

  private DeliveryAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editButton, @NonNull TextView addressText) {
    this.rootView = rootView;
    // The image found under the item_delivery_order_address_edit_button id is stored in this
    // field, although the constructor calls it editButton.
    this.itemDeliveryOrderAddressEditButton = editButton;
    this.addressText = addressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the row, so it returns the row itself rather
    // than the parent. The parent still supplies layout parameters. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_delivery_filled_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.item_delivery_order_address_edit_button;
      ImageView editButton =  ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.item_delivery_order_address_text;
      TextView addressText =  ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      return new DeliveryAddressBinding((ConstraintLayout) rootView, editButton, addressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
