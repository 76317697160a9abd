/*
 * Binds the bank card hints sheet, a LinearLayout inflated from
 * R.layout.bottom_sheet_bank_cards_hints that holds one required RecyclerView found by id. inflate
 * creates the sheet, optionally attaches it, and hands it to bind, which throws when the recycler
 * is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderia.patriot.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BankCardsHintsSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hintsRecycler;

  /**
   * Refers to the same object as rootView, because bind passes the root cast to LinearLayout for
   * both fields.
   */
  @NonNull
  public final LinearLayout bsh;

  private BankCardsHintsSheetBinding(@NonNull final LinearLayout rootView,
      @NonNull final RecyclerView bankCardsHintsRecycler, @NonNull final LinearLayout bsh) {
    this.rootView = rootView;
    // Filled from the view with id bsh_bank_cards_hints_recycler.
    this.hintsRecycler = bankCardsHintsRecycler;
    this.bsh = bsh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankCardsHintsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root stays the sheet itself rather than the parent. Attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_bank_cards_hints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankCardsHintsSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bsh_bank_cards_hints_recycler;
      RecyclerView bankCardsHintsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bankCardsHintsRecycler == null) {
        break missingId;
      }

      // No lookup here because the root is reused. This step cannot fail with a missing id and
      // leaves id unchanged.
      LinearLayout bsh = (LinearLayout) rootView;

      return new BankCardsHintsSheetBinding((LinearLayout) rootView, bankCardsHintsRecycler, bsh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
