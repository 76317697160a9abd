/*
 * Binds a card rooted at a FrameLayout that embeds a stars item layout and shows a card code with
 * its label. bind first finds the embedded layout and wraps it with StarsGoodItemBinding.bind,
 * then finds the two text views. It throws at the first ID it cannot find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalderia.patriot.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoodStarsCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StarsGoodItemBinding stars;

  @NonNull
  public final TextView cardCode;

  @NonNull
  public final TextView cardCodeLabel;

  private GoodStarsCardBinding(@NonNull FrameLayout rootView, @NonNull StarsGoodItemBinding stars,
      @NonNull TextView cardCode, @NonNull TextView cardCodeLabel) {
    this.rootView = rootView;
    this.stars = stars;
    this.cardCode = cardCode;
    this.cardCodeLabel = cardCodeLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodStarsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_stars_good;
      // Kept as a plain View because it is the root of the embedded layout;
      // StarsGoodItemBinding.bind runs its own checks on it.
      View stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of bind, and the two later lookups are
      // skipped.
      StarsGoodItemBinding binding_stars = StarsGoodItemBinding.bind(stars);

      id = R.id.stars_good_card_code;
      TextView cardCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardCode == null) {
        break missingId;
      }

      id = R.id.stars_good_card_code_label;
      TextView cardCodeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardCodeLabel == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the root is another type.
      return new GoodStarsCardBinding((FrameLayout) rootView, binding_stars, cardCode,
          cardCodeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
