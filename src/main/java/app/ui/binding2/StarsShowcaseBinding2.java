/*
 * Binds a CoordinatorLayout-rooted layout to a chip group, a horizontal scroll view, one chip, a
 * RecyclerView and a SegmentedLoader. It also holds a nested StarsShowcaseBinding for the view
 * under stars_showcase_toolbar_layout. bind looks up each id in order and throws a
 * NullPointerException naming the first one missing. The toolbar layout view is found like the
 * others and then handed to StarsShowcaseBinding.bind. contentLayout and getRoot return the same
 * root object.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderia.common.assets.widgets.loaders.SegmentedLoader;
import com.zalderia.patriot.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StarsShowcaseBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Chip allCategoryChip;

  @NonNull
  public final ChipGroup categoryGroup;

  @NonNull
  public final HorizontalScrollView categoryScroll;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final SegmentedLoader loader;

  @NonNull
  public final CoordinatorLayout contentLayout;

  /**
   * Child binding built from the view under stars_showcase_toolbar_layout; that view's children
   * are reached through this field, not directly on this class.
   */
  @NonNull
  public final StarsShowcaseBinding starsShowcaseToolbarLayout;

  /**
   * Parameters follow lookup order, not field order. bind passes them by position, so both sides
   * must change together.
   */
  private StarsShowcaseBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull ChipGroup categoryGroup, @NonNull HorizontalScrollView categoryScroll,
      @NonNull Chip allCategoryChip, @NonNull RecyclerView goodsList,
      @NonNull SegmentedLoader loader, @NonNull CoordinatorLayout contentLayout,
      @NonNull StarsShowcaseBinding toolbarLayout) {
    this.rootView = rootView;
    this.allCategoryChip = allCategoryChip;
    this.categoryGroup = categoryGroup;
    this.categoryScroll = categoryScroll;
    this.goodsList = goodsList;
    this.loader = loader;
    this.contentLayout = contentLayout;
    this.starsShowcaseToolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if the all-category chip is missing, the chip group and scroll view are found and id
   * is left at stars_showcase_category_all. The break then skips the goods list, loader and
   * toolbar layout lookups.
   */
  @NonNull
  public static StarsShowcaseBinding2 bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message below.
    int id;
    missingId: {
      id = R.id.stars_showcase_categories;
      ChipGroup categoryGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (categoryGroup == null) {
        break missingId;
      }

      id = R.id.stars_showcase_categories_list;
      HorizontalScrollView categoryScroll = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (categoryScroll == null) {
        break missingId;
      }

      id = R.id.stars_showcase_category_all;
      Chip allCategoryChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (allCategoryChip == null) {
        break missingId;
      }

      id = R.id.stars_showcase_goods;
      RecyclerView goodsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.stars_showcase_loader;
      SegmentedLoader loader = (SegmentedLoader) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The cast happens here rather than at the end, so a root of another type raises
      // ClassCastException before the toolbar layout is searched.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.stars_showcase_toolbar_layout;
      // Kept as a plain View because only its nested binding is stored, not the view itself.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view. Any
      // exception thrown inside it is not caught here and ends this bind without a result.
      StarsShowcaseBinding binding_toolbarLayout = StarsShowcaseBinding.bind(toolbarLayout);

      return new StarsShowcaseBinding2((CoordinatorLayout) rootView, categoryGroup, categoryScroll,
          allCategoryChip, goodsList, loader, contentLayout, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
