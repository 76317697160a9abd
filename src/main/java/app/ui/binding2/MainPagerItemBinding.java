/*
 * Inflates or binds a pager page whose FrameLayout root holds an AppCompatImageView. inflate loads
 * main_pager_item unattached, adds it to parent when asked, and binds it. bind requires only the
 * image and throws with its resource name if it is absent. The container field is the root itself.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalderia.patriot.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainPagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatImageView pagerItemImage;

  @NonNull
  public final FrameLayout container;

  private MainPagerItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView image,
      @NonNull FrameLayout container) {
    this.root = rootView;
    // The constructor parameter image is stored as pagerItemImage.
    this.pagerItemImage = image;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPagerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pager_item_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast comes after the image lookup, so a missing image is reported even when the root
      // has the wrong type.
      FrameLayout container = (FrameLayout) rootView;

      return new MainPagerItemBinding((FrameLayout) rootView, image, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
