/*
 * Binds a price layout that has three text views and a card, all required and found by id under a
 * ConstraintLayout root. bind, the only factory, returns an instance holding those references, or
 * throws naming the first id it could not find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoodPricesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodCrossedPriceNoAmount;

  @NonNull
  public final TextView goodPriceNoAmount;

  @NonNull
  public final TextView goodWeightNoAmount;

  /**
   * A MaterialCardView child found by id, distinct from the root, which is a ConstraintLayout.
   */
  @NonNull
  public final MaterialCardView pricesCard;

  private GoodPricesBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView goodCrossedPriceNoAmount, @NonNull final TextView goodPriceNoAmount,
      @NonNull final TextView goodWeightNoAmount, @NonNull final MaterialCardView pricesCard) {
    this.rootView = rootView;
    this.goodCrossedPriceNoAmount = goodCrossedPriceNoAmount;
    this.goodPriceNoAmount = goodPriceNoAmount;
    this.goodWeightNoAmount = goodWeightNoAmount;
    this.pricesCard = pricesCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodPricesBinding bind(@NonNull View rootView) {
    // Outlives the labeled block so the failing id can be named after a break.
    int id;
    missingId: {
      id = R.id.good_crossed_price_no_amount;
      TextView goodCrossedPriceNoAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goodCrossedPriceNoAmount == null) {
        break missingId;
      }

      id = R.id.good_price_no_amount;
      TextView goodPriceNoAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goodPriceNoAmount == null) {
        break missingId;
      }

      id = R.id.good_weight_no_amount;
      TextView goodWeightNoAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goodWeightNoAmount == null) {
        break missingId;
      }

      id = R.id.prices_card;
      MaterialCardView pricesCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (pricesCard == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException for any root type other than ConstraintLayout.
      return new GoodPricesBinding((ConstraintLayout) rootView, goodCrossedPriceNoAmount,
          goodPriceNoAmount, goodWeightNoAmount, pricesCard);
    }
    // Example: if good_crossed_price_no_amount is present but good_price_no_amount is not, id
    // equals R.id.good_price_no_amount, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
