/*
 * Binds one showcase good item inflated from R.layout.item_stars_showcase_good, whose root is a
 * MaterialCardView. inflate builds the item and hands it to bind, which requires four children by
 * id: a disabled view, an image, a name and a price. It throws naming the first one absent.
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

public final class ShowcaseGoodBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A plain View found by id, so no specific view type is required.
   */
  @NonNull
  public final View showcaseGoodDisabled;

  @NonNull
  public final ImageView showcaseGoodImage;

  @NonNull
  public final TextView showcaseGoodName;

  @NonNull
  public final TextView showcaseGoodPrice;

  private ShowcaseGoodBinding(@NonNull final MaterialCardView rootView,
      @NonNull final View showcaseGoodDisabled, @NonNull final ImageView showcaseGoodImage,
      @NonNull final TextView showcaseGoodName, @NonNull final TextView showcaseGoodPrice) {
    this.rootView = rootView;
    this.showcaseGoodDisabled = showcaseGoodDisabled;
    this.showcaseGoodImage = showcaseGoodImage;
    this.showcaseGoodName = showcaseGoodName;
    this.showcaseGoodPrice = showcaseGoodPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowcaseGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the card itself, which bind needs for its cast, rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_stars_showcase_good, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowcaseGoodBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the failed id is still available after a break.
    int id;
    missingId: {
      id = R.id.showcase_good_disabled;
      View showcaseGoodDisabled = ViewBindings.findChildViewById(rootView, id);
      if (showcaseGoodDisabled == null) {
        break missingId;
      }

      id = R.id.showcase_good_image;
      ImageView showcaseGoodImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (showcaseGoodImage == null) {
        break missingId;
      }

      id = R.id.showcase_good_name;
      TextView showcaseGoodName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (showcaseGoodName == null) {
        break missingId;
      }

      id = R.id.showcase_good_price;
      TextView showcaseGoodPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (showcaseGoodPrice == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the item's root is a MaterialCardView.
      return new ShowcaseGoodBinding((MaterialCardView) rootView, showcaseGoodDisabled,
          showcaseGoodImage, showcaseGoodName, showcaseGoodPrice);
    }
    // Example: with showcase_good_disabled and showcase_good_image found but showcase_good_name
    // missing, id is R.id.showcase_good_name when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
