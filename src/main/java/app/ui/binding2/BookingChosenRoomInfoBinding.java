/*
 * Binds the widget_booking_chosen_room_info layout. inflate builds it and bind collects the delete
 * button, image, name, old price and price views under one ConstraintLayout root. Lookups run in a
 * fixed order. The first absent child stops binding with a NullPointerException naming its
 * resource, so a returned instance has all five child fields set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;

public final class BookingChosenRoomInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the constructor parameter deleteButton; callers reach the delete button only
   * through this longer field name.
   */
  @NonNull
  public final ImageButton widgetBookingChosenRoomInfoDelete;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  private BookingChosenRoomInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton deleteButton, @NonNull ImageView image, @NonNull TextView name,
      @NonNull TextView oldPrice, @NonNull TextView price) {
    this.rootView = rootView;
    this.widgetBookingChosenRoomInfoDelete = deleteButton;
    this.image = image;
    this.name = name;
    this.oldPrice = oldPrice;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingChosenRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout params here; the flag below decides
    // whether it is added.
    View root = inflater.inflate(R.layout.widget_booking_chosen_room_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingChosenRoomInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the constructor call with id left at the failing ID.
    missingId: {
      id = R.id.widget_booking_chosen_room_info_delete;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.widget_booking_chosen_room_info_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.widget_booking_chosen_room_info_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.widget_booking_chosen_room_info_old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.widget_booking_chosen_room_info_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The cast matches getRoot's return type; a root of another class throws ClassCastException
      // here.
      return new BookingChosenRoomInfoBinding((ConstraintLayout) rootView, deleteButton, image,
          name, oldPrice, price);
    }
    // Converts the failing int ID to its resource name for the message; if several views are
    // absent, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
