/*
 * Binds a product card layout rooted at a MaterialCardView into typed fields: a discount label, an
 * image, a name, and two nested bindings for the price area with and without an amount counter.
 * inflate creates the card from item_delivery_good and hands its root to bind. bind finds each
 * view in a fixed order and throws at the first one that is missing. The two price areas are found
 * as plain views and then wrapped by their own binding classes' bind methods.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderia.patriot.R;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryGoodBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView image;

  @NonNull
  public final GoodCounterBinding goodInfoWithAmount;

  @NonNull
  public final GoodPricesBinding goodInfoWithoutAmount;

  @NonNull
  public final TextView name;

  private DeliveryGoodBinding(@NonNull MaterialCardView rootView, @NonNull TextView discount,
      @NonNull ImageView image, @NonNull GoodCounterBinding infoWithAmount,
      @NonNull GoodPricesBinding infoWithoutAmount, @NonNull TextView name) {
    this.rootView = rootView;
    this.discount = discount;
    this.image = image;
    this.goodInfoWithAmount = infoWithAmount;
    this.goodInfoWithoutAmount = infoWithoutAmount;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, because inflating with
    // true would return the parent rather than the card, and bind needs the card root. Passing
    // parent still lets the card's layout params be created against it.
    View root = inflater.inflate(R.layout.item_delivery_good, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryGoodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.good_discount;
      TextView discount = (TextView) ViewBindings.findChildViewById(rootView, R.id.good_discount);
      if (discount == null) {
        break missingId;
      }

      id = R.id.good_image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.good_image);
      if (image == null) {
        break missingId;
      }

      id = R.id.good_info_with_amount;
      // Looked up as a plain View because it is the root of a nested layout; its contents are
      // checked by GoodCounterBinding.bind below, not by a cast here.
      View infoWithAmount = ViewBindings.findChildViewById(rootView, R.id.good_info_with_amount);
      if (infoWithAmount == null) {
        break missingId;
      }
      // Runs only after the container is known to exist; anything this call throws is not caught
      // by the missingId block and leaves bind directly.
      GoodCounterBinding binding_infoWithAmount = GoodCounterBinding.bind(infoWithAmount);

      id = R.id.good_info_without_amount;
      View infoWithoutAmount = ViewBindings.findChildViewById(rootView, R.id.good_info_without_amount);
      if (infoWithoutAmount == null) {
        break missingId;
      }
      // Same pattern as the counter area: the null check comes first, so a missing container is
      // reported by its outer ID.
      GoodPricesBinding binding_infoWithoutAmount = GoodPricesBinding.bind(infoWithoutAmount);

      id = R.id.good_name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.good_name);
      if (name == null) {
        break missingId;
      }

      // Casting the root to MaterialCardView throws ClassCastException if the card layout's root
      // element is some other type.
      return new DeliveryGoodBinding((MaterialCardView) rootView, discount, image,
          binding_infoWithAmount, binding_infoWithoutAmount, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
