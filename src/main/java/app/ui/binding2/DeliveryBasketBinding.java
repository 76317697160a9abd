/*
 * Maps an already-inflated delivery basket layout to typed fields. bind looks up ten required
 * children by id in a fixed order, reports the first missing one by resource name, and otherwise
 * passes all of them with the root to a private constructor. With no inflate method, the caller
 * must supply the view, and its root must be a ConstraintLayout. The resulting object only holds
 * references and does not change the views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderia.common.assets.widgets.CustomPlaceHolder;
import com.zalderia.common.assets.widgets.CustomTitleScreen;
import com.zalderia.common.assets.widgets.loaders.SegmentedLoader;
import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.payments.PriceButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryBasketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PriceButton payButton;

  @NonNull
  public final TextView deliveryBasketDescription;

  @NonNull
  public final View deliveryBasketDivider;

  /**
   * The Group is looked up like any other child, so it must sit in the hierarchy under the root
   * for binding to succeed.
   */
  @NonNull
  public final Group deliveryBasketGroupMinPrice;

  @NonNull
  public final SegmentedLoader deliveryBasketLoader;

  @NonNull
  public final TextView deliveryBasketOrderTitle;

  @NonNull
  public final CustomPlaceHolder deliveryBasketPlaceholder;

  @NonNull
  public final TextView deliveryBasketPrice;

  @NonNull
  public final RecyclerView deliveryBasketRecycler;

  @NonNull
  public final CustomTitleScreen deliveryBasketToolbar;

  /**
   * Argument order must match the call in bind. Several parameters share the type TextView, so
   * swapping two of them would still compile but put the wrong view in a field.
   */
  private DeliveryBasketBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final PriceButton deliveryBasketBtnPay,
      @NonNull final TextView deliveryBasketDescription, @NonNull final View deliveryBasketDivider,
      @NonNull final Group deliveryBasketGroupMinPrice,
      @NonNull final SegmentedLoader deliveryBasketLoader,
      @NonNull final TextView deliveryBasketOrderTitle,
      @NonNull final CustomPlaceHolder deliveryBasketPlaceholder,
      @NonNull final TextView deliveryBasketPrice, @NonNull final RecyclerView deliveryBasketRecycler,
      @NonNull final CustomTitleScreen deliveryBasketToolbar) {
    this.rootView = rootView;
    this.payButton = deliveryBasketBtnPay;
    this.deliveryBasketDescription = deliveryBasketDescription;
    this.deliveryBasketDivider = deliveryBasketDivider;
    this.deliveryBasketGroupMinPrice = deliveryBasketGroupMinPrice;
    this.deliveryBasketLoader = deliveryBasketLoader;
    this.deliveryBasketOrderTitle = deliveryBasketOrderTitle;
    this.deliveryBasketPlaceholder = deliveryBasketPlaceholder;
    this.deliveryBasketPrice = deliveryBasketPrice;
    this.deliveryBasketRecycler = deliveryBasketRecycler;
    this.deliveryBasketToolbar = deliveryBasketToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Works on a view the caller has already inflated. Nothing is created or attached here.
   */
  @NonNull
  public static DeliveryBasketBinding bind(@NonNull View rootView) {
    // Stays in scope after the labeled block, so the error path can name the id whose lookup
    // failed.
    int id;
    missingId: {
      // Checked first, so a layout missing both the pay button and later views reports
      // delivery_basket_btnPay.
      id = R.id.delivery_basket_btnPay;
      PriceButton deliveryBasketBtnPay = (PriceButton) ViewBindings.findChildViewById(rootView, id);
      if (deliveryBasketBtnPay == null) {
        break missingId;
      }

      id = R.id.delivery_basket_description;
      TextView deliveryBasketDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryBasketDescription == null) {
        break missingId;
      }

      id = R.id.delivery_basket_divider;
      // Kept as a plain View, so no type is enforced for the divider.
      View deliveryBasketDivider = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBasketDivider == null) {
        break missingId;
      }

      id = R.id.delivery_basket_group_min_price;
      Group deliveryBasketGroupMinPrice = (Group) ViewBindings.findChildViewById(rootView, id);
      if (deliveryBasketGroupMinPrice == null) {
        break missingId;
      }

      id = R.id.delivery_basket_loader;
      SegmentedLoader deliveryBasketLoader = (SegmentedLoader) ViewBindings.findChildViewById(rootView, id);
      if (deliveryBasketLoader == null) {
        break missingId;
      }

      id = R.id.delivery_basket_order_title;
      TextView deliveryBasketOrderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryBasketOrderTitle == null) {
        break missingId;
      }

      id = R.id.delivery_basket_placeholder;
      CustomPlaceHolder deliveryBasketPlaceholder = (CustomPlaceHolder) ViewBindings.findChildViewById(rootView, id);
      if (deliveryBasketPlaceholder == null) {
        break missingId;
      }

      id = R.id.delivery_basket_price;
      TextView deliveryBasketPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryBasketPrice == null) {
        break missingId;
      }

      id = R.id.delivery_basket_recycler;
      RecyclerView deliveryBasketRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryBasketRecycler == null) {
        break missingId;
      }

      id = R.id.delivery_basket_toolbar;
      CustomTitleScreen deliveryBasketToolbar = (CustomTitleScreen) ViewBindings.findChildViewById(rootView, id);
      if (deliveryBasketToolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new DeliveryBasketBinding((ConstraintLayout) rootView, deliveryBasketBtnPay,
          deliveryBasketDescription, deliveryBasketDivider, deliveryBasketGroupMinPrice,
          deliveryBasketLoader, deliveryBasketOrderTitle, deliveryBasketPlaceholder,
          deliveryBasketPrice, deliveryBasketRecycler, deliveryBasketToolbar);
    }
    // Example: if the first six lookups succeed and delivery_basket_placeholder is absent, id
    // holds R.id.delivery_basket_placeholder here. That resource's name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
