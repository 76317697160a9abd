/*
 * Collects the five views of a ConstraintLayout list screen into one object: an empty-state image
 * and text, a notice text, a RecyclerView and a SwipeRefreshLayout. bind looks them up in field
 * order and throws a NullPointerException naming the first ID it does not find. It casts the root
 * to ConstraintLayout only after every lookup has succeeded. There is no inflate method, so
 * callers inflate the layout elsewhere and pass its root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalderia.patriot.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView pushIsDisabledText;

  /**
   * The recycler and the refresh layout are found independently by ID; bind does not check how
   * they are nested in the layout.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private EmptyListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyImage,
      @NonNull TextView emptyText, @NonNull TextView pushDisabledText,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.pushIsDisabledText = pushDisabledText;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out here, and id then still holds that view's ID. For example, with
    // the image and text present but push_is_disabled_text absent, the exception names
    // push_is_disabled_text.
    missingId: {
      id = R.id.empty_list_image;
      ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.empty_list_image);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_list_text;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.empty_list_text);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.push_is_disabled_text;
      TextView pushDisabledText = (TextView) ViewBindings.findChildViewById(rootView, R.id.push_is_disabled_text);
      if (pushDisabledText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      // Constructor arguments follow lookup order, so the value found under push_is_disabled_text
      // lands in pushIsDisabledText.
      return new EmptyListBinding((ConstraintLayout) rootView, emptyImage, emptyText,
          pushDisabledText, recycler, refreshLayout);
    }
    // Reached only through a break; getResourceName throws Resources.NotFoundException if the ID
    // has no entry in the given resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
