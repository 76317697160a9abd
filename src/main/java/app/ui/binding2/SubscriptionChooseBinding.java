/*
 * Binds a subscription choice screen: a ConstraintLayout root with a back icon, a title and a
 * banner. It also holds two horizontally scrolled chip groups for bids and periods with their
 * titles, the current bid title and value, a total title and value, a divider and a pay button.
 * Only bind is offered, so the layout must already be inflated. bind looks up fifteen children in
 * a fixed order, reuses the root as the container, and returns a binding only when every lookup
 * succeeds.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.common.assets.widgets.ImageViewWithRatio;
import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public final class SubscriptionChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view found under subscription_choose_banner.
   */
  @NonNull
  public final ImageViewWithRatio bannerRatio;

  @NonNull
  public final MaterialButton payButton;

  /**
   * The chip groups and their scroll views are found under separate ids. The binding therefore
   * does not depend on how those views nest inside the layout.
   */
  @NonNull
  public final ChipGroup bidChipGroup;

  @NonNull
  public final ChipGroup periodChipGroup;

  @NonNull
  public final HorizontalScrollView bidScrollView;

  @NonNull
  public final HorizontalScrollView periodScrollView;

  @NonNull
  public final TextView currentBidTitle;

  /**
   * Filled from the view under subscription_choose_current_bid_value; the constructor parameter is
   * the shorter currentBidValue.
   */
  @NonNull
  public final TextView subscriptionChooseCurrentBidValue;

  @NonNull
  public final View divider;

  /**
   * This is the root itself, not a child. It has no lookup and can never be the id reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView bidTitle;

  @NonNull
  public final TextView periodTitle;

  @NonNull
  public final TextView totalTitle;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView title;

  /**
   * The constructor takes seventeen arguments, many of them TextViews next to each other, so order
   * matters. For example, swapping totalTitle and totalValue in the call would compile and put
   * each text in the other's view.
   */
  private SubscriptionChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageViewWithRatio bannerRatio, @NonNull MaterialButton payButton,
      @NonNull ChipGroup bidChipGroup, @NonNull ChipGroup periodChipGroup,
      @NonNull HorizontalScrollView bidScrollView, @NonNull HorizontalScrollView periodScrollView,
      @NonNull TextView currentBidTitle, @NonNull TextView currentBidValue, @NonNull View divider,
      @NonNull ConstraintLayout container, @NonNull TextView bidTitle,
      @NonNull TextView periodTitle, @NonNull TextView totalTitle, @NonNull TextView totalValue,
      @NonNull ImageView iconBack, @NonNull TextView title) {
    this.rootView = rootView;
    this.bannerRatio = bannerRatio;
    this.payButton = payButton;
    this.bidChipGroup = bidChipGroup;
    this.periodChipGroup = periodChipGroup;
    this.bidScrollView = bidScrollView;
    this.periodScrollView = periodScrollView;
    this.currentBidTitle = currentBidTitle;
    this.subscriptionChooseCurrentBidValue = currentBidValue;
    this.divider = divider;
    this.container = container;
    this.bidTitle = bidTitle;
    this.periodTitle = periodTitle;
    this.totalTitle = totalTitle;
    this.totalValue = totalValue;
    this.iconBack = iconBack;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionChooseBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // Any null lookup breaks to the throw with id left at the id just tried. For instance, if the
    // nine views up to and including the divider are found but subscription_choose_title_bid is
    // not, the message names that id.
    missingId: {
      id = R.id.subscription_choose_banner;
      // If a view of another type sits under this id, the assignment throws ClassCastException
      // instead of the view being reported missing.
      ImageViewWithRatio bannerRatio =  ViewBindings.findChildViewById(rootView, id);
      if (bannerRatio == null) {
        break missingId;
      }

      id = R.id.subscription_choose_btn_pay;
      MaterialButton payButton =  ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.subscription_choose_chip_group_bids;
      ChipGroup bidChipGroup =  ViewBindings.findChildViewById(rootView, id);
      if (bidChipGroup == null) {
        break missingId;
      }

      id = R.id.subscription_choose_chip_group_periods;
      ChipGroup periodChipGroup =  ViewBindings.findChildViewById(rootView, id);
      if (periodChipGroup == null) {
        break missingId;
      }

      id = R.id.subscription_choose_chips_scroll_view_bid;
      HorizontalScrollView bidScrollView =  ViewBindings.findChildViewById(rootView, id);
      if (bidScrollView == null) {
        break missingId;
      }

      id = R.id.subscription_choose_chips_scroll_view_period;
      HorizontalScrollView periodScrollView =  ViewBindings.findChildViewById(rootView, id);
      if (periodScrollView == null) {
        break missingId;
      }

      id = R.id.subscription_choose_current_bid_title;
      TextView currentBidTitle =  ViewBindings.findChildViewById(rootView, id);
      if (currentBidTitle == null) {
        break missingId;
      }

      id = R.id.subscription_choose_current_bid_value;
      TextView currentBidValue =  ViewBindings.findChildViewById(rootView, id);
      if (currentBidValue == null) {
        break missingId;
      }

      id = R.id.subscription_choose_divider;
      View divider =  ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This step sits between the divider and bid title lookups but touches no id, so it does not
      // change which id a later failure reports. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.subscription_choose_title_bid;
      TextView bidTitle =  ViewBindings.findChildViewById(rootView, id);
      if (bidTitle == null) {
        break missingId;
      }

      id = R.id.subscription_choose_title_period;
      TextView periodTitle =  ViewBindings.findChildViewById(rootView, id);
      if (periodTitle == null) {
        break missingId;
      }

      id = R.id.subscription_choose_total_title;
      TextView totalTitle =  ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.subscription_choose_total_value;
      TextView totalValue =  ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // The back icon and the title use ids without the subscription_choose prefix that the other
      // lookups share.
      id = R.id.subscription_icon_back;
      ImageView iconBack =  ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.subscription_title;
      TextView title =  ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SubscriptionChooseBinding((ConstraintLayout) rootView, bannerRatio, payButton,
          bidChipGroup, periodChipGroup, bidScrollView, periodScrollView, currentBidTitle,
          currentBidValue, divider, container, bidTitle, periodTitle, totalTitle, totalValue,
          iconBack, title);
    }
    // getResourceName gives the full resource name for the message. It throws
    // Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
