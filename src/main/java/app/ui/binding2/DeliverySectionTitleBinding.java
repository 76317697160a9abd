/*
 * Wraps a layout whose only view is a TextView root and exposes that same TextView both as the
 * root and as text. inflate builds it from item_delivery_good_section_title and passes the result
 * to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderia.patriot.R;
import androidx.viewbinding.ViewBinding;

public final class DeliverySectionTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private DeliverySectionTitleBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliverySectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the TextView itself, not the parent, is returned and
    // passed to bind; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_delivery_good_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliverySectionTitleBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the argument, rather than later inside the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the text field and the root are the same object, and a root that
    // is not a TextView throws ClassCastException.
    TextView text = (TextView) rootView;

    return new DeliverySectionTitleBinding((TextView) rootView, text);
  }
}
