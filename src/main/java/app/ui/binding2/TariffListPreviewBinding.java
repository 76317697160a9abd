/*
 * Binds a LinearLayout that holds a single RecyclerView of tariffs. inflate builds it detached and
 * calls bind, which makes one child lookup, then casts the root and returns. Otherwise it throws
 * with the missing id's resource name.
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

public final class TariffListPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView tariffsList;

  private TariffListPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView tariffsList) {
    this.rootView = rootView;
    this.tariffsList = tariffsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TariffListPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent set to true, a null parent throws at addView. When it is false, the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_tariff_list_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TariffListPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The single lookup uses an id whose name does not share the layout's prefix. Renaming the
      // view's id in the layout without changing this reference makes every bind throw.
      id = R.id.hot_offers_list_tariffs;
      RecyclerView tariffsList = ViewBindings.findChildViewById(rootView, id);
      if (tariffsList == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root of the wrong type is reported only when the
      // list view exists.
      return new TariffListPreviewBinding((LinearLayout) rootView, tariffsList);
    }
    // The only possible value of id here is the list id, since it is the only lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
