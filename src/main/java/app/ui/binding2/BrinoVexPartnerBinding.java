/*
 * Gives typed access to a partner screen rooted in a SwipeRefreshLayout, whose views include an
 * app bar with a collapsing toolbar, an image, several texts and a RecyclerView. bind looks up
 * fifteen child views by id in a fixed order. For the two contact rows it finds the included view
 * and wraps it at once in its own ContactItemBinding, so those fields expose nested bindings
 * rather than views. Any missing id stops the lookups and produces a NullPointerException naming
 * it. There is no inflate method, so callers pass an already inflated view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalderia.common.assets.widgets.ImageViewWithRatio;
import com.zalderia.patriot.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrinoVexPartnerBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayout; both come from the root passed to bind.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout contentToolbar;

  @NonNull
  public final RecyclerView ralneLorListPartnerGoods;

  /**
   * A nested binding over the included contact view rather than the view itself; the row's own
   * children are reached through it.
   */
  @NonNull
  public final ContactItemBinding partnerAddressInfo;

  @NonNull
  public final AppBarLayout brinoVexPartnerAppBar;

  @NonNull
  public final Barrier detailsBarrier;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ImageViewWithRatio brinoVexPartnerImage;

  @NonNull
  public final TextView ourOffers;

  @NonNull
  public final ContactItemBinding brinoVexPartnerPhone;

  @NonNull
  public final TextView site;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView brinoVexPartnerTitleWithoutImage;

  @NonNull
  public final Toolbar brinoVexPartnerToolbar;

  /**
   * Not found by id: bind casts the root itself, so this field and getRoot return the same object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Arguments are positional and many share types, such as the two ContactItemBinding values and
   * five TextViews, so a swap here or in bind would compile but attach the wrong view to a field.
   */
  private BrinoVexPartnerBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout contentToolbar, @NonNull RecyclerView ralneLorListPartnerGoods,
      @NonNull ContactItemBinding partnerAddressInfo, @NonNull AppBarLayout appBar,
      @NonNull Barrier detailsBarrier, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout container, @NonNull ImageViewWithRatio image,
      @NonNull TextView ourOffers, @NonNull ContactItemBinding partnerPhoneInfo,
      @NonNull TextView site, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView titleWithoutImage, @NonNull Toolbar toolbar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.contentToolbar = contentToolbar;
    this.ralneLorListPartnerGoods = ralneLorListPartnerGoods;
    this.partnerAddressInfo = partnerAddressInfo;
    this.brinoVexPartnerAppBar = appBar;
    this.detailsBarrier = detailsBarrier;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.brinoVexPartnerImage = image;
    this.ourOffers = ourOffers;
    this.brinoVexPartnerPhone = partnerPhoneInfo;
    this.site = site;
    this.time = time;
    this.title = title;
    this.brinoVexPartnerTitleWithoutImage = titleWithoutImage;
    this.brinoVexPartnerToolbar = toolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Every lookup result is cast to its expected widget type straight away, so a view with the
   * right id but another class ends in ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static BrinoVexPartnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_toolbar;
      ConstraintLayout contentToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentToolbar == null) {
        break missingId;
      }

      id = R.id.hot_offer_list_partner_goods;
      RecyclerView ralneLorListPartnerGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ralneLorListPartnerGoods == null) {
        break missingId;
      }

      id = R.id.hot_offers_partner_address;
      // Kept as a plain View with no cast, since only ContactItemBinding.bind consumes it. That
      // call runs right after the null check and before the app bar lookup, so anything it throws
      // surfaces before the later ids are checked.
      View partnerAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (partnerAddressInfo == null) {
        break missingId;
      }
      ContactItemBinding binding_partnerAddressInfo = ContactItemBinding.bind(partnerAddressInfo);

      id = R.id.hot_offers_partner_app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.hot_offers_partner_barrier_details;
      Barrier detailsBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (detailsBarrier == null) {
        break missingId;
      }

      id = R.id.hot_offers_partner_collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.hot_offers_partner_container;
      CoordinatorLayout container = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hot_offers_partner_image;
      ImageViewWithRatio image = (ImageViewWithRatio) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.hot_offers_partner_our_offers;
      TextView ourOffers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ourOffers == null) {
        break missingId;
      }

      id = R.id.hot_offers_partner_phone;
      // Same pattern as the address row: the raw included view is checked for null, then wrapped
      // with ContactItemBinding.
      View partnerPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (partnerPhoneInfo == null) {
        break missingId;
      }
      ContactItemBinding binding_partnerPhoneInfo = ContactItemBinding.bind(partnerPhoneInfo);

      id = R.id.hot_offers_partner_site;
      TextView site = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (site == null) {
        break missingId;
      }

      id = R.id.hot_offers_partner_time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.hot_offers_partner_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.hot_offers_partner_title_without_image;
      TextView titleWithoutImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleWithoutImage == null) {
        break missingId;
      }

      id = R.id.hot_offers_partner_toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast and the second cast in the constructor call give the same object. A root of any
      // other type raises ClassCastException only after all fifteen lookups have passed.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new BrinoVexPartnerBinding((SwipeRefreshLayout) rootView, contentToolbar,
          ralneLorListPartnerGoods, binding_partnerAddressInfo, appBar, detailsBarrier,
          collapsingToolbar, container, image, ourOffers, binding_partnerPhoneInfo, site, time,
          title, titleWithoutImage, toolbar, swipeRefreshLayout);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null. For
    // example, if hot_offers_partner_site were absent, the message would name it and the four
    // later ids would never be tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
