/*
 * Inflates or binds a LinearLayout-rooted item with an ImageView under arrowButton and a TextView
 * under place_address. inflate builds the view detached, attaches it to parent only on request,
 * and passes it to bind. bind looks up both ids in that order and throws a NullPointerException
 * naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderia.patriot.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSeparateNewsPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowButton;

  @NonNull
  public final TextView placeAddress;

  private ItemSeparateNewsPlaceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowButton, @NonNull TextView placeAddress) {
    this.rootView = rootView;
    this.arrowButton = arrowButton;
    this.placeAddress = placeAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeparateNewsPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item's root, whose layout params still come from parent.
    // Adding it to parent afterwards is the only thing attachToParent controls.
    View root = inflater.inflate(R.layout.item_separatenews_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeparateNewsPlaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this id is missing, the place_address lookup never runs and the message names
      // arrowButton.
      id = R.id.arrowButton;
      ImageView arrowButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      id = R.id.place_address;
      TextView placeAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (placeAddress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both views are found; another root type raises
      // ClassCastException here.
      return new ItemSeparateNewsPlaceBinding((LinearLayout) rootView, arrowButton, placeAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
