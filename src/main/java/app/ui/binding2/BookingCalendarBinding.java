/*
 * Binds an already-inflated view tree whose root is a SwipeRefreshLayout, exposing the calendar,
 * continue button, price container and toolbar as final fields. The constructor is private, so
 * bind is the only way to create an instance. bind looks up each required child in a fixed order.
 * At the first child that is absent, it leaves the labelled block and throws with that view's
 * resource name. There is no inflate method, so callers must pass a view tree built elsewhere.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalderia.common.assets.widgets.CustomTitleScreen;
import com.zalderia.patriot.R;
import com.zalderia.ui.booking.calendar.view.BookingCalendarView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookingCalendarBinding implements ViewBinding {
  /**
   * Same object as refreshLayout, because bind casts the root and stores it in both.
   */
  @NonNull
  private final SwipeRefreshLayout root;

  @NonNull
  public final BookingCalendarView calendar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final FrameLayout priceContainer;

  @NonNull
  public final CustomTitleScreen toolbar;

  private BookingCalendarBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull BookingCalendarView calendar, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull MaterialButton continueButton, @NonNull FrameLayout priceContainer,
      @NonNull CustomTitleScreen toolbar) {
    this.root = rootView;
    this.calendar = calendar;
    this.refreshLayout = refreshLayout;
    this.continueButton = continueButton;
    this.priceContainer = priceContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookingCalendarBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the code after the block can name the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.booking_calendar;
      BookingCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      // The root itself serves as refreshLayout. A root of another type throws ClassCastException
      // here instead of the missing-view error.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.booking_calendar_continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.booking_calendar_price_container;
      FrameLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.booking_calendar_toolbar;
      CustomTitleScreen toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new BookingCalendarBinding((SwipeRefreshLayout) rootView, calendar, refreshLayout,
          continueButton, priceContainer, toolbar);
    }
    // Reached only through a break. id still holds the failed lookup, for example
    // R.id.booking_calendar_toolbar when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
