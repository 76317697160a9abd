/*
 * Inflates or binds a ConstraintLayout row made of an image, a content text and a label text.
 * inflate loads item_contact without attaching it, adds it to parent only when asked, and passes
 * the view to bind. bind looks up the image, the content text and the label text, in that order.
 * The first one absent ends the labelled block and is named in a NullPointerException. The root is
 * cast and the binding built only when all three are found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContactItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView labelText;

  private ContactItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView contentText, @NonNull TextView labelText) {
    this.root = rootView;
    this.image = image;
    this.contentText = contentText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    // With attachToParent true and a null parent, addView cannot be called, so callers passing a
    // null parent must pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_contact_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Content and label are separate TextViews with distinct ids. A missing content text is
      // reported before the label is checked.
      id = R.id.item_contact_text_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.item_contact_text_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ContactItemBinding((ConstraintLayout) rootView, image, contentText, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
