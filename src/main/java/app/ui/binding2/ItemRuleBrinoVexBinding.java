/*
 * Wraps a layout whose root is a single TextView, so binding needs no child lookups: inflate
 * builds item_rule_hot_offers and bind only casts the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalderia.patriot.R;

import androidx.viewbinding.ViewBinding;

public final class ItemRuleBrinoVexBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemRuleBrinoVexBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRuleBrinoVexBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rule_hot_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRuleBrinoVexBinding bind(View rootView) {
    // bind's parameter lacks @NonNull, so null is rejected here with a NullPointerException whose
    // message is the parameter name. A root that is not a TextView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRuleBrinoVexBinding((TextView) rootView);
  }
}
