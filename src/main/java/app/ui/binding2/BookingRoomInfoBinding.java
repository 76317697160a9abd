/*
 * Binds the room info widget of the booking flow: a ConstraintLayout root holding text, image and
 * button children plus a barrier and a divider used only for layout. inflate inflates the layout
 * without attaching and passes its root to bind. bind resolves all ten children in a fixed order
 * and builds the binding only when every one is present. An absent child aborts with a
 * NullPointerException naming its resource id, so a caller never gets a binding with a null field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.common.assets.widgets.ImageViewWithRatio;
import com.zalderia.patriot.R;
import com.zalderia.patriot.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout at R.layout.widget_booking_room_info.
 */
@SuppressWarnings("all")
public final class BookingRoomInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemBookingBtnAdd;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout itemBookingRoomAmenities;

  @NonNull
  public final TextView roomCount;

  @NonNull
  public final ImageViewWithRatio itemBookingRoomImage;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final Barrier paramsBarrier;

  @NonNull
  public final TextView seatsCount;

  @NonNull
  public final TextView roomSize;

  @NonNull
  public final View paramsDivider;

  private BookingRoomInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addButton,
      @NonNull TextView price, @NonNull LinearLayout amenities, @NonNull TextView roomCount,
      @NonNull ImageViewWithRatio roomImage, @NonNull TextView roomName,
      @NonNull Barrier paramsBarrier, @NonNull TextView seatsCount, @NonNull TextView roomSize,
      @NonNull View paramsDivider) {
    this.rootView = rootView;
    this.itemBookingBtnAdd = addButton;
    this.price = price;
    this.itemBookingRoomAmenities = amenities;
    this.roomCount = roomCount;
    this.itemBookingRoomImage = roomImage;
    this.roomName = roomName;
    this.paramsBarrier = paramsBarrier;
    this.seatsCount = seatsCount;
    this.roomSize = roomSize;
    this.paramsDivider = paramsDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params, while the return
    // value stays the widget root, which is what bind needs. Attaching is done separately when
    // asked.
    View root = inflater.inflate(R.layout.widget_booking_room_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingRoomInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. A layout
      // lacking both the price and the room name reports item_booking_price.
      id = R.id.item_booking_btn_add;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.item_booking_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.item_booking_room_amenities;
      LinearLayout amenities = ViewBindings.findChildViewById(rootView, id);
      if (amenities == null) {
        break missingId;
      }

      id = R.id.item_booking_room_count;
      TextView roomCount = ViewBindings.findChildViewById(rootView, id);
      if (roomCount == null) {
        break missingId;
      }

      id = R.id.item_booking_room_image;
      // findChildViewById is generic, so the assignment performs the cast. A view of another class
      // under this id throws ClassCastException here rather than returning null.
      ImageViewWithRatio roomImage = ViewBindings.findChildViewById(rootView, id);
      if (roomImage == null) {
        break missingId;
      }

      id = R.id.item_booking_room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      // The barrier and the divider carry no content but are still required. Removing either from
      // the layout makes bind throw.
      id = R.id.item_booking_room_params_barrier;
      Barrier paramsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (paramsBarrier == null) {
        break missingId;
      }

      id = R.id.item_booking_room_seats_count;
      TextView seatsCount = ViewBindings.findChildViewById(rootView, id);
      if (seatsCount == null) {
        break missingId;
      }

      id = R.id.item_booking_room_size;
      TextView roomSize = ViewBindings.findChildViewById(rootView, id);
      if (roomSize == null) {
        break missingId;
      }

      id = R.id.item_booking_rooms_params_divider;
      View paramsDivider = ViewBindings.findChildViewById(rootView, id);
      if (paramsDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast is checked only after all ten lookups have
      // succeeded.
      return new BookingRoomInfoBinding((ConstraintLayout) rootView, addButton, price, amenities,
          roomCount, roomImage, roomName, paramsBarrier, seatsCount, roomSize, paramsDivider);
    }
    // id holds the last id assigned before the break, which is exactly the child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
