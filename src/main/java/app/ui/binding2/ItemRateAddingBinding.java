/*
 * Binds a LinearLayout-rooted row with a MaterialCheckBox, an icon and a label. inflate creates
 * the row from item_rate_adding and passes it to bind. bind resolves the three children by id in
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderia.patriot.R;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRateAddingBinding implements ViewBinding {
  private final LinearLayout root;

  public final MaterialCheckBox checkbox;

  public final ImageView icon;

  public final TextView label;

  private ItemRateAddingBinding(final LinearLayout root,
      final MaterialCheckBox checkbox, final ImageView icon,
      final TextView label) {
    this.root = root;
    this.checkbox = checkbox;
    this.icon = icon;
    this.label = label;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The labeled block lets each failed lookup jump straight to the throw, with id holding the
   * failed id. For example, a row with no checkbox reports item_rate_adding_checkbox even if the
   * icon is also absent.
   */
  public static ItemRateAddingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.item_rate_adding_checkbox;
      MaterialCheckBox checkbox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.item_rate_adding_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_rate_adding_label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemRateAddingBinding((LinearLayout) rootView, checkbox, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes parent to inflate but never attaches there, so the row gets parent's layout params. It
   * is added to parent only when attachToParent is true, which then needs a non-null parent.
   */
  public static ItemRateAddingBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rate_adding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
