/*
 * Binds the progress layout: a ConstraintLayout root holding a button, a ProgressBar and two text
 * views. bind searches the children in its own order and throws with the first missing ID's name.
 * inflate creates the root detached, attaches on request and calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton loaderButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled from the view found under the progress title ID, passed in as titleText.
   */
  @NonNull
  public final TextView loaderAdditionalText;

  @NonNull
  public final TextView messageText;

  /**
   * Arguments arrive as button, bar, title, message, which is not the order bind searches for
   * them.
   */
  private ProgressBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton button, @NonNull final ProgressBar progressBar,
      @NonNull final TextView titleText, @NonNull final TextView messageText) {
    this.rootView = rootView;
    this.loaderButton = button;
    this.progressBar = progressBar;
    this.loaderAdditionalText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    int id;
    // The title is searched first, so a layout missing both the title and the button reports the
    // title's ID. id always holds the ID of the search that broke out.
    missingId: {
      id = R.id.progressTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.progressButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // children were found.
      return new ProgressBinding((ConstraintLayout) rootView, button, progressBar, titleText,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
