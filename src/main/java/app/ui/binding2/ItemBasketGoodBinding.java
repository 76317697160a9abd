/*
 * Binds one basket item card from the item_basket_good layout. The MaterialCardView holds the item
 * image, title, label and gift label, unit and total prices with their titles, an amount with
 * minus and plus buttons, a close button, a divider, and ConstraintLayout Barrier and Group
 * helpers. inflate inflates the layout and delegates to bind. bind resolves all seventeen children
 * by ID in a fixed order and either constructs the binding or throws a NullPointerException naming
 * the first ID that was not found.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemBasketGoodBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Barrier and Group are ConstraintLayout helper views; they are looked up and held like any
   * other child.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout contentWithCount;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView giftLabel;

  @NonNull
  public final TextView goodAmount;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialButton minusButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final Barrier priceBarrier;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final MaterialButton plusButton;

  @NonNull
  public final TextView totalPrice;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so setting
   * visibility on this field shows or hides those views together.
   */
  @NonNull
  public final Group totalGroup;

  @NonNull
  public final TextView totalPriceTitle;

  /**
   * Parameters follow the lookup order in bind rather than the field declaration order, and ten of
   * them are TextView or ImageView. Keeping the call in bind aligned with this list is what ties
   * each view to the right field.
   */
  private ItemBasketGoodBinding(@NonNull MaterialCardView rootView, @NonNull TextView giftLabel,
      @NonNull TextView goodAmount, @NonNull MaterialButton minusButton,
      @NonNull MaterialButton plusButton, @NonNull LinearLayout contentWithCount,
      @NonNull Barrier bottomBarrier, @NonNull Barrier priceBarrier,
      @NonNull ImageView closeButton, @NonNull View divider, @NonNull Group totalGroup,
      @NonNull ImageView image, @NonNull TextView label, @NonNull TextView price,
      @NonNull TextView priceTitle, @NonNull TextView itemTitle, @NonNull TextView totalPrice,
      @NonNull TextView totalPriceTitle) {
    this.rootView = rootView;
    this.giftLabel = giftLabel;
    this.goodAmount = goodAmount;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.contentWithCount = contentWithCount;
    this.bottomBarrier = bottomBarrier;
    this.priceBarrier = priceBarrier;
    this.closeButton = closeButton;
    this.divider = divider;
    this.totalGroup = totalGroup;
    this.image = image;
    this.label = label;
    this.price = price;
    this.priceTitle = priceTitle;
    this.itemTitle = itemTitle;
    this.totalPrice = totalPrice;
    this.totalPriceTitle = totalPriceTitle;
  }

  /**
   * The return type is narrowed to MaterialCardView, so callers get the card without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the card layout params derived from the
    // parent. The explicit addView that follows needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_basket_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketGoodBinding bind(@NonNull View rootView) {
    // Example: if the layout lacks good_plus_button, the first three lookups succeed and id is
    // then set to the plus button's ID. That lookup returns null, control leaves the block, and
    // the exception message names that resource.
    int id;
    missingId: {
      id = R.id.gift_label;
      TextView giftLabel = ViewBindings.findChildViewById(rootView, id);
      if (giftLabel == null) {
        break missingId;
      }

      id = R.id.good_amount;
      TextView goodAmount = ViewBindings.findChildViewById(rootView, id);
      if (goodAmount == null) {
        break missingId;
      }

      id = R.id.good_minus_button;
      MaterialButton minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.good_plus_button;
      MaterialButton plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.hot_offer_good_content_with_count;
      LinearLayout contentWithCount = ViewBindings.findChildViewById(rootView, id);
      if (contentWithCount == null) {
        break missingId;
      }

      id = R.id.item_basket_barrier_bottom;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.item_basket_barrier_price;
      Barrier priceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (priceBarrier == null) {
        break missingId;
      }

      id = R.id.item_basket_close_btn;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // item_basket_divider is also looked up by the basket-address binding. Each binding searches
      // only below its own root, so the two lookups do not interfere.
      id = R.id.item_basket_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_basket_group_total;
      Group totalGroup = ViewBindings.findChildViewById(rootView, id);
      if (totalGroup == null) {
        break missingId;
      }

      id = R.id.item_basket_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_basket_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.item_basket_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.item_basket_price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.item_basket_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_basket_total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.item_basket_total_price_title;
      TextView totalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTitle == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order, and the cast requires a
      // MaterialCardView root.
      return new ItemBasketGoodBinding((MaterialCardView) rootView, giftLabel, goodAmount, minusButton,
          plusButton, contentWithCount, bottomBarrier, priceBarrier, closeButton, divider, totalGroup,
          image, label, price, priceTitle, itemTitle, totalPrice, totalPriceTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
