/*
 * Binds a popup notification: a card with a title and text, an image, and a puller image, all
 * inside a RelativeLayout root. inflate creates the view tree and hands it to bind. bind looks up
 * five children by id and reuses the root itself as the popup container. Either path returns a
 * binding only when all five children are present.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.google.android.material.card.MaterialCardView;

public final class PopupNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView notificationCard;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Refers to the same object as the root, so changes made through it act on the whole popup.
   */
  @NonNull
  public final RelativeLayout popupContainer;

  @NonNull
  public final ImageView popupImage;

  @NonNull
  public final ImageView puller;

  private PopupNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView notificationCard, @NonNull TextView notificationText,
      @NonNull TextView notificationTitle, @NonNull RelativeLayout popupContainer,
      @NonNull ImageView popupImage, @NonNull ImageView puller) {
    this.rootView = rootView;
    this.notificationCard = notificationCard;
    this.notificationText = notificationText;
    this.notificationTitle = notificationTitle;
    this.popupContainer = popupContainer;
    this.popupImage = popupImage;
    this.puller = puller;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the popup root instead of the parent, while the
    // parent is still used for layout parameters. With attachToParent true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.popup_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.notification_card;
      MaterialCardView notificationCard = ViewBindings.findChildViewById(rootView, id);
      if (notificationCard == null) {
        break missingId;
      }

      id = R.id.notification_text_view;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // This step does no lookup and leaves id unchanged. The container is the root cast to
      // RelativeLayout, so it can never be reported missing. A root of another type throws
      // ClassCastException here.
      RelativeLayout popupContainer = (RelativeLayout) rootView;

      id = R.id.popup_image;
      ImageView popupImage = ViewBindings.findChildViewById(rootView, id);
      if (popupImage == null) {
        break missingId;
      }

      id = R.id.puller;
      ImageView puller = ViewBindings.findChildViewById(rootView, id);
      if (puller == null) {
        break missingId;
      }

      return new PopupNotificationBinding((RelativeLayout) rootView, notificationCard,
          notificationText, notificationTitle, popupContainer, popupImage, puller);
    }
    // id is the last value assigned before the break. For example, it is popup_image when the
    // card, text and title were found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
