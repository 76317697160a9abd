package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalderia.patriot.R;

import l5.a_2;
import l5.b_2;

/**
 * Binding with a SwipeRefreshLayout root; the close icon, list and title are found by id from that
 * root.
 */
public final class BrinoVexTypedGoodsBinding implements a_2 {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private BrinoVexTypedGoodsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView closeIcon, @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout a() {
    return rootView;
  }

  @NonNull
  public static BrinoVexTypedGoodsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message below.
    int id;
    // Close icon, list and title are checked in that order; the first missing one stops binding
    // and is named in the exception.
    missingId: {
      id = R.id.hot_offers_typed_goods_ic_close;
      ImageView closeIcon = (ImageView) b_2.a(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.hot_offers_typed_goods_list;
      RecyclerView list = (RecyclerView) b_2.a(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.hot_offers_typed_goods_title;
      TextView title = (TextView) b_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a SwipeRefreshLayout throws ClassCastException here, after all lookups
      // passed.
      return new BrinoVexTypedGoodsBinding((SwipeRefreshLayout) rootView, closeIcon, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
