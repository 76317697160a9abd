/*
 * Binds a ConstraintLayout-rooted layout with a header text, a category RecyclerView and a puller
 * image. inflate creates the view from layout_bottom_sheet_hot_offers_categories and passes it to
 * bind. bind finds the three children by id and throws a NullPointerException naming the first one
 * that is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderia.patriot.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrinoVexCategoriesSheetBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final RecyclerView categoriesList;

  public final TextView header;

  public final ImageView puller;

  private BrinoVexCategoriesSheetBinding(final ConstraintLayout root,
      final TextView header, final RecyclerView categoriesList,
      final ImageView puller) {
    this.root = root;
    this.header = header;
    this.categoriesList = categoriesList;
    this.puller = puller;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Looks up header, then hot_offers_recycler_categories, then puller. It stops at the first null,
   * and the id left in id is the one named in the exception.
   */
  public static BrinoVexCategoriesSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hot_offers_recycler_categories;
      RecyclerView categoriesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      id = R.id.puller;
      ImageView puller = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (puller == null) {
        break missingId;
      }

      return new BrinoVexCategoriesSheetBinding((ConstraintLayout) rootView, header,
          categoriesList, puller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Always inflates with attachToParent false and then calls addView itself. This way parent still
   * supplies the layout params, and bind runs on the inflated root, not on parent. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  public static BrinoVexCategoriesSheetBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_sheet_hot_offers_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a missing child throws only after the view has already been added to
    // parent.
    return bind(root);
  }
}
