/*
 * Binds a screen with a CoordinatorLayout root holding an app bar, a collapsing toolbar, two
 * toolbars, a header image view, an auth button and a places RecyclerView. bind resolves the seven
 * ids in a fixed order, stops at the first missing one and throws with its resource name.
 * Otherwise it casts the root and passes all the views to the private constructor. A returned
 * instance therefore has every public field set, both toolbars included.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.common.assets.widgets.ImageViewWithRatio;
import com.zalderia.patriot.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

public final class SeparateNewsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the return type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout actionBar;

  @NonNull
  public final MaterialButton authButton;

  @NonNull
  public final CollapsingToolbarLayout separateNewsCollapsingToolbar;

  @NonNull
  public final RecyclerView placesList;

  @NonNull
  public final Toolbar separateNewsToolbar;

  /**
   * Bound from separate_news_toolbar_no_image, alongside separateNewsToolbar from its own id; both
   * must be present in the layout for bind to succeed.
   */
  @NonNull
  public final Toolbar separateNewsToolbarNoImage;

  @NonNull
  public final ImageViewWithRatio toolbarPicture;

  /**
   * toolbar and toolbarNoImage are both Toolbar, so swapping them at the call in bind compiles but
   * puts each view in the other's field.
   */
  private SeparateNewsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout actionBar,
      @NonNull MaterialButton authButton, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RecyclerView placesList, @NonNull Toolbar toolbar,
      @NonNull Toolbar toolbarNoImage, @NonNull ImageViewWithRatio toolbarPicture) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.authButton = authButton;
    this.separateNewsCollapsingToolbar = collapsingToolbar;
    this.placesList = placesList;
    this.separateNewsToolbar = toolbar;
    this.separateNewsToolbarNoImage = toolbarNoImage;
    this.toolbarPicture = toolbarPicture;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparateNewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.separate_news_action_bar;
      // findChildViewById returns null for a root that is not a ViewGroup, so such a root is
      // reported as missing separate_news_action_bar.
      AppBarLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.separate_news_auth_button;
      MaterialButton authButton = ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      id = R.id.separate_news_collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.separate_news_places_list;
      RecyclerView placesList = ViewBindings.findChildViewById(rootView, id);
      if (placesList == null) {
        break missingId;
      }

      id = R.id.separate_news_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.separate_news_toolbar_no_image;
      Toolbar toolbarNoImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNoImage == null) {
        break missingId;
      }

      id = R.id.separate_news_toolbar_pic;
      ImageViewWithRatio toolbarPicture = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPicture == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a ViewGroup root of another type
      // fails here with ClassCastException.
      return new SeparateNewsBinding((CoordinatorLayout) rootView, actionBar, authButton,
          collapsingToolbar, placesList, toolbar, toolbarNoImage, toolbarPicture);
    }
    // Earlier ids take precedence: with both separate_news_toolbar_no_image and
    // separate_news_toolbar_pic absent, the message names the no-image toolbar because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
