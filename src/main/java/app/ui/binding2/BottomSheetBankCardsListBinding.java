/*
 * Collects the views of the bank card list bottom sheet behind typed fields: two action buttons, a
 * loader with an overlay view, the card list and two text views. inflate creates the layout
 * detached and delegates to bind, which also accepts a root built elsewhere. bind resolves seven
 * child ids one after another. It either returns a fully populated binding or throws with the name
 * of the first id it could not resolve.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderia.common.assets.widgets.loaders.SegmentedLoader;
import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetBankCardsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bshBankCardsListBindGooglePay;

  @NonNull
  public final MaterialButton bshBankCardsListBindWeb;

  @NonNull
  public final SegmentedLoader loader;

  @NonNull
  public final View loaderTransparent;

  @NonNull
  public final RecyclerView bshBankCardsListRecycler;

  @NonNull
  public final TextView bshBankCardsListTerms;

  @NonNull
  public final TextView bshBankCardsListTitle;

  /**
   * Parameter names are shorter than the public fields they fill. Two parameters are
   * MaterialButtons and two are TextViews, so a swapped argument in bind would still compile and
   * would silently wire the wrong view to a field.
   */
  private BottomSheetBankCardsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bindGooglePay, @NonNull MaterialButton bindWeb,
      @NonNull SegmentedLoader loader, @NonNull View loaderTransparent,
      @NonNull RecyclerView recycler, @NonNull TextView terms, @NonNull TextView title) {
    this.rootView = rootView;
    this.bshBankCardsListBindGooglePay = bindGooglePay;
    this.bshBankCardsListBindWeb = bindWeb;
    this.loader = loader;
    this.loaderTransparent = loaderTransparent;
    this.bshBankCardsListRecycler = recycler;
    this.bshBankCardsListTerms = terms;
    this.bshBankCardsListTitle = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBankCardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that parent only supplies layout params. It is attached
    // manually when asked, and attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_bank_cards_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBankCardsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup jumps past the return to the throw below. Control reaches the return only
    // when all seven lookups found a view.
    missingId: {
      id = R.id.bsh_bank_cards_list_bind_google_pay;
      MaterialButton bindGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (bindGooglePay == null) {
        break missingId;
      }

      id = R.id.bsh_bank_cards_list_bind_web;
      MaterialButton bindWeb = ViewBindings.findChildViewById(rootView, id);
      if (bindWeb == null) {
        break missingId;
      }

      id = R.id.bsh_bank_cards_list_loader;
      SegmentedLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.bsh_bank_cards_list_loader_transparent;
      View loaderTransparent = ViewBindings.findChildViewById(rootView, id);
      if (loaderTransparent == null) {
        break missingId;
      }

      id = R.id.bsh_bank_cards_list_recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.bsh_bank_cards_list_terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.bsh_bank_cards_list_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type fails with
      // ClassCastException even though every child was found.
      return new BottomSheetBankCardsListBinding((ConstraintLayout) rootView, bindGooglePay,
          bindWeb, loader, loaderTransparent, recycler, terms, title);
    }
    // The message names only the first gap in lookup order. For example, if both the terms and
    // title views are absent, only the terms id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
