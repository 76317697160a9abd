/*
 * Gives typed access to a screen rooted at a ConstraintLayout that holds a back layout, a close
 * image, two texts, a button and an included card. The card is exposed as its own nested binding,
 * not as a View. bind looks up the children by id in a fixed order, binds the included card
 * partway through, and throws with the name of the first id not found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StarsSuccessfulBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buyBackLayout;

  @NonNull
  public final ImageView buyCloseButton;

  /**
   * Holds the nested binding object, so the card's children are reached through it rather than
   * through a View field.
   */
  @NonNull
  public final GoodStarsCardBinding goodCard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView toMyGoodsText;

  @NonNull
  public final MaterialButton toShowcaseButton;

  private StarsSuccessfulBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buyBackLayout, @NonNull ImageView buyCloseButton,
      @NonNull GoodStarsCardBinding goodCard, @NonNull TextView titleText,
      @NonNull TextView toMyGoodsText, @NonNull MaterialButton toShowcaseButton) {
    this.rootView = rootView;
    this.buyBackLayout = buyBackLayout;
    this.buyCloseButton = buyCloseButton;
    this.goodCard = goodCard;
    this.titleText = titleText;
    this.toMyGoodsText = toMyGoodsText;
    this.toShowcaseButton = toShowcaseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarsSuccessfulBuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.stars_successful_buy_back_layout;
      FrameLayout buyBackLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (buyBackLayout == null) {
        break missingId;
      }

      id = R.id.stars_successful_buy_close;
      ImageView buyCloseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buyCloseButton == null) {
        break missingId;
      }

      id = R.id.stars_successful_buy_good_card;
      // Looked up as a plain View with no cast, because only the included root's id is checked
      // here and its children are handled by the nested bind.
      View goodCard = ViewBindings.findChildViewById(rootView, id);
      if (goodCard == null) {
        break missingId;
      }
      // Runs before the title lookup, so anything GoodStarsCardBinding.bind throws propagates
      // before the title, link text and button are looked up.
      GoodStarsCardBinding binding_goodCard = GoodStarsCardBinding.bind(goodCard);

      id = R.id.stars_successful_buy_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.stars_successful_buy_to_my_goods;
      TextView toMyGoodsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toMyGoodsText == null) {
        break missingId;
      }

      id = R.id.stars_successful_buy_to_showcase;
      MaterialButton toShowcaseButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (toShowcaseButton == null) {
        break missingId;
      }

      return new StarsSuccessfulBuyBinding((ConstraintLayout) rootView, buyBackLayout, buyCloseButton,
          binding_goodCard, titleText, toMyGoodsText, toShowcaseButton);
    }
    // Only a break reaches this line, so the id named is always one of the five lookups in this
    // method, never an id inside the nested card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
