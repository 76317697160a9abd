/*
 * Binds a tariff list item: a LinearLayout root holding a button, promo, description and title
 * texts, and a nested RecyclerView. inflate creates the item from its layout and delegates to
 * bind, which looks up the five ids in order and throws naming the first missing one, so every
 * public field of a returned binding is non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;

public final class ItemBookingTariffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton tariffButton;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RecyclerView placementRecycler;

  @NonNull
  public final TextView itemBookingTariffTitle;

  private ItemBookingTariffBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton tariffButton, @NonNull TextView promoText,
      @NonNull TextView descriptionText, @NonNull RecyclerView placementRecycler,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.tariffButton = tariffButton;
    this.promoText = promoText;
    this.descriptionText = descriptionText;
    this.placementRecycler = placementRecycler;
    this.itemBookingTariffTitle = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root.
    // Attaching is done separately below, so the same root is returned and bound either way. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_booking_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id still throws even though the root may already
    // have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemBookingTariffBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.item_booking_tariff_button;
      MaterialButton tariffButton = ViewBindings.findChildViewById(rootView, id);
      if (tariffButton == null) {
        break missingId;
      }

      id = R.id.item_booking_tariff_by_promo;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.item_booking_tariff_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.item_booking_tariff_placement_recycler;
      RecyclerView placementRecycler = ViewBindings.findChildViewById(rootView, id);
      if (placementRecycler == null) {
        break missingId;
      }

      id = R.id.item_booking_tariff_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root of item_booking_tariff must be a LinearLayout for this cast to succeed; it runs
      // only after all five lookups pass.
      return new ItemBookingTariffBinding((LinearLayout) rootView, tariffButton, promoText,
          descriptionText, placementRecycler, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
