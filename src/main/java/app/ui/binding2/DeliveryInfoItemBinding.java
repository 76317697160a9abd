/*
 * Binds a delivery info card, whose root is a shadow container holding a MaterialCardView and two
 * text views. inflate builds the item detached and hands the root to bind. bind looks up three
 * child ids and casts the root in between them. It either returns a complete binding or throws
 * with the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderia.patriot.R;
import com.google.android.material.card.MaterialCardView;
import com.loopeer.shadow.ShadowView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryInfoItemBinding implements ViewBinding {
  @NonNull
  private final ShadowView rootView;

  @NonNull
  public final TextView itemDeliveryInfoAdditionalText;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ShadowView root;

  @NonNull
  public final TextView text;

  private DeliveryInfoItemBinding(@NonNull ShadowView rootView,
      @NonNull TextView additionalText, @NonNull MaterialCardView card,
      @NonNull ShadowView root, @NonNull TextView text) {
    this.rootView = rootView;
    this.itemDeliveryInfoAdditionalText = additionalText;
    this.card = card;
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public ShadowView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent combined with attachToParent set to true throws at addView. When
    // attachToParent is false, the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_delivery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryInfoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_delivery_info_additional_text;
      TextView additionalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalText == null) {
        break missingId;
      }

      id = R.id.item_delivery_info_card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the public root field and the private rootView
      // are one object. Because the cast comes before the text lookup, a root of the wrong type
      // throws ClassCastException even when the text view is also absent.
      ShadowView root = (ShadowView) rootView;

      id = R.id.item_delivery_info_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DeliveryInfoItemBinding((ShadowView) rootView, additionalText, card, root, text);
    }
    // For example, if the card and the text view are both missing, only the card id is named,
    // because the search stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
