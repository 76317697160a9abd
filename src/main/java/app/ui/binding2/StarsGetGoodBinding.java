/*
 * Binds an already-inflated ConstraintLayout screen holding a back image and its frame, a
 * MaterialButton, a how-to-get text and a nested card layout. bind looks up the views in order.
 * For the card, it finds the included view and passes it to GoodStarsCardBinding.bind, then stores
 * the resulting nested binding instead of the view. The first missing view ends the labelled block
 * and is named in the thrown NullPointerException. container is the root itself.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StarsGetGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final MaterialButton cantGetButton;

  /**
   * Holds the nested binding for the card, not the card's view.
   */
  @NonNull
  public final GoodStarsCardBinding card;

  @NonNull
  public final TextView howToGet;

  @NonNull
  public final ConstraintLayout container;

  private StarsGetGoodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout backLayout, @NonNull MaterialButton cantGetButton,
      @NonNull GoodStarsCardBinding card, @NonNull TextView howToGet,
      @NonNull ConstraintLayout container) {
    this.root = rootView;
    this.back = back;
    this.backLayout = backLayout;
    this.cantGetButton = cantGetButton;
    this.card = card;
    this.howToGet = howToGet;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StarsGetGoodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stars_get_good_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.stars_get_good_back_layout;
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.stars_get_good_cant_get;
      MaterialButton cantGetButton = ViewBindings.findChildViewById(rootView, id);
      if (cantGetButton == null) {
        break missingId;
      }

      id = R.id.stars_get_good_card;
      // Fetched as a plain View because only GoodStarsCardBinding.bind uses its concrete type.
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      // Any exception thrown by this call propagates and ends binding before the how-to-get text
      // is looked up.
      GoodStarsCardBinding cardBinding = GoodStarsCardBinding.bind(card);

      id = R.id.stars_get_good_how_to_get;
      TextView howToGet = ViewBindings.findChildViewById(rootView, id);
      if (howToGet == null) {
        break missingId;
      }

      // Cast only after every lookup has succeeded; container and root refer to the same view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new StarsGetGoodBinding((ConstraintLayout) rootView, back, backLayout, cantGetButton,
          cardBinding, howToGet, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
