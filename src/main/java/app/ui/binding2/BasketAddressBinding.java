/*
 * Binds the views of the item_to_pay_basket_address layout, a card rooted at a MaterialCardView,
 * into typed final fields. Callers either use inflate, which inflates the layout and then
 * delegates to bind, or call bind on a view they inflated themselves. bind resolves all five
 * children by ID and constructs the instance only when every one is found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.google.android.material.card.MaterialCardView;

public final class BasketAddressBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView retailPointAddress;

  @NonNull
  public final TextView retailPointName;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemBasketLabelCount;

  /**
   * Arguments are positional, and three of them share the TextView type. Swapping
   * retailPointAddress, retailPointName or labelCount in the call from bind still compiles but
   * wires the wrong view to the field.
   */
  private BasketAddressBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView retailPointAddress, @NonNull TextView retailPointName,
      @NonNull ImageView locationIcon, @NonNull View divider, @NonNull TextView labelCount) {
    this.rootView = rootView;
    this.retailPointAddress = retailPointAddress;
    this.retailPointName = retailPointName;
    this.locationIcon = locationIcon;
    this.divider = divider;
    this.itemBasketLabelCount = labelCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false still lets a non-null parent supply layout params for the
    // card. Attaching is then done by hand below, so attachToParent true with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_to_pay_basket_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketAddressBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so the throw after the block can name the first
    // missing view. Lookups run in this order and stop at the first null.
    int id;
    missingId: {
      id = R.id.basket_retail_point_address;
      TextView retailPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (retailPointAddress == null) {
        break missingId;
      }

      id = R.id.basket_retail_point_name;
      TextView retailPointName = ViewBindings.findChildViewById(rootView, id);
      if (retailPointName == null) {
        break missingId;
      }

      id = R.id.ic_location_basket;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.item_basket_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_basket_label_count;
      TextView labelCount = ViewBindings.findChildViewById(rootView, id);
      if (labelCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a MaterialCardView.
      return new BasketAddressBinding((MaterialCardView) rootView, retailPointAddress, retailPointName,
          locationIcon, divider, labelCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
