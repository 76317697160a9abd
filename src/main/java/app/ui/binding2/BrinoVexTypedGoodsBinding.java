/*
 * Binds a SwipeRefreshLayout-rooted layout to three child views: an ImageView, a RecyclerView and
 * a TextView. bind finds them by id in that order and throws a NullPointerException that names the
 * first id it cannot find. The root is cast only after all three are found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalderia.patriot.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrinoVexTypedGoodsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  /**
   * Arguments follow field order and match the single call in bind.
   */
  private BrinoVexTypedGoodsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView closeIcon, @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if the list id is absent, closeIcon is found and id is left at
   * hot_offers_typed_goods_list. The break skips the title lookup, so the message names the list.
   */
  @NonNull
  public static BrinoVexTypedGoodsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message below.
    int id;
    missingId: {
      id = R.id.hot_offers_typed_goods_ic_close;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.hot_offers_typed_goods_list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.hot_offers_typed_goods_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a SwipeRefreshLayout, even when all
      // children were found.
      return new BrinoVexTypedGoodsBinding((SwipeRefreshLayout) rootView, closeIcon, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
