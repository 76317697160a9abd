/*
 * Binds the special offers sheet inflated from R.layout.special_offers_bottom_sheet, whose root is
 * a LinearLayout. bind finds two children by id, a conditions text and an image, and reuses the
 * root for the specialBottomSheet field. It throws naming the first missing id.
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

import com.zalderia.patriot.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpecialOffersSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView specialAdditionalConditions;

  /**
   * The same object as rootView, because bind passes the cast root for both fields.
   */
  @NonNull
  public final LinearLayout specialBottomSheet;

  @NonNull
  public final ImageView specialPuller;

  private SpecialOffersSheetBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView specialAdditionalConditions,
      @NonNull final LinearLayout specialBottomSheet, @NonNull final ImageView specialPuller) {
    this.rootView = rootView;
    this.specialAdditionalConditions = specialAdditionalConditions;
    this.specialBottomSheet = specialBottomSheet;
    this.specialPuller = specialPuller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialOffersSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the sheet, not the parent; a true attachToParent then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.special_offers_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialOffersSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.specialAdditionalConditions;
      TextView specialAdditionalConditions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (specialAdditionalConditions == null) {
        break missingId;
      }

      // The root is reused without a lookup, so id is unchanged and a later miss on specialPuller
      // is still reported under its own id.
      LinearLayout specialBottomSheet = (LinearLayout) rootView;

      id = R.id.specialPuller;
      ImageView specialPuller = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (specialPuller == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SpecialOffersSheetBinding((LinearLayout) rootView, specialAdditionalConditions,
          specialBottomSheet, specialPuller);
    }
    // Example: if specialAdditionalConditions is found and specialPuller is not, id equals
    // R.id.specialPuller, and that resource's name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
