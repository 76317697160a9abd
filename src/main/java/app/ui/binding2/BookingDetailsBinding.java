/*
 * Gives typed references to the views of a CoordinatorLayout-rooted layout, so callers use fields
 * instead of repeated id lookups. bind searches the root for ten child ids in a fixed order and
 * stops at the first one it cannot find. It then throws a NullPointerException that names that id.
 * Only when every lookup succeeds does it pass all views to the private constructor. contentLayout
 * and getRoot both refer to the root view itself.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.booking.WidgetBookingRoomInfo;
import com.zalderia.ui.widgets.payments.PriceButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookingDetailsBinding implements ViewBinding {
  /**
   * Root view given to bind; kept private and exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final DotsIndicator imagesIndicator;

  @NonNull
  public final ViewPager imagesPager;

  @NonNull
  public final PriceButton priceButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView description;

  @NonNull
  public final WidgetBookingRoomInfo roomInfo;

  /**
   * Set from the constructor's last parameter, named toolbar, which bind finds under
   * booking_details_toolbar.
   */
  @NonNull
  public final Toolbar bookingDetailsToolbar;

  /**
   * Same object as rootView, not a child found by id, so it exists whenever bind returns.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  /**
   * Parameters come in a different order than the fields are declared, with priceButton second and
   * toolbar last. bind passes them by position, so any reordering here must be matched in bind's
   * constructor call.
   */
  private BookingDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull PriceButton priceButton,
      @NonNull ChipGroup chipGroup, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ViewPager imagesPager, @NonNull DotsIndicator imagesIndicator,
      @NonNull RecyclerView recycler, @NonNull TextView description,
      @NonNull WidgetBookingRoomInfo roomInfo, @NonNull CoordinatorLayout contentLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.chipGroup = chipGroup;
    this.collapsingToolbar = collapsingToolbar;
    this.imagesIndicator = imagesIndicator;
    this.imagesPager = imagesPager;
    this.priceButton = priceButton;
    this.recycler = recycler;
    this.description = description;
    this.roomInfo = roomInfo;
    this.bookingDetailsToolbar = toolbar;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Every lookup searches below rootView, and the first null result breaks out of the labeled
   * block with id still holding that lookup's id. Example: if the chip group is absent, the app
   * bar and price button are found, id is set to booking_details_chip_group, and the break skips
   * the remaining seven lookups. Each cast assumes the layout puts the matching widget type under
   * that id; a different type raises ClassCastException instead.
   */
  @NonNull
  public static BookingDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message below.
    int id;
    missingId: {
      id = R.id.booking_details_appbar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.booking_details_button;
      PriceButton priceButton = (PriceButton) ViewBindings.findChildViewById(rootView, id);
      if (priceButton == null) {
        break missingId;
      }

      id = R.id.booking_details_chip_group;
      ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.booking_details_collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.booking_details_images;
      ViewPager imagesPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (imagesPager == null) {
        break missingId;
      }

      id = R.id.booking_details_images_indicators;
      DotsIndicator imagesIndicator = (DotsIndicator) ViewBindings.findChildViewById(rootView, id);
      if (imagesIndicator == null) {
        break missingId;
      }

      id = R.id.booking_details_recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.booking_details_room_description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.booking_details_room_info;
      WidgetBookingRoomInfo roomInfo = (WidgetBookingRoomInfo) ViewBindings.findChildViewById(rootView, id);
      if (roomInfo == null) {
        break missingId;
      }

      // Reuses the root as the content layout. The cast throws ClassCastException if rootView is
      // not a CoordinatorLayout, before the toolbar is looked up.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.booking_details_toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new BookingDetailsBinding((CoordinatorLayout) rootView, appBar, priceButton, chipGroup,
          collapsingToolbar, imagesPager, imagesIndicator, recycler, description, roomInfo,
          contentLayout, toolbar);
    }
    // getResourceName turns the numeric id into a "package:id/name" string, so the message shows
    // which layout entry is missing rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
