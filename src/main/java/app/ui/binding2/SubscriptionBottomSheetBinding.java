/*
 * Inflates or binds a LinearLayout that holds a description text and a MaterialButton. inflate
 * loads layout_bottom_sheet_subscription unattached, adds it to parent when asked, and passes it
 * to bind. bind looks up the description and then the button, and names the first absent one in a
 * NullPointerException. When both exist, the root is cast and stored with them.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscriptionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton wantButton;

  private SubscriptionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull MaterialButton wantButton) {
    this.root = rootView;
    this.description = description;
    this.wantButton = wantButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubscriptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind casts to
    // LinearLayout. Attaching here would return parent instead.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subscription_bottom_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.subscription_btn_want;
      MaterialButton wantButton = ViewBindings.findChildViewById(rootView, id);
      if (wantButton == null) {
        break missingId;
      }

      return new SubscriptionBottomSheetBinding((LinearLayout) rootView, description, wantButton);
    }
    // If the description is present but the button is absent, id holds R.id.subscription_btn_want
    // when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
