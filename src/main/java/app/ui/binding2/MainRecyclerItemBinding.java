/*
 * Inflates or binds a list item whose ConstraintLayout root holds eight required children: title
 * and description texts, a main image, a share button, two inner ConstraintLayouts and two
 * placeholder images. inflate loads main_recycler_item unattached, adds it to parent when asked,
 * and runs bind. bind looks up the children one by one. At the first absent child it leaves the
 * labelled block and throws with that child's resource name. The root is cast only after all eight
 * are found, so a missing child is always reported before a wrong root type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView description;

  @NonNull
  public final ShapeableImageView image;

  /**
   * Found by id below the root, so this is a different view from root.
   */
  @NonNull
  public final ConstraintLayout mainItemLayout;

  /**
   * A second inner ConstraintLayout, distinct from both root and mainItemLayout.
   */
  @NonNull
  public final ConstraintLayout mainItemPlaceholderLayout;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final TextView title;

  /**
   * Typed as AppCompatImageView, whereas placeholderImage is a ShapeableImageView. The two are
   * separate views with separate ids.
   */
  @NonNull
  public final AppCompatImageView newsPlaceholderImage;

  @NonNull
  public final ShapeableImageView placeholderImage;

  /**
   * The parameters itemLayout and placeholderLayout are stored as mainItemLayout and
   * mainItemPlaceholderLayout.
   */
  private MainRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ShapeableImageView image,
      @NonNull ConstraintLayout itemLayout, @NonNull ConstraintLayout placeholderLayout,
      @NonNull AppCompatImageView shareButton, @NonNull TextView title,
      @NonNull AppCompatImageView newsPlaceholderImage,
      @NonNull ShapeableImageView placeholderImage) {
    this.root = rootView;
    this.description = description;
    this.image = image;
    this.mainItemLayout = itemLayout;
    this.mainItemPlaceholderLayout = placeholderLayout;
    this.shareButton = shareButton;
    this.title = title;
    this.newsPlaceholderImage = newsPlaceholderImage;
    this.placeholderImage = placeholderImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the constructor's argument order, and the reported id is the earliest
      // missing one in that sequence. For example, if both the title and the share button are
      // missing, the message names the share button, because it is checked first.
      id = R.id.main_item_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.main_item_image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.main_item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.main_item_placeholder_layout;
      ConstraintLayout placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }

      id = R.id.main_item_share_button;
      AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.main_item_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.news_placeholder_image;
      AppCompatImageView newsPlaceholderImage = ViewBindings.findChildViewById(rootView, id);
      if (newsPlaceholderImage == null) {
        break missingId;
      }

      id = R.id.placeholder_image;
      ShapeableImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      return new MainRecyclerItemBinding((ConstraintLayout) rootView, description, image,
          itemLayout, placeholderLayout, shareButton, title, newsPlaceholderImage,
          placeholderImage);
    }
    // id is the last value assigned before the break, for example R.id.placeholder_image when only
    // that final view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
