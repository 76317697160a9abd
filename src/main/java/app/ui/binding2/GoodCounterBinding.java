/*
 * Binds a counter row for a good: a divider, amount, price, crossed-price and weight texts, and
 * plus and minus buttons. bind is the only factory. It resolves the seven children in a fixed
 * order, throws NullPointerException naming the first absent id, and requires a ConstraintLayout
 * root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoodCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read from the view with id delimit, typed only as View.
   */
  @NonNull
  public final View delimiter;

  @NonNull
  public final TextView goodAmount;

  @NonNull
  public final TextView goodCrossedPrice;

  @NonNull
  public final MaterialButton goodMinusButton;

  @NonNull
  public final MaterialButton goodPlusButton;

  @NonNull
  public final TextView goodPrice;

  @NonNull
  public final TextView goodWeight;

  /**
   * Four parameters are TextViews, so their order must stay aligned with the call in bind or
   * fields would receive the wrong views.
   */
  private GoodCounterBinding(@NonNull final ConstraintLayout rootView, @NonNull final View delimiter,
      @NonNull final TextView goodAmount, @NonNull final TextView goodCrossedPrice,
      @NonNull final MaterialButton goodMinusButton, @NonNull final MaterialButton goodPlusButton,
      @NonNull final TextView goodPrice, @NonNull final TextView goodWeight) {
    this.rootView = rootView;
    this.delimiter = delimiter;
    this.goodAmount = goodAmount;
    this.goodCrossedPrice = goodCrossedPrice;
    this.goodMinusButton = goodMinusButton;
    this.goodPlusButton = goodPlusButton;
    this.goodPrice = goodPrice;
    this.goodWeight = goodWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodCounterBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; it survives the labeled block for the error message.
    int id;
    missingId: {
      id = R.id.delimit;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.good_amount;
      TextView goodAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goodAmount == null) {
        break missingId;
      }

      id = R.id.good_crossed_price;
      TextView goodCrossedPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goodCrossedPrice == null) {
        break missingId;
      }

      id = R.id.good_minus_button;
      MaterialButton goodMinusButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (goodMinusButton == null) {
        break missingId;
      }

      id = R.id.good_plus_button;
      MaterialButton goodPlusButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (goodPlusButton == null) {
        break missingId;
      }

      id = R.id.good_price;
      TextView goodPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goodPrice == null) {
        break missingId;
      }

      id = R.id.good_weight;
      TextView goodWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goodWeight == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new GoodCounterBinding((ConstraintLayout) rootView, delimiter, goodAmount,
          goodCrossedPrice, goodMinusButton, goodPlusButton, goodPrice, goodWeight);
    }
    // Example: with delimit, good_amount, good_crossed_price and good_minus_button present but
    // good_plus_button absent, four lookups succeed and id holds R.id.good_plus_button here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
