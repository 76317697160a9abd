/*
 * Gives typed access to the views of a NestedScrollView-rooted layout. bind looks up nine child
 * ids in order and leaves the labeled block at the first one missing, so the thrown
 * NullPointerException can name it. It builds the binding only once every view is found.
 * scrollView is not looked up; it is the root itself, so scrollView and getRoot return the same
 * object.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderia.common.assets.widgets.CustomTitleScreen;
import com.zalderia.common.assets.widgets.TextInputLayoutWithRightAlignError;
import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookingMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView; set from the cast in bind rather than found by id.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton addGroupButton;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Found under booking_main_dates_container. datesText is looked up separately under its own id,
   * not read from this layout.
   */
  @NonNull
  public final TextInputLayoutWithRightAlignError datesLayout;

  @NonNull
  public final TextInputEditText datesText;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputLayoutWithRightAlignError promoCodeLayout;

  @NonNull
  public final TextInputEditText promoCodeText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CustomTitleScreen toolbar;

  /**
   * Parameter order differs from field order, with addGroupButton before scrollView. bind passes
   * arguments by position, so both must change together. The two MaterialButtons, the two input
   * layouts and the two edit texts share types, so swapping either member of a pair in the call
   * would compile and bind the wrong view.
   */
  private BookingMainBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton addGroupButton, @NonNull NestedScrollView scrollView,
      @NonNull MaterialButton continueButton,
      @NonNull TextInputLayoutWithRightAlignError datesLayout,
      @NonNull TextInputEditText datesText, @NonNull TextView description,
      @NonNull TextInputLayoutWithRightAlignError promoCodeLayout,
      @NonNull TextInputEditText promoCodeText, @NonNull RecyclerView recycler,
      @NonNull CustomTitleScreen toolbar) {
    this.rootView = rootView;
    this.addGroupButton = addGroupButton;
    this.scrollView = scrollView;
    this.continueButton = continueButton;
    this.datesLayout = datesLayout;
    this.datesText = datesText;
    this.description = description;
    this.promoCodeLayout = promoCodeLayout;
    this.promoCodeText = promoCodeText;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Each step sets id, searches below rootView and breaks out on null, so the failing id survives
   * for the message. Example: in a layout without the promo code field, the first five lookups
   * succeed and id becomes booking_main_promo_code_container. The break then skips promoCodeText,
   * recycler and toolbar, and the exception names that container.
   */
  @NonNull
  public static BookingMainBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message below.
    int id;
    missingId: {
      id = R.id.booking_main_add_group_button;
      MaterialButton addGroupButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (addGroupButton == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a NestedScrollView fails with
      // ClassCastException after the add-group button is found but before the rest are searched.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.booking_main_continue_button;
      MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.booking_main_dates_container;
      TextInputLayoutWithRightAlignError datesLayout =
          (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
      if (datesLayout == null) {
        break missingId;
      }

      id = R.id.booking_main_dates_text;
      TextInputEditText datesText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (datesText == null) {
        break missingId;
      }

      id = R.id.booking_main_description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.booking_main_promo_code_container;
      TextInputLayoutWithRightAlignError promoCodeLayout =
          (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      id = R.id.booking_main_promo_code_text;
      TextInputEditText promoCodeText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (promoCodeText == null) {
        break missingId;
      }

      id = R.id.booking_main_recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.booking_main_toolbar;
      CustomTitleScreen toolbar = (CustomTitleScreen) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; rootView is cast again for the private root
      // field.
      return new BookingMainBinding((NestedScrollView) rootView, addGroupButton, scrollView,
          continueButton, datesLayout, datesText, description, promoCodeLayout, promoCodeText,
          recycler, toolbar);
    }
    // Converts the numeric id to its "package:id/name" form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
