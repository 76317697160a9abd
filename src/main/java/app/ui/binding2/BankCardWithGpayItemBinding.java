/*
 * Holds typed references to the views of one bank card row so that callers look each one up only
 * once. inflate builds the row from its layout and passes the new root to bind. bind can also be
 * called on its own for a row that already exists. bind looks up six child ids in a fixed order
 * and throws as soon as one is absent, so a binding object is only ever created with every field
 * filled.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BankCardWithGpayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickableOverlay;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout rootLayout;

  private BankCardWithGpayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickableOverlay, @NonNull View divider, @NonNull ImageView icon,
      @NonNull RadioButton radio, @NonNull ImageView removeButton, @NonNull TextView title,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.clickableOverlay = clickableOverlay;
    this.divider = divider;
    this.icon = icon;
    this.radio = radio;
    this.removeButton = removeButton;
    this.title = title;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankCardWithGpayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still inflating detached lets the parent's layout params apply to the
    // root. The view is then added by hand only when attachToParent is true, and in that case a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_bank_card_with_gpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankCardWithGpayItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bank_card_clickable_overlay;
      View clickableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (clickableOverlay == null) {
        break missingId;
      }

      id = R.id.bank_card_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.bank_card_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.bank_card_radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.bank_card_remove_btn;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.bank_card_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than found by id, because the child search only looks beneath the
      // root. As a result rootLayout and rootView are the same object, and a root of any other
      // type throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new BankCardWithGpayItemBinding((ConstraintLayout) rootView, clickableOverlay, divider,
          icon, radio, removeButton, title, rootLayout);
    }
    // This line is reached only through a break, so id still holds the id that failed. For
    // example, if divider and title are both absent, the search stops at divider and only its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
