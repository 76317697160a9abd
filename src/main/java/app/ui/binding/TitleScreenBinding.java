/*
 * Binds the title_screen layout: a ConstraintLayout root with an action button, two icons, title
 * and subtitle texts and a CustomTitleScreen. bind looks the six children up in that order and
 * stops at the first missing one, throwing with its resource name. Otherwise it hands them to the
 * private constructor, which stores several under field names that differ from the IDs they came
 * from. inflate inflates detached, attaches on request and calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;

import com.zalderia.common.assets.widgets.CustomTitleScreen;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Holds the view found under the left icon ID.
   */
  @NonNull
  public final ImageView itemPlaceHolderClose;

  @NonNull
  public final ImageView iconRight;

  /**
   * Holds the view found under the title-screen title ID; the next field holds the subtitle.
   */
  @NonNull
  public final TextView itemPlaceHolderTitle;

  @NonNull
  public final TextView itemPlaceHolderText;

  /**
   * Holds the CustomTitleScreen found under the title screen ID.
   */
  @NonNull
  public final CustomTitleScreen itemPlaceToolbar;

  private TitleScreenBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton actionButton, @NonNull final ImageView iconLeft,
      @NonNull final ImageView iconRight, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final CustomTitleScreen titleScreen) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.itemPlaceHolderClose = iconLeft;
    this.iconRight = iconRight;
    this.itemPlaceHolderTitle = titleText;
    this.itemPlaceHolderText = subtitleText;
    this.itemPlaceToolbar = titleScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_screen, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleScreenBinding bind(@NonNull View rootView) {
    int id;
    // id names the current search, so after a break it identifies the missing view. A layout
    // lacking both icons reports the left icon's ID, which is searched first.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.iconLeft;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.titleScreenTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleScreenSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleScreen;
      // The generic lookup casts on assignment, so a view of another class under this ID throws
      // ClassCastException instead of being reported as missing.
      CustomTitleScreen titleScreen = ViewBindings.findChildViewById(rootView, id);
      if (titleScreen == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all six
      // children were found.
      return new TitleScreenBinding((ConstraintLayout) rootView, actionButton, iconLeft, iconRight,
          titleText, subtitleText, titleScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
