/*
 * Inflates or binds a list item whose MaterialCardView root holds a title text and a logo image.
 * inflate loads item_bottom_sbp_bank without attaching it, adds it to parent only when asked, and
 * then runs bind. bind checks the title and then the logo, and throws with the resource name of
 * the first one that is absent. The card field and the root are the same view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalderia.patriot.R;
import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSbpBankItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView bankTitle;

  @NonNull
  public final ImageView logo;

  private BottomSbpBankItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull TextView bankTitle, @NonNull ImageView logo) {
    this.root = rootView;
    this.card = card;
    this.bankTitle = bankTitle;
    this.logo = logo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static BottomSbpBankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately makes inflate return the layout's own root
    // rather than parent, so bind receives the card.
    View root = inflater.inflate(R.layout.item_bottom_sbp_bank, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSbpBankItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when both children exist.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.item_bottom_sbp_bank_title;
      TextView bankTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankTitle == null) {
        break missingId;
      }

      id = R.id.item_bottom_sbp_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new BottomSbpBankItemBinding((MaterialCardView) rootView, card, bankTitle, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
