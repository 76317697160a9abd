/*
 * Holds typed references to the views of a bank cards screen whose root is a ConstraintLayout.
 * bind finds a hint text, a hints button, a loader, payment buttons, a RecyclerView and a shimmer
 * child by id, in that order. It wraps the shimmer child in a ShimmerFrameBinding and returns the
 * filled object. If any child is missing, bind throws instead of returning a partial binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderia.common.assets.widgets.loaders.SegmentedLoader;
import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.payments.PaymentsButtons;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BankCardsBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView hintText;

  public final ImageView bankCardsHintsButton;

  public final SegmentedLoader loader;

  public final PaymentsButtons bankCardsPaymentsButtons;

  public final RecyclerView recycler;

  /**
   * A nested binding over the bank_cards_shimmer child rather than the raw view.
   */
  public final ShimmerFrameBinding shimmer;

  private BankCardsBinding(final ConstraintLayout root, final TextView hintText,
      final ImageView hintsButton, final SegmentedLoader loader,
      final PaymentsButtons paymentsButtons, final RecyclerView recycler,
      final ShimmerFrameBinding shimmer) {
    this.root = root;
    this.hintText = hintText;
    this.bankCardsHintsButton = hintsButton;
    this.loader = loader;
    this.bankCardsPaymentsButtons = paymentsButtons;
    this.recycler = recycler;
    this.shimmer = shimmer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Lookups stop at the first null, and id keeps the id that failed. For example, if both the
   * loader and the recycler are absent, the exception names bank_cards_loader, because the
   * recycler is never searched.
   */
  public static BankCardsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bank_cards_hint_text;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.bank_cards_hints_button;
      ImageView hintsButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hintsButton == null) {
        break missingId;
      }

      id = R.id.bank_cards_loader;
      SegmentedLoader loader = (SegmentedLoader) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.bank_cards_payments_buttons;
      PaymentsButtons paymentsButtons = (PaymentsButtons) ViewBindings.findChildViewById(rootView, id);
      if (paymentsButtons == null) {
        break missingId;
      }

      id = R.id.bank_cards_recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.bank_cards_shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // shimmer_ holds the wrapped binding while shimmer stays the raw View. The null check above
      // runs first, so ShimmerFrameBinding.bind only ever receives a found view.
      ShimmerFrameBinding shimmer_ = ShimmerFrameBinding.bind(shimmer);

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, not with
      // the missing-view message.
      return new BankCardsBinding((ConstraintLayout) rootView, hintText, hintsButton, loader,
          paymentsButtons, recycler, shimmer_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
