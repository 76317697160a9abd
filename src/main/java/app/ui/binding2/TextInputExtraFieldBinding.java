/*
 * Binds a text input field whose root is a custom TextInputLayout and whose one child is a
 * TextInputEditText. inflate creates the field detached and hands it to bind. bind finds the edit
 * text by id and casts the root. If the edit text is absent, bind throws with that id's name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderia.common.assets.widgets.TextInputLayoutWithRightAlignError;
import com.zalderia.patriot.R;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextInputExtraFieldBinding implements ViewBinding {
  @NonNull
  private final TextInputLayoutWithRightAlignError rootView;

  @NonNull
  public final TextInputEditText textInputEdit;

  @NonNull
  public final TextInputLayoutWithRightAlignError textInputLayout;

  private TextInputExtraFieldBinding(
      @NonNull TextInputLayoutWithRightAlignError rootView,
      @NonNull TextInputEditText textInputEdit,
      @NonNull TextInputLayoutWithRightAlignError textInputLayout) {
    this.rootView = rootView;
    this.textInputEdit = textInputEdit;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public TextInputLayoutWithRightAlignError getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputExtraFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A null parent fails at addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.text_input_extra_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputExtraFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.text_input_edit;
      TextInputEditText textInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (textInputEdit == null) {
        break missingId;
      }

      // The root itself is the layout, so it is cast rather than found by id. A root of another
      // type throws ClassCastException here.
      TextInputLayoutWithRightAlignError textInputLayout = (TextInputLayoutWithRightAlignError) rootView;

      // rootView and textInputLayout receive the same object, so getRoot and the public field both
      // return the layout.
      return new TextInputExtraFieldBinding((TextInputLayoutWithRightAlignError) rootView, textInputEdit, textInputLayout);
    }
    // The edit text is the only lookup, so id always names that view when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
