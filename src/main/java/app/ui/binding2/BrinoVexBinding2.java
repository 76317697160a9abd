/*
 * Holds typed references to the views of a screen whose root is a SwipeRefreshLayout holding an
 * app bar, tabs, a ViewPager2, a menu list and a scroll container. bind looks up eleven child
 * views by id and takes the refresh layout from the root itself. It then passes all of them to the
 * private constructor in that constructor's parameter order. The resulting object shares one view
 * between getRoot and the refreshLayout field. A missing child makes bind throw a
 * NullPointerException naming the first id that could not be found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zalderia.patriot.R;
import com.zalderia.ui.brinovex.BrinoVexMenu;
import com.zalderia.ui.widgets.motion_layout.AppBarMotionLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.loopeer.shadow.ShadowView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrinoVexBinding2 implements ViewBinding {
  /**
   * The same object as refreshLayout, since both come from the rootView passed to bind.
   */
  private final SwipeRefreshLayout root;

  public final AppBarLayout appBar;

  public final CoordinatorLayout container;

  public final Barrier dividerBarrier;

  public final ShadowView brinoVexCategory;

  public final TextView loginText;

  public final BrinoVexMenu menuList;

  /**
   * Not a child view. bind fills it with rootView itself, so refreshLayout == getRoot() always
   * holds for a bound instance.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final NestedScrollView scrollContainer;

  public final TabLayout tabs;

  public final TextView selectedCategoryTitle;

  public final AppBarMotionLayout toolbar;

  public final ViewPager2 viewPager;

  /**
   * The parameter order differs from the field order, for example brinoVexCategory comes before
   * dividerBarrier. The call in bind must keep to this order, because several parameters share a
   * type.
   */
  private BrinoVexBinding2(final SwipeRefreshLayout root, final AppBarLayout appBar,
      final CoordinatorLayout container, final ShadowView brinoVexCategory,
      final Barrier dividerBarrier, final TextView loginText,
      final SwipeRefreshLayout refreshLayout, final TabLayout tabs,
      final TextView selectedCategoryTitle, final ViewPager2 viewPager,
      final BrinoVexMenu menuList, final NestedScrollView scrollContainer,
      final AppBarMotionLayout toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.container = container;
    this.dividerBarrier = dividerBarrier;
    this.brinoVexCategory = brinoVexCategory;
    this.loginText = loginText;
    this.menuList = menuList;
    this.refreshLayout = refreshLayout;
    this.scrollContainer = scrollContainer;
    this.tabs = tabs;
    this.selectedCategoryTitle = selectedCategoryTitle;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  /**
   * Each lookup that returns null leaves the labeled block with id still set to the failed id.
   * Lookups run in the order written here. For example, if both the tabs and the toolbar are
   * absent, the message names hot_offers_tabs.
   */
  public static BrinoVexBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.container;
      CoordinatorLayout container = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hot_offers_category;
      ShadowView brinoVexCategory = (ShadowView) ViewBindings.findChildViewById(rootView, id);
      if (brinoVexCategory == null) {
        break missingId;
      }

      id = R.id.hot_offers_divider_profile;
      Barrier dividerBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (dividerBarrier == null) {
        break missingId;
      }

      id = R.id.hot_offers_login;
      TextView loginText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, since findChildViewById searches below rootView
      // and not rootView itself. This cast runs before the later lookups, so a root of the wrong
      // type throws ClassCastException even when later views are missing.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.hot_offers_tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.hot_offers_title_selected_category;
      TextView selectedCategoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedCategoryTitle == null) {
        break missingId;
      }

      id = R.id.hot_offers_viewpager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.menu_list;
      BrinoVexMenu menuList = (BrinoVexMenu) ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppBarMotionLayout toolbar = (AppBarMotionLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and rootView reaches the object
      // twice: once as root and once through refreshLayout.
      return new BrinoVexBinding2((SwipeRefreshLayout) rootView, appBar, container,
          brinoVexCategory, dividerBarrier, loginText, refreshLayout, tabs, selectedCategoryTitle,
          viewPager, menuList, scrollContainer, toolbar);
    }
    // Resolves the failed int id to its resource name, so the exception shows a readable id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
