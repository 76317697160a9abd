/*
 * Binds a ConstraintLayout-rooted layout to two text views, a RecyclerView, a SegmentedLoader and
 * a MaterialButton. bind looks up five ids in order, breaks out at the first one missing and
 * throws a NullPointerException naming it. The constructor runs only after all five are found, so
 * every field is non-null.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderia.common.assets.widgets.loaders.SegmentedLoader;
import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StarsMyGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the constructor's emptyText, found under stars_my_goods_empty.
   */
  @NonNull
  public final TextView starsMyGoodsEmpty;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RecyclerView starsMyGoodsList;

  @NonNull
  public final SegmentedLoader loader;

  /**
   * Set from showcaseButton, found under stars_my_goods_to_showcase.
   */
  @NonNull
  public final MaterialButton starsMyGoodsToShowcase;

  /**
   * emptyText and labelText share the TextView type, so swapping them in bind's call would compile
   * yet give each field the other view.
   */
  private StarsMyGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText,
      @NonNull TextView labelText, @NonNull RecyclerView list, @NonNull SegmentedLoader loader,
      @NonNull MaterialButton showcaseButton) {
    this.rootView = rootView;
    this.starsMyGoodsEmpty = emptyText;
    this.labelText = labelText;
    this.starsMyGoodsList = list;
    this.loader = loader;
    this.starsMyGoodsToShowcase = showcaseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Example: without the loader view, the two texts and the list are found and id is left at
   * stars_my_goods_loader. The break then skips the showcase button lookup.
   */
  @NonNull
  public static StarsMyGoodsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message below.
    int id;
    missingId: {
      id = R.id.stars_my_goods_empty;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.stars_my_goods_label;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.stars_my_goods_list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.stars_my_goods_loader;
      SegmentedLoader loader = (SegmentedLoader) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.stars_my_goods_to_showcase;
      MaterialButton showcaseButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (showcaseButton == null) {
        break missingId;
      }

      return new StarsMyGoodsBinding((ConstraintLayout) rootView, emptyText, labelText, list, loader,
          showcaseButton);
    }
    // Resolves the failing id to its "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
