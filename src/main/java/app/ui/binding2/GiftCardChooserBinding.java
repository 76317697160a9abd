/*
 * Binds a gift-card chooser screen rooted at a ConstraintLayout to its list, its save button and
 * its shimmer placeholder. bind checks the three views in a fixed order and throws at the first
 * one that is missing. Otherwise it builds the binding, whose getRoot returns the bound root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderia.patriot.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiftCardChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chooseGiftCardRecycler;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout, so a plain FrameLayout under that ID would
   * fail the cast in bind.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  private GiftCardChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull MaterialButton saveButton,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.chooseGiftCardRecycler = recycler;
    this.saveButton = saveButton;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardChooserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order recycler, save button, shimmer. id is updated before each one, so
    // the error after a break names the view that was absent.
    missingId: {
      id = R.id.choose_gift_card_recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.choose_gift_card_recycler);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.choose_gift_card_save_button;
      MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.choose_gift_card_save_button);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.choose_gift_card_shimmer;
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, R.id.choose_gift_card_shimmer);
      if (shimmer == null) {
        break missingId;
      }

      // The root cast happens last, after all three children were found, so a missing child is
      // reported before a wrong root type.
      return new GiftCardChooserBinding((ConstraintLayout) rootView, recycler, saveButton, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
