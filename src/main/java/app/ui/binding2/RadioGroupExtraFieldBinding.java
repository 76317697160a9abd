/*
 * Binds a radio-group field whose root is itself the RadioGroup, with one required title TextView
 * inside it. inflate builds it from R.layout.radio_group_extra_field, and bind finds the title or
 * throws a NullPointerException naming radio_group_title.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;

public final class RadioGroupExtraFieldBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final TextView title;

  private RadioGroupExtraFieldBinding(@NonNull RadioGroup rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioGroupExtraFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly. Passing
    // false to inflate avoids attaching the view twice.
    View root = inflater.inflate(R.layout.radio_group_extra_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioGroupExtraFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radio_group_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only once the title is found. The root is then cast, which throws
      // ClassCastException if it is not a RadioGroup.
      return new RadioGroupExtraFieldBinding((RadioGroup) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
