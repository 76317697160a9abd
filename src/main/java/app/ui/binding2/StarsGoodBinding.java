/*
 * Binds a collapsing app bar header with an image and a toolbar, rooted in an AppBarLayout that is
 * also exposed as appBar. bind casts the root first, then resolves the collapsing toolbar, the
 * image and the toolbar in that order, throwing with the first missing id.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.zalderia.common.assets.widgets.ImageViewWithRatio;
import com.zalderia.patriot.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StarsGoodBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageViewWithRatio image;

  @NonNull
  public final Toolbar starsGoodToolbar;

  private StarsGoodBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageViewWithRatio image,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.image = image;
    this.starsGoodToolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarsGoodBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not an AppBarLayout fails with
      // ClassCastException even when every child exists. appBar and rootView end up as the same
      // object.
      AppBarLayout appBar = (AppBarLayout) rootView;
      id = R.id.stars_good_collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.stars_good_image;
      ImageViewWithRatio image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.stars_good_toolbar;
      // The target type is the appcompat Toolbar. Through the inferred cast, a framework Toolbar
      // under this id would throw ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new StarsGoodBinding((AppBarLayout) rootView, appBar, collapsingToolbar, image,
          toolbar);
    }
    // Example: if the collapsing toolbar is present but the image is missing, id holds
    // stars_good_image when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
