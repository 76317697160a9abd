/*
 * Inflates or binds a FrameLayout that holds a price text, a progress bar and a MaterialButton.
 * inflate loads layout_button_with_price unattached, adds it to parent when asked, and runs bind.
 * bind looks up the price text, the loader and the button, in that order. The first missing one
 * stops the lookups and its resource name goes into the thrown NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonWithPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView buttonPrice;

  @NonNull
  public final ProgressBar buttonPriceLoader;

  @NonNull
  public final MaterialButton button;

  /**
   * Parameter names differ from the fields: priceText is stored as buttonPrice and loader as
   * buttonPriceLoader.
   */
  private ButtonWithPriceBinding(@NonNull FrameLayout rootView, @NonNull TextView priceText,
      @NonNull ProgressBar loader, @NonNull MaterialButton button) {
    this.root = rootView;
    this.buttonPrice = priceText;
    this.buttonPriceLoader = loader;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ButtonWithPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_button_with_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonWithPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.button_price_loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.price_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ButtonWithPriceBinding((FrameLayout) rootView, priceText, loader, button);
    }
    // If only the button is absent, id here is R.id.price_button, and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
