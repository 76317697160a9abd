/*
 * Binds a screen whose root is a SwipeRefreshLayout. It holds a content container, a RecyclerView
 * list, an empty-state placeholder with a button, a title, and a toolbar with a back icon and a
 * title. Only bind is provided, so the caller must pass a view that is already inflated. bind
 * finds the seven children by ID in order and fails on the first missing one; otherwise it returns
 * a binding with every field set.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryPartnersBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView deliveryPartnersList;

  @NonNull
  public final MaterialButton placeholderButton;

  @NonNull
  public final FrameLayout placeholderEmpty;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toolbarIconBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Holds the same object as rootView. bind takes it from the root itself rather than by ID
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, and its only caller is bind, which passes the root twice: once as rootView and once
   * as swipeRefresh.
   */
  private DeliveryPartnersBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout content, @NonNull RecyclerView deliveryPartnersList,
      @NonNull MaterialButton placeholderButton, @NonNull FrameLayout placeholderEmpty,
      @NonNull TextView title, @NonNull ImageView toolbarIconBack, @NonNull TextView toolbarTitle,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.content = content;
    this.deliveryPartnersList = deliveryPartnersList;
    this.placeholderButton = placeholderButton;
    this.placeholderEmpty = placeholderEmpty;
    this.title = title;
    this.toolbarIconBack = toolbarIconBack;
    this.toolbarTitle = toolbarTitle;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the seven children in this order: content, list, placeholder button, placeholder frame,
   * title, back icon, toolbar title. The first null breaks to the error path with id still holding
   * that lookup's ID.
   */
  @NonNull
  public static DeliveryPartnersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delivery_partners_content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delivery_partners_list;
      RecyclerView deliveryPartnersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryPartnersList == null) {
        break missingId;
      }

      id = R.id.delivery_partners_placeholder_button;
      MaterialButton placeholderButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (placeholderButton == null) {
        break missingId;
      }

      id = R.id.delivery_partners_placeholder_empty;
      FrameLayout placeholderEmpty = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (placeholderEmpty == null) {
        break missingId;
      }

      id = R.id.delivery_partners_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.delivery_partners_toolbar_icon_back;
      ImageView toolbarIconBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconBack == null) {
        break missingId;
      }

      id = R.id.delivery_partners_toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // No lookup happens here. The cast throws ClassCastException if the root is not a
      // SwipeRefreshLayout, and because it runs after all children were found, a wrong root type
      // is only reported once every child is present.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new DeliveryPartnersBinding((SwipeRefreshLayout) rootView, content,
          deliveryPartnersList, placeholderButton, placeholderEmpty, title, toolbarIconBack,
          toolbarTitle, swipeRefresh);
    }
    // Converts the last attempted ID to its resource name and throws with it. For example, if the
    // title is the first absent view, the message names delivery_partners_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
