/*
 * Binds a gift-card list item whose root is a MaterialCardView, giving typed access to its
 * balance, bonuses, number, image, icon and disabled-state views. inflate builds the item from
 * R.layout.gift_card_selection_item and passes it to bind. bind looks up each child by resource ID
 * in order and throws a NullPointerException naming the first ID not found. The root is exposed
 * twice: through getRoot() and as the public cardView field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderia.patriot.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class GiftCardSelectionItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final TextView bonusesText;

  @NonNull
  public final View disableCardLayout;

  /**
   * Filled from the root itself rather than a child lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView giftCardBalance;

  @NonNull
  public final ShapeableImageView giftCardImage;

  @NonNull
  public final TextView giftCardWidgetNumberSelectionItem;

  @NonNull
  public final ImageView iconGiftCardSelectionItem;

  @NonNull
  public final RelativeLayout selectedGiftCardImageLayout;

  /**
   * The bonusesTextView parameter is stored in the bonusesText field. Argument order must match
   * bind's call exactly: several parameters share the TextView type, so a swap would still compile
   * and put views in the wrong fields.
   */
  private GiftCardSelectionItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView balanceTitle, @NonNull TextView bonusesTextView,
      @NonNull View disableCardLayout, @NonNull MaterialCardView cardView,
      @NonNull TextView giftCardBalance, @NonNull ShapeableImageView giftCardImage,
      @NonNull TextView giftCardWidgetNumberSelectionItem,
      @NonNull ImageView iconGiftCardSelectionItem,
      @NonNull RelativeLayout selectedGiftCardImageLayout) {
    this.rootView = rootView;
    this.balanceTitle = balanceTitle;
    this.bonusesText = bonusesTextView;
    this.disableCardLayout = disableCardLayout;
    this.cardView = cardView;
    this.giftCardBalance = giftCardBalance;
    this.giftCardImage = giftCardImage;
    this.giftCardWidgetNumberSelectionItem = giftCardWidgetNumberSelectionItem;
    this.iconGiftCardSelectionItem = iconGiftCardSelectionItem;
    this.selectedGiftCardImageLayout = selectedGiftCardImageLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly. Inflating with false still lets a non-null parent supply layout params before the
   * view is added by hand.
   */
  @NonNull
  public static GiftCardSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_card_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.balance_title;
      TextView balanceTitle = ViewBindings.findChildView(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.bonuses_text_view;
      TextView bonusesTextView = ViewBindings.findChildView(rootView, id);
      if (bonusesTextView == null) {
        break missingId;
      }

      id = R.id.disable_card_layout;
      View disableCardLayout = ViewBindings.findChildView(rootView, id);
      if (disableCardLayout == null) {
        break missingId;
      }

      // This cast runs midway through the lookups. A root that is not a MaterialCardView therefore
      // throws ClassCastException before gift_card_balance and the later IDs are checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.gift_card_balance;
      TextView giftCardBalance = ViewBindings.findChildView(rootView, id);
      if (giftCardBalance == null) {
        break missingId;
      }

      id = R.id.gift_card_image;
      ShapeableImageView giftCardImage = ViewBindings.findChildView(rootView, id);
      if (giftCardImage == null) {
        break missingId;
      }

      id = R.id.gift_card_widget_number_selection_item;
      TextView giftCardWidgetNumberSelectionItem = ViewBindings.findChildView(rootView, id);
      if (giftCardWidgetNumberSelectionItem == null) {
        break missingId;
      }

      id = R.id.icon_gift_card_selection_item;
      ImageView iconGiftCardSelectionItem = ViewBindings.findChildView(rootView, id);
      if (iconGiftCardSelectionItem == null) {
        break missingId;
      }

      id = R.id.selected_gift_card_image_layout;
      RelativeLayout selectedGiftCardImageLayout = ViewBindings.findChildView(rootView, id);
      if (selectedGiftCardImageLayout == null) {
        break missingId;
      }

      // Casts the root a second time for rootView, so rootView and cardView end up as the same
      // object.
      return new GiftCardSelectionItemBinding((MaterialCardView) rootView, balanceTitle,
          bonusesTextView, disableCardLayout, cardView, giftCardBalance, giftCardImage,
          giftCardWidgetNumberSelectionItem, iconGiftCardSelectionItem, selectedGiftCardImageLayout);
    }
    // id still holds the ID of the lookup that returned null. For example, if gift_card_image is
    // absent, id is R.id.gift_card_image, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
