/*
 * Wraps a layout whose root is a single RadioButton with no child views. Both inflate overloads
 * end in bind, which only null-checks and casts the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderia.patriot.R;
import androidx.viewbinding.ViewBinding;

public final class ProfileRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ProfileRadioButtonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root element's layout params are not applied; the button
    // takes the params of whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind receives the RadioButton, not the parent; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.profile_radio_button_extra_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileRadioButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RadioButton.
    return new ProfileRadioButtonBinding((RadioButton) rootView);
  }
}
