/*
 * Holds typed references to the five child views of one booking calendar day cell, whose root is a
 * FrameLayout. inflate builds the cell from its layout and hands the root to bind. bind looks each
 * child up in a fixed order, stops at the first absent one and throws with that id. Callers then
 * read the public fields instead of searching the view tree again.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;
import com.zalderia.patriot.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookingCalendarDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemBookingCalendarDayCloseIcon;

  @NonNull
  public final ConstraintLayout itemBookingCalendarDayContainer;

  @NonNull
  public final TextView dayNumber;

  @NonNull
  public final TextView itemBookingCalendarDayNumberEmpty;

  @NonNull
  public final TextView itemBookingCalendarDayPrice;

  private BookingCalendarDayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ConstraintLayout container,
      @NonNull TextView dayNumber, @NonNull TextView dayNumberEmpty, @NonNull TextView price) {
    this.rootView = rootView;
    this.itemBookingCalendarDayCloseIcon = closeIcon;
    this.itemBookingCalendarDayContainer = container;
    this.dayNumber = dayNumber;
    this.itemBookingCalendarDayNumberEmpty = dayNumberEmpty;
    this.itemBookingCalendarDayPrice = price;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params. Attaching
    // is then done by hand, so bind always receives the inflated cell root rather than the parent.
    View root = inflater.inflate(R.layout.item_booking_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingCalendarDayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are absent the first one here is
      // reported. For example, if both the container and the price are missing, the exception
      // names the container id.
      id = R.id.item_booking_calendar_day_close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.item_booking_calendar_day_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.item_booking_calendar_day_number;
      TextView dayNumber = ViewBindings.findChildViewById(rootView, id);
      if (dayNumber == null) {
        break missingId;
      }

      id = R.id.item_booking_calendar_day_number_empty;
      TextView dayNumberEmpty = ViewBindings.findChildViewById(rootView, id);
      if (dayNumberEmpty == null) {
        break missingId;
      }

      id = R.id.item_booking_calendar_day_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Any other root type fails with
      // ClassCastException, and only after all five children were found.
      return new BookingCalendarDayBinding((FrameLayout) rootView, closeIcon, container, dayNumber,
          dayNumberEmpty, price);
    }
    // Example: if the close icon is found but the container is not, id still equals
    // item_booking_calendar_day_container, and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
