/*
 * Inflates or binds a ConstraintLayout-rooted layout with a text input layout, an edit text and a
 * RecyclerView. inflate creates the view without attaching it, adds it to parent when asked, and
 * delegates to bind. bind finds the three ids in order and throws a NullPointerException with the
 * resource name of the first one missing. It builds the binding only after all three are found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderia.patriot.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDeliverySearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout editLayout;

  /**
   * Holds the view found under delivery_search_list_edit_text; the constructor receives it as
   * editText. It is looked up by its own id, not taken from editLayout.
   */
  @NonNull
  public final TextInputEditText deliverySearchListEditText;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Arguments follow field order; bind calls this once with the three views it found.
   */
  private LayoutDeliverySearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout editLayout, @NonNull TextInputEditText editText,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.deliverySearchListEditText = editText;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliverySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the new root rather than parent. bind needs that root,
    // because it casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_delivery_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliverySearchListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message below.
    int id;
    // Example: if the edit text id is absent, editLayout is found and id stays at
    // delivery_search_list_edit_text. The recycler lookup is skipped, so the exception names the
    // edit text.
    missingId: {
      id = R.id.delivery_search_list_edit_layout;
      TextInputLayout editLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.delivery_search_list_edit_text;
      TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.delivery_search_list_recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new LayoutDeliverySearchListBinding((ConstraintLayout) rootView, editLayout, editText,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
