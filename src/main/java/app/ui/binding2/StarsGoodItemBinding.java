/*
 * Binds one goods item row: a ConstraintLayout with an image, a title, a price, a price label and
 * a divider. inflate creates a row and passes it to bind, while bind alone wraps a row that
 * already exists. bind needs all five children, looked up in the order divider, image, price,
 * label, title, or it throws.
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

public final class StarsGoodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Holds the view found under stars_good_item_image; the constructor takes it as image.
   */
  @NonNull
  public final ImageView starsGoodItemImage;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView title;

  private StarsGoodItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView image, @NonNull TextView price, @NonNull TextView priceLabel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.starsGoodItemImage = image;
    this.price = price;
    this.priceLabel = priceLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarsGoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the row itself for bind to use. When attaching
    // is requested, it is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stars_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarsGoodItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.stars_good_item_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.stars_good_item_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // price and priceLabel are both TextViews passed as adjacent constructor arguments. Swapping
      // them in the call below would still compile, and each value would show in the other's view.
      id = R.id.stars_good_item_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.stars_good_item_price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.stars_good_item_title;
      TextView title =  ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new StarsGoodItemBinding((ConstraintLayout) rootView, divider, image, price,
          priceLabel, title);
    }
    // Suppose the divider, image and price are found but the label is not. Then id holds
    // stars_good_item_price_label, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
