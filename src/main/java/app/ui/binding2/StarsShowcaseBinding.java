/*
 * Binds the showcase header: an AppBarLayout root, exposed again as appBar, holding a balance
 * card, a collapsing toolbar, a toolbar and a search field. bind casts the root before any lookup,
 * then resolves the four children in order. It stops at the first missing one, whose id goes into
 * the thrown exception.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.balance.BalanceCard;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StarsShowcaseBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BalanceCard balances;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText searchInput;

  private StarsShowcaseBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BalanceCard balances, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull Toolbar toolbar, @NonNull TextInputEditText searchInput) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.balances = balances;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarsShowcaseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      // Casting first means a wrong root type fails before any id is checked. appBar is the root
      // itself, not a separate child.
      AppBarLayout appBar = (AppBarLayout) rootView;
      id = R.id.stars_showcase_balances;
      // BalanceCard is a custom widget. The inferred cast on assignment throws ClassCastException
      // if another view type carries this id.
      BalanceCard balances = ViewBindings.findChildViewById(rootView, id);
      if (balances == null) {
        break missingId;
      }

      id = R.id.stars_showcase_collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.stars_showcase_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.stars_showcase_toolbar_search;
      // The search field is looked up last, so it is reported missing only when the balance card
      // and both toolbars are present.
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      return new StarsShowcaseBinding((AppBarLayout) rootView, appBar, balances,
          collapsingToolbar, toolbar, searchInput);
    }
    // Example: a layout without stars_showcase_toolbar leaves id at that value, and the search
    // field is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
