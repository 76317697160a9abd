/*
 * Binds a LinearLayout-rooted layout to two text views, three MaterialButtons and an
 * ImageViewWithRatio. bind looks up six ids, starting with the two text views, and stops at the
 * first one absent. It then throws a NullPointerException with that id's resource name. The root
 * is cast and the binding built only after all six are found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalderia.common.assets.widgets.ImageViewWithRatio;
import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalvoVoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton callButton;

  @NonNull
  public final MaterialButton closeAppButton;

  @NonNull
  public final TextView description;

  /**
   * Holds the view found under dead_app_go_to; the constructor receives it as goToButton.
   */
  @NonNull
  public final MaterialButton galvoVoGoTo;

  @NonNull
  public final ImageViewWithRatio image;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow lookup order, not field order. The two TextViews share a type, as do the
   * three MaterialButtons, so exchanging any of them in bind's constructor call would compile yet
   * wire fields to the wrong views.
   */
  private GalvoVoBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull TextView title, @NonNull MaterialButton callButton,
      @NonNull MaterialButton closeAppButton, @NonNull MaterialButton goToButton,
      @NonNull ImageViewWithRatio image) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.closeAppButton = closeAppButton;
    this.description = description;
    this.galvoVoGoTo = goToButton;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in this order: description, title, call, close, go-to, image. Example: a layout
   * without the close button finds the first three views, leaves id at dead_app_close_app, and
   * skips the go-to and image lookups on the break.
   */
  @NonNull
  public static GalvoVoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message below.
    int id;
    missingId: {
      id = R.id.dead_add_description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dead_add_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.dead_app_call;
      MaterialButton callButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.dead_app_close_app;
      MaterialButton closeAppButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (closeAppButton == null) {
        break missingId;
      }

      id = R.id.dead_app_go_to;
      MaterialButton goToButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (goToButton == null) {
        break missingId;
      }

      id = R.id.dead_app_image;
      ImageViewWithRatio image = (ImageViewWithRatio) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new GalvoVoBinding((LinearLayout) rootView, description, title, callButton,
          closeAppButton, goToButton, image);
    }
    // getResourceName gives the "package:id/name" string for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
