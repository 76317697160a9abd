/*
 * Binds the item_gift_card_widget layout, giving typed access to its card images, balance texts,
 * barcode, user number and title under a ConstraintLayout root. inflate creates the tree and
 * defers to bind. bind looks up eleven children in a fixed order and stops at the first absent one
 * by throwing a NullPointerException that carries that view's resource name. The root is exposed
 * twice, through getRoot and through the cardLayout field, so both refer to the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class GiftCardWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView barcode;

  @NonNull
  public final TextView cardAvailableBalance;

  /**
   * The view at R.id.cardBalance must be an AppCompatTextView or a subclass; otherwise the
   * assignment from findChildViewById in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView cardBalance;

  @NonNull
  public final TextView cardBalanceTitle;

  @NonNull
  public final ImageView cardPicture;

  /**
   * Not filled by a child lookup: bind stores the root view here, so cardLayout and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView cardTodayInfo;

  @NonNull
  public final TextView cardUserNumber;

  @NonNull
  public final ShapeableImageView imageAlphaLayer;

  @NonNull
  public final ImageView scannerPicture;

  @NonNull
  public final TextView title;

  private GiftCardWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView barcode,
      @NonNull TextView cardAvailableBalance, @NonNull AppCompatTextView cardBalance,
      @NonNull TextView cardBalanceTitle, @NonNull ImageView cardPicture,
      @NonNull ConstraintLayout cardLayout,
      @NonNull TextView cardTodayInfo, @NonNull TextView cardUserNumber,
      @NonNull ShapeableImageView imageAlphaLayer, @NonNull ImageView scannerPicture,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.barcode = barcode;
    this.cardAvailableBalance = cardAvailableBalance;
    this.cardBalance = cardBalance;
    this.cardBalanceTitle = cardBalanceTitle;
    this.cardPicture = cardPicture;
    this.cardLayout = cardLayout;
    this.cardTodayInfo = cardTodayInfo;
    this.cardUserNumber = cardUserNumber;
    this.imageAlphaLayer = imageAlphaLayer;
    this.scannerPicture = scannerPicture;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; if a parent is given, it supplies only layout params until the flag asks
    // for addView.
    View root = inflater.inflate(R.layout.item_gift_card_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the missing view's ID.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.barcode;
      TextView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.cardAvailableBalance;
      TextView cardAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (cardAvailableBalance == null) {
        break missingId;
      }

      id = R.id.cardBalance;
      AppCompatTextView cardBalance = ViewBindings.findChildViewById(rootView, id);
      if (cardBalance == null) {
        break missingId;
      }

      id = R.id.cardBalanceTitle;
      TextView cardBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardBalanceTitle == null) {
        break missingId;
      }

      id = R.id.cardPicture;
      ImageView cardPicture = ViewBindings.findChildViewById(rootView, id);
      if (cardPicture == null) {
        break missingId;
      }

      // Reuses rootView, so it needs no null check. If the root is not a ConstraintLayout, this
      // cast throws ClassCastException before the remaining lookups run.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = R.id.cardTodayInfo;
      TextView cardTodayInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardTodayInfo == null) {
        break missingId;
      }

      id = R.id.cardUserNumber;
      TextView cardUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardUserNumber == null) {
        break missingId;
      }

      id = R.id.image_alpha_layer;
      ShapeableImageView imageAlphaLayer = ViewBindings.findChildViewById(rootView, id);
      if (imageAlphaLayer == null) {
        break missingId;
      }

      id = R.id.scannerPicture;
      ImageView scannerPicture = ViewBindings.findChildViewById(rootView, id);
      if (scannerPicture == null) {
        break missingId;
      }

      // R.id.title is searched under rootView, so the first descendant carrying that ID is the one
      // bound.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GiftCardWidgetBinding((ConstraintLayout) rootView, backgroundImage, barcode,
          cardAvailableBalance, cardBalance, cardBalanceTitle, cardPicture, cardLayout,
          cardTodayInfo, cardUserNumber, imageAlphaLayer, scannerPicture, title);
    }
    // Converts the failing ID to its resource name, so a missing barcode is reported by the full
    // name of R.id.barcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
