/*
 * Wraps an already inflated view tree in typed references to five required children (a retry
 * button, a placeholder icon, placeholder text, a loader and a bank list) plus the root cast to
 * LinearLayout. bind is the only way to build one. It looks up each child by id beneath the given
 * root and either returns a binding with every field set or throws, so callers never receive a
 * binding with a null field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.zalderia.common.assets.widgets.loaders.SegmentedLoader;
import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;

public final class BottomPaymentSbpBinding implements ViewBinding {

  /**
   * Kept private; callers reach the root only through getRoot, which returns it typed as
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final MaterialButton bottomPaymentSbpButtonTryAgain;

  public final ImageView bottomPaymentSbpIconPlaceholder;

  public final SegmentedLoader bottomPaymentSbpLoader;

  public final RecyclerView bottomPaymentSbpRecyclerBanks;

  public final TextView bottomPaymentSbpTextPlaceholder;

  private BottomPaymentSbpBinding(LinearLayout rootView,
      MaterialButton bottomPaymentSbpButtonTryAgain,
      ImageView bottomPaymentSbpIconPlaceholder,
      SegmentedLoader bottomPaymentSbpLoader,
      RecyclerView bottomPaymentSbpRecyclerBanks,
      TextView bottomPaymentSbpTextPlaceholder) {
    this.rootView = rootView;
    this.bottomPaymentSbpButtonTryAgain = bottomPaymentSbpButtonTryAgain;
    this.bottomPaymentSbpIconPlaceholder = bottomPaymentSbpIconPlaceholder;
    this.bottomPaymentSbpLoader = bottomPaymentSbpLoader;
    this.bottomPaymentSbpRecyclerBanks = bottomPaymentSbpRecyclerBanks;
    this.bottomPaymentSbpTextPlaceholder = bottomPaymentSbpTextPlaceholder;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomPaymentSbpBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so that when any check breaks out of the labeled
    // block, the code after it can name exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.bottom_payment_sbp_button_try_again;
      MaterialButton bottomPaymentSbpButtonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaymentSbpButtonTryAgain == null) {
        break missingId;
      }

      id = R.id.bottom_payment_sbp_icon_placeholder;
      ImageView bottomPaymentSbpIconPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaymentSbpIconPlaceholder == null) {
        break missingId;
      }

      id = R.id.bottom_payment_sbp_loader;
      SegmentedLoader bottomPaymentSbpLoader = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaymentSbpLoader == null) {
        break missingId;
      }

      id = R.id.bottom_payment_sbp_recycler_banks;
      RecyclerView bottomPaymentSbpRecyclerBanks = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaymentSbpRecyclerBanks == null) {
        break missingId;
      }

      id = R.id.bottom_payment_sbp_text_placeholder;
      TextView bottomPaymentSbpTextPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaymentSbpTextPlaceholder == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root that is not a
      // LinearLayout raises ClassCastException rather than the missing-view exception.
      return new BottomPaymentSbpBinding((LinearLayout) rootView, bottomPaymentSbpButtonTryAgain,
          bottomPaymentSbpIconPlaceholder, bottomPaymentSbpLoader, bottomPaymentSbpRecyclerBanks,
          bottomPaymentSbpTextPlaceholder);
    }
    // Reached only through break. getResourceName turns the numeric id into its package:type/name
    // form, so an absent loader gives a message ending in id/bottom_payment_sbp_loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
