/*
 * Binds the card layout, whose root is itself the MaterialCardView, to typed fields. The root
 * fills both rootView and card, and the single required child is the label TextView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderia.patriot.R;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView label;

  private CardBinding(@NonNull final MaterialCardView rootView,
      @NonNull final MaterialCardView card, @NonNull final TextView label) {
    this.rootView = rootView;
    this.card = card;
    this.label = label;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of another type fails with ClassCastException
    // before the label is searched for.
    MaterialCardView card = (MaterialCardView) rootView;

    int id;
    // If the label search returns null, id still holds the label's ID and control falls through to
    // the throw below.
    missingId: {
      id = R.id.cardLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Passing card twice makes getRoot and the card field return the same object.
      return new CardBinding(card, card, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
