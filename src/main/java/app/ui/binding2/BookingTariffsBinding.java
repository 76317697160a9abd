/*
 * Wraps an already-inflated tariffs screen whose root is a LinearLayout and holds typed references
 * to its recycler and its title toolbar. Callers pass that root to bind, which returns a binding
 * only if both children are found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.common.assets.widgets.CustomTitleScreen;
import com.zalderia.patriot.R;

public final class BookingTariffsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView tariffsRecycler;

  @NonNull
  public final CustomTitleScreen tariffsToolbar;

  private BookingTariffsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView tariffsRecycler, @NonNull CustomTitleScreen tariffsToolbar) {
    this.rootView = rootView;
    this.tariffsRecycler = tariffsRecycler;
    this.tariffsToolbar = tariffsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingTariffsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw. At that point id still holds the value tried last. So if the recycler is found but
    // the toolbar is not, the message names the toolbar id.
    missingId: {
      id = R.id.booking_tariffs_recycler;
      RecyclerView tariffsRecycler =  ViewBindings.findChildViewById(rootView, id);
      if (tariffsRecycler == null) {
        break missingId;
      }

      id = R.id.booking_tariffs_toolbar;
      CustomTitleScreen tariffsToolbar =  ViewBindings.findChildViewById(rootView, id);
      if (tariffsToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BookingTariffsBinding((LinearLayout) rootView, tariffsRecycler, tariffsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
