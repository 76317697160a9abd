/*
 * Gives typed access to the views of the item_bonus_banner layout under a FrameLayout root.
 * inflate builds the tree from that layout and passes its root to bind. bind looks up six required
 * children by ID and wraps them with the root in one immutable instance. If any of those children
 * is absent, bind throws instead of returning a partial object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class BonusCardBannerBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the given root to that class; getRoot hands back this
   * same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView authText;

  @NonNull
  public final MaterialButton createButton;

  @NonNull
  public final ConstraintLayout fullForm;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleHiddenForm;

  @NonNull
  public final ShapeableImageView cardBackgroundImage;

  private BonusCardBannerBinding(@NonNull FrameLayout rootView, @NonNull TextView authText,
      @NonNull MaterialButton createButton, @NonNull ConstraintLayout fullForm,
      @NonNull TextView title, @NonNull TextView titleHiddenForm,
      @NonNull ShapeableImageView cardBackgroundImage) {
    this.rootView = rootView;
    this.authText = authText;
    this.createButton = createButton;
    this.fullForm = fullForm;
    this.title = title;
    this.titleHiddenForm = titleHiddenForm;
    this.cardBackgroundImage = cardBackgroundImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusCardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view, so attaching stays under the flag's control.
    View root = inflater.inflate(R.layout.item_bonus_banner, parent, false);
    // When the flag is true, the root becomes parent's last child; parent must then be non-null,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusCardBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, so the code after the block can name it.
    missingId: {
      id = R.id.bonus_card_banner_auth_text;
      TextView authText = ViewBindings.findChildViewById(rootView, id);
      if (authText == null) {
        break missingId;
      }

      id = R.id.bonus_card_banner_create_btn;
      MaterialButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.bonus_card_banner_full_form;
      ConstraintLayout fullForm = ViewBindings.findChildViewById(rootView, id);
      if (fullForm == null) {
        break missingId;
      }

      id = R.id.bonus_card_banner_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.bonus_card_banner_title_hidden_form;
      TextView titleHiddenForm = ViewBindings.findChildViewById(rootView, id);
      if (titleHiddenForm == null) {
        break missingId;
      }

      id = R.id.card_background_image;
      ShapeableImageView cardBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (cardBackgroundImage == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if rootView
      // is not a FrameLayout.
      return new BonusCardBannerBinding((FrameLayout) rootView, authText, createButton, fullForm,
          title, titleHiddenForm, cardBackgroundImage);
    }
    // Turns the numeric ID into its full resource name, so a missing title is reported as
    // R.id.bonus_card_banner_title's name rather than a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
