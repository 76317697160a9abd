/*
 * Binds the item_gift_card_background layout, a ConstraintLayout root holding one ImageView.
 * inflate builds the view tree and hands it to bind. bind finds card_background below the root and
 * throws a NullPointerException naming that ID if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;

public final class CardBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardBackground;

  private CardBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardBackground) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gift_card_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_background;
      // findChildViewById searches the root's descendants, not the root itself, so the ImageView
      // must sit below the ConstraintLayout.
      ImageView cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      return new CardBackgroundBinding((ConstraintLayout) rootView, cardBackground);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
