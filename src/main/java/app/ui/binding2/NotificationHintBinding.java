/*
 * Binds a notification hint row, a ConstraintLayout holding an image, a Material switch and a text
 * view, from an existing view through bind. The fields have different names from the ids they are
 * found under, so the constructor's assignments are what tie each field to its view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class NotificationHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view found under the hint_image id.
   */
  @NonNull
  public final ImageView infoButton;

  /**
   * Holds the view found under the notification_switch id.
   */
  @NonNull
  public final SwitchMaterial toggle;

  /**
   * Holds the view found under the notification_text id.
   */
  @NonNull
  public final AppCompatTextView title;

  private NotificationHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hintImage, @NonNull SwitchMaterial notificationSwitch,
      @NonNull AppCompatTextView notificationText) {
    this.rootView = rootView;
    this.infoButton = hintImage;
    this.toggle = notificationSwitch;
    this.title = notificationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationHintBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.hint_image;
      ImageView hintImage =  ViewBindings.findChildViewById(rootView, id);
      if (hintImage == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      SwitchMaterial notificationSwitch =  ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.notification_text;
      AppCompatTextView notificationText =  ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      return new NotificationHintBinding((ConstraintLayout) rootView, hintImage, notificationSwitch,
          notificationText);
    }
    // When a lookup fails, id names the absent view. For example, it is notification_text if the
    // image and the switch were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
