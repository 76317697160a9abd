/*
 * Binds the bottom_sheet_rules_hot_offer layout, a LinearLayout root holding one RecyclerView for
 * rules. inflate inflates it and passes the root to bind. bind finds hot_offer_rules and returns
 * the binding, or throws a NullPointerException carrying that ID's resource name when it is
 * absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;

public final class RalneLorRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rulesRecycler;

  private RalneLorRulesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rulesRecycler) {
    this.rootView = rootView;
    this.rulesRecycler = rulesRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalneLorRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. attachToParent true adds the view explicitly
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_rules_hot_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RalneLorRulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hot_offer_rules;
      RecyclerView rulesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rulesRecycler == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new RalneLorRulesBinding((LinearLayout) rootView, rulesRecycler);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
