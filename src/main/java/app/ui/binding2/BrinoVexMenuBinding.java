/*
 * Wraps an inflated menu layout whose root is a LinearLayout. inflate builds the view from
 * R.layout.layout_hot_offers_menu and passes it to bind. bind looks up no child views; it only
 * checks for null and casts.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderia.patriot.R;

public final class BrinoVexMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BrinoVexMenuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrinoVexMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params, and the view is
    // attached by hand below. This means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_hot_offers_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrinoVexMenuBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BrinoVexMenuBinding((LinearLayout) rootView);
  }
}
