/*
 * Gives typed access to a main screen rooted at a CoordinatorLayout: app bar, collapsing toolbar,
 * motion layout, content pager, tabs, and the promotion and special offers views. It also holds
 * the binding of an included shimmer layout. bind looks up each child by id in a fixed order and
 * fails at the first one missing. The included layout is bound partway through that sequence, so
 * anything its bind throws propagates before the later lookups run.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.cardwidget.MeasureViewPager;
import com.zalderia.ui.widgets.motion_layout.MainScreenMotionLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.loopeer.shadow.ShadowView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final MeasureViewPager mainContentViewPager;

  @NonNull
  public final MainScreenMotionLayout motionLayout;

  @NonNull
  public final MainContentShimmerBinding screenContentShimmer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ShadowView promotionsContainer;

  @NonNull
  public final RecyclerView carousel;

  @NonNull
  public final ShadowView specialOffersBanner;

  @NonNull
  public final TextView specialOffersTitle;

  /**
   * Several parameters share a type, such as the two ShadowView parameters. A swapped argument at
   * the call in bind would compile yet bind the wrong view, so that order must match this list.
   */
  private MainScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull MeasureViewPager contentViewPager, @NonNull MainScreenMotionLayout motionLayout,
      @NonNull MainContentShimmerBinding screenContentShimmer,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TabLayout tabs,
      @NonNull ShadowView promotionsContainer, @NonNull RecyclerView promotionsRecycler,
      @NonNull ShadowView specialOffersBanner, @NonNull TextView specialOffersTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.mainContentViewPager = contentViewPager;
    this.motionLayout = motionLayout;
    this.screenContentShimmer = screenContentShimmer;
    this.coordinatorLayout = coordinatorLayout;
    this.tabs = tabs;
    this.promotionsContainer = promotionsContainer;
    this.carousel = promotionsRecycler;
    this.specialOffersBanner = specialOffersBanner;
    this.specialOffersTitle = specialOffersTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.main_appbar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.main_collapsing;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.main_content_view_pager;
      MeasureViewPager contentViewPager = (MeasureViewPager) ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.main_motion_layout;
      MainScreenMotionLayout motionLayout = (MainScreenMotionLayout) ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      // The shimmer is an included layout. Only its root is looked up here, and its children are
      // left to MainContentShimmerBinding.bind before the remaining lookups run.
      id = R.id.main_screen_content_shimmer;
      // Kept as a plain View because it is only passed to the nested bind and never stored itself.
      View screenContentShimmer = ViewBindings.findChildViewById(rootView, id);
      if (screenContentShimmer == null) {
        break missingId;
      }
      MainContentShimmerBinding binding_screenContentShimmer = MainContentShimmerBinding.bind(screenContentShimmer);

      // No lookup and no null check, since the root cannot be absent. This cast can fail only with
      // ClassCastException, and if it does, tabs and the later views are never looked up.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.main_tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.promotions_container;
      ShadowView promotionsContainer = (ShadowView) ViewBindings.findChildViewById(rootView, id);
      if (promotionsContainer == null) {
        break missingId;
      }

      id = R.id.promotions_recycler;
      RecyclerView promotionsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (promotionsRecycler == null) {
        break missingId;
      }

      id = R.id.special_offers_banner;
      ShadowView specialOffersBanner = (ShadowView) ViewBindings.findChildViewById(rootView, id);
      if (specialOffersBanner == null) {
        break missingId;
      }

      id = R.id.special_offers_title;
      TextView specialOffersTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (specialOffersTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts produce the same object that was stored as
      // coordinatorLayout.
      return new MainScreenBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          contentViewPager, motionLayout, binding_screenContentShimmer, coordinatorLayout, tabs,
          promotionsContainer, promotionsRecycler, specialOffersBanner, specialOffersTitle);
    }
    // Only a break reaches this line. A failure inside the nested shimmer bind leaves through
    // whatever exception that method throws, not through this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
