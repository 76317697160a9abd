/*
 * Gives typed access to the views of a booking summary form whose root is a FrameLayout: paired
 * text input containers and edit texts for contact details and dates, checkboxes, buttons, a list,
 * a loader and a description text. The static bind method is the only way to get an instance. It
 * finds each required child by id in a fixed order, then either passes all of them to the private
 * constructor or throws at the first one that is absent. After that the object holds nothing but
 * final references, and getRoot returns the same root view that bind received.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderia.common.assets.widgets.TextInputLayoutWithRightAlignError;
import com.zalderia.common.assets.widgets.loaders.SegmentedLoader;
import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so a binding reflects the view tree as it
 * was when bind ran. If a view is later replaced in that tree, these references still point at the
 * old view.
 */
public final class BookingSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputLayoutWithRightAlignError confirmationEmailContainer;

  @NonNull
  public final TextInputEditText bookingSummaryConfirmationEmailText;

  @NonNull
  public final TextInputLayoutWithRightAlignError confirmationLastnameContainer;

  @NonNull
  public final TextInputEditText bookingSummaryConfirmationLastnameText;

  @NonNull
  public final TextInputLayoutWithRightAlignError confirmationMiddlenameContainer;

  @NonNull
  public final TextInputEditText bookingSummaryConfirmationMiddlenameText;

  @NonNull
  public final TextInputLayoutWithRightAlignError confirmationNameContainer;

  @NonNull
  public final TextInputEditText bookingSummaryConfirmationNameText;

  @NonNull
  public final TextInputLayoutWithRightAlignError confirmationPhoneContainer;

  @NonNull
  public final TextInputEditText bookingSummaryConfirmationPhoneText;

  @NonNull
  public final LinearLayout summaryContainer;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextInputLayoutWithRightAlignError datesContainer;

  @NonNull
  public final TextInputEditText datesText;

  @NonNull
  public final TextView description;

  @NonNull
  public final CheckBox forOtherCheckbox;

  @NonNull
  public final SegmentedLoader loader;

  @NonNull
  public final CheckBox onPhoneAgreeCheckbox;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialButton rules;

  @NonNull
  public final CheckBox subscribeEmailCheckbox;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup. Many
   * parameters share a type, such as the five container and six edit text parameters. Swapping two
   * of them at the call in bind would still compile but would store views in the wrong fields, so
   * the argument order there must match this list.
   */
  private BookingSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputLayoutWithRightAlignError confirmationEmailContainer,
      @NonNull TextInputEditText confirmationEmailText,
      @NonNull TextInputLayoutWithRightAlignError confirmationLastnameContainer,
      @NonNull TextInputEditText confirmationLastnameText,
      @NonNull TextInputLayoutWithRightAlignError confirmationMiddlenameContainer,
      @NonNull TextInputEditText confirmationMiddlenameText,
      @NonNull TextInputLayoutWithRightAlignError confirmationNameContainer,
      @NonNull TextInputEditText confirmationNameText,
      @NonNull TextInputLayoutWithRightAlignError confirmationPhoneContainer,
      @NonNull TextInputEditText confirmationPhoneText, @NonNull LinearLayout summaryContainer,
      @NonNull MaterialButton continueButton,
      @NonNull TextInputLayoutWithRightAlignError datesContainer,
      @NonNull TextInputEditText datesText, @NonNull TextView description,
      @NonNull CheckBox forOtherCheckbox, @NonNull SegmentedLoader loader,
      @NonNull CheckBox onPhoneAgreeCheckbox, @NonNull RecyclerView recycler,
      @NonNull MaterialButton rules, @NonNull CheckBox subscribeEmailCheckbox) {
    this.rootView = rootView;
    this.confirmationEmailContainer = confirmationEmailContainer;
    this.bookingSummaryConfirmationEmailText = confirmationEmailText;
    this.confirmationLastnameContainer = confirmationLastnameContainer;
    this.bookingSummaryConfirmationLastnameText = confirmationLastnameText;
    this.confirmationMiddlenameContainer = confirmationMiddlenameContainer;
    this.bookingSummaryConfirmationMiddlenameText = confirmationMiddlenameText;
    this.confirmationNameContainer = confirmationNameContainer;
    this.bookingSummaryConfirmationNameText = confirmationNameText;
    this.confirmationPhoneContainer = confirmationPhoneContainer;
    this.bookingSummaryConfirmationPhoneText = confirmationPhoneText;
    this.summaryContainer = summaryContainer;
    this.continueButton = continueButton;
    this.datesContainer = datesContainer;
    this.datesText = datesText;
    this.description = description;
    this.forOtherCheckbox = forOtherCheckbox;
    this.loader = loader;
    this.onPhoneAgreeCheckbox = onPhoneAgreeCheckbox;
    this.recycler = recycler;
    this.rules = rules;
    this.subscribeEmailCheckbox = subscribeEmailCheckbox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if the email container and email text are found but the last name container is not,
    // id is left at booking_summary_confirmation_lastname_container and the remaining eighteen
    // lookups never run. When several views are missing, the one reported is always the earliest
    // in this order.
    missingId: {
      id = R.id.booking_summary_confirmation_email_container;
      TextInputLayoutWithRightAlignError confirmationEmailContainer = (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
      if (confirmationEmailContainer == null) {
        break missingId;
      }

      id = R.id.booking_summary_confirmation_email_text;
      TextInputEditText confirmationEmailText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (confirmationEmailText == null) {
        break missingId;
      }

      id = R.id.booking_summary_confirmation_lastname_container;
      TextInputLayoutWithRightAlignError confirmationLastnameContainer = (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
      if (confirmationLastnameContainer == null) {
        break missingId;
      }

      id = R.id.booking_summary_confirmation_lastname_text;
      TextInputEditText confirmationLastnameText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (confirmationLastnameText == null) {
        break missingId;
      }

      id = R.id.booking_summary_confirmation_middlename_container;
      TextInputLayoutWithRightAlignError confirmationMiddlenameContainer = (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
      if (confirmationMiddlenameContainer == null) {
        break missingId;
      }

      id = R.id.booking_summary_confirmation_middlename_text;
      TextInputEditText confirmationMiddlenameText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (confirmationMiddlenameText == null) {
        break missingId;
      }

      id = R.id.booking_summary_confirmation_name_container;
      TextInputLayoutWithRightAlignError confirmationNameContainer = (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
      if (confirmationNameContainer == null) {
        break missingId;
      }

      id = R.id.booking_summary_confirmation_name_text;
      TextInputEditText confirmationNameText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (confirmationNameText == null) {
        break missingId;
      }

      id = R.id.booking_summary_confirmation_phone_container;
      TextInputLayoutWithRightAlignError confirmationPhoneContainer = (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
      if (confirmationPhoneContainer == null) {
        break missingId;
      }

      id = R.id.booking_summary_confirmation_phone_text;
      TextInputEditText confirmationPhoneText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (confirmationPhoneText == null) {
        break missingId;
      }

      id = R.id.booking_summary_container;
      LinearLayout summaryContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = R.id.booking_summary_continue_button;
      MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.booking_summary_dates_container;
      TextInputLayoutWithRightAlignError datesContainer = (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
      if (datesContainer == null) {
        break missingId;
      }

      id = R.id.booking_summary_dates_text;
      TextInputEditText datesText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (datesText == null) {
        break missingId;
      }

      id = R.id.booking_summary_description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.booking_summary_for_other_checkbox;
      CheckBox forOtherCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (forOtherCheckbox == null) {
        break missingId;
      }

      id = R.id.booking_summary_loader;
      SegmentedLoader loader = (SegmentedLoader) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.booking_summary_on_phone_agree_checkbox;
      CheckBox onPhoneAgreeCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (onPhoneAgreeCheckbox == null) {
        break missingId;
      }

      id = R.id.booking_summary_recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.booking_summary_rules;
      MaterialButton rules = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      id = R.id.booking_summary_subscribe_email_checkbox;
      CheckBox subscribeEmailCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (subscribeEmailCheckbox == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. Returning here skips the code after the
      // block, so the throw below runs only after a break.
      return new BookingSummaryBinding((FrameLayout) rootView, confirmationEmailContainer,
          confirmationEmailText, confirmationLastnameContainer, confirmationLastnameText,
          confirmationMiddlenameContainer, confirmationMiddlenameText, confirmationNameContainer,
          confirmationNameText, confirmationPhoneContainer, confirmationPhoneText, summaryContainer,
          continueButton, datesContainer, datesText, description, forOtherCheckbox, loader,
          onPhoneAgreeCheckbox, recycler, rules, subscribeEmailCheckbox);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message is readable. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause. No binding object is produced on
    // this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
