/*
 * Gives typed access to a ConstraintLayout root that holds a ShimmerFrameLayout and a placeholder
 * image. bind finds the two children by id and casts the root. It throws a NullPointerException
 * naming the first id that is missing. There is no inflate method.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainContentShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * The root itself, the same object getRoot returns, not a separately found child.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final ShapeableImageView placeholderImage;

  private MainContentShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ConstraintLayout mainContent,
      @NonNull ShapeableImageView placeholderImage) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.mainContent = mainContent;
    this.placeholderImage = placeholderImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_content_shimmer;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root cast sits between the two lookups, so a root of another type fails with
      // ClassCastException only after main_content_shimmer has been found.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.placeholder_image;
      ShapeableImageView placeholderImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      // mainContent is passed twice because the private root and this public field are one view.
      return new MainContentShimmerBinding(mainContent, shimmerLayout, mainContent,
          placeholderImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
