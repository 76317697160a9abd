/*
 * Gives typed access to the views of one address row. inflate builds the row from
 * R.layout.item_addresses_viewholder_constraint and passes it to bind. bind looks up eleven child
 * views by id, stops at the first one that is absent, and otherwise stores all of them in final
 * fields of a new instance. The root must be a ConstraintLayout because bind casts it. The fields
 * are set once in the private constructor, so callers reach the row's views through the public
 * fields and getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.common.assets.widgets.ImageViewWithRatio;
import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.rate.SimpleRatingBar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressDescriptionText;

  @NonNull
  public final MaterialButton addressDetailed;

  @NonNull
  public final ImageView addressIconCall;

  @NonNull
  public final ImageViewWithRatio addressImage;

  @NonNull
  public final MaterialButton addressItemButtonReserveTable;

  @NonNull
  public final View addressPartnersItemDivider;

  @NonNull
  public final TextView addressPhone;

  /**
   * Filled from the view with id address_place_bonus, so the field name differs from both the id
   * and the constructor parameter.
   */
  @NonNull
  public final TextView placeBonus;

  @NonNull
  public final TextView addressPointAddress;

  @NonNull
  public final TextView addressPointName;

  @NonNull
  public final SimpleRatingBar addressPointRating;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private AddressItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView addressDescriptionText,
      @NonNull final MaterialButton addressDetailed, @NonNull final ImageView addressIconCall,
      @NonNull final ImageViewWithRatio addressImage,
      @NonNull final MaterialButton addressItemButtonReserveTable,
      @NonNull final View addressPartnersItemDivider, @NonNull final TextView addressPhone,
      @NonNull final TextView addressPlaceBonus, @NonNull final TextView addressPointAddress,
      @NonNull final TextView addressPointName, @NonNull final SimpleRatingBar addressPointRating) {
    this.rootView = rootView;
    this.addressDescriptionText = addressDescriptionText;
    this.addressDetailed = addressDetailed;
    this.addressIconCall = addressIconCall;
    this.addressImage = addressImage;
    this.addressItemButtonReserveTable = addressItemButtonReserveTable;
    this.addressPartnersItemDivider = addressPartnersItemDivider;
    this.addressPhone = addressPhone;
    this.placeBonus = addressPlaceBonus;
    this.addressPointAddress = addressPointAddress;
    this.addressPointName = addressPointName;
    this.addressPointRating = addressPointRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the row from the parent's type.
    // Passing false makes inflate return the row itself rather than the parent, so bind receives
    // the view it expects; attaching is then done by hand.
    View root = inflater.inflate(R.layout.item_addresses_viewholder_constraint, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last id tried when a lookup fails.
    // Breaking out of missingId skips the return and falls through to the error path below.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null ends the search, so only one missing id is
      // reported even when several views are absent.
      id = R.id.address_description_text;
      TextView addressDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressDescriptionText == null) {
        break missingId;
      }

      id = R.id.address_detailed;
      MaterialButton addressDetailed = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (addressDetailed == null) {
        break missingId;
      }

      id = R.id.address_icon_call;
      ImageView addressIconCall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addressIconCall == null) {
        break missingId;
      }

      id = R.id.address_image;
      ImageViewWithRatio addressImage = (ImageViewWithRatio) ViewBindings.findChildViewById(rootView, id);
      if (addressImage == null) {
        break missingId;
      }

      id = R.id.address_item_button_reserve_table;
      MaterialButton addressItemButtonReserveTable = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (addressItemButtonReserveTable == null) {
        break missingId;
      }

      id = R.id.address_partners_item_divider;
      // Kept as a plain View with no cast, so a view of any type carrying this id is accepted.
      View addressPartnersItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (addressPartnersItemDivider == null) {
        break missingId;
      }

      id = R.id.address_phone;
      TextView addressPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressPhone == null) {
        break missingId;
      }

      id = R.id.address_place_bonus;
      TextView addressPlaceBonus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressPlaceBonus == null) {
        break missingId;
      }

      id = R.id.address_point_address;
      TextView addressPointAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressPointAddress == null) {
        break missingId;
      }

      id = R.id.address_point_name;
      TextView addressPointName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressPointName == null) {
        break missingId;
      }

      id = R.id.address_point_rating;
      SimpleRatingBar addressPointRating = (SimpleRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (addressPointRating == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout. Each
      // child cast above fails the same way if the view with that id has a different type.
      return new AddressItemBinding((ConstraintLayout) rootView, addressDescriptionText,
          addressDetailed, addressIconCall, addressImage, addressItemButtonReserveTable,
          addressPartnersItemDivider, addressPhone, addressPlaceBonus, addressPointAddress,
          addressPointName, addressPointRating);
    }
    // Example: if address_description_text and address_detailed are found but address_icon_call is
    // not, id still equals R.id.address_icon_call here. The message then names that entry in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
