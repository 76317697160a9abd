/*
 * Binds a profile screen whose root is a FrameLayout. It holds a subscription card with its
 * status, bid and duration labels, and input layouts with edit texts for name, surname, phone,
 * email and birthday. It also holds an extra-fields container, a scroll container, and save and
 * delete buttons. Only bind is provided: it takes an already inflated root, finds 24 children by
 * ID in a fixed order and hands them to the private constructor. The first absent view stops the
 * sequence and raises an exception naming its ID, so a returned binding never has an unset field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.zalderia.common.assets.widgets.TextInputLayoutWithRightAlignError;
import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView accountsSubscription;

  @NonNull
  public final TextView accountsSubscriptionBuy;

  /**
   * Filled from the accounts_subscription_current_bid_title lookup. This field drops the
   * accounts_subscription prefix that the matching value field keeps.
   */
  @NonNull
  public final TextView currentBidTitle;

  /**
   * Assigned from the constructor parameter currentBidValue, so the parameter name and the field
   * name differ. When renaming, the field, the parameter and the lookup in bind each need
   * checking.
   */
  @NonNull
  public final TextView accountsSubscriptionCurrentBidValue;

  @NonNull
  public final TextView currentDurationTitle;

  @NonNull
  public final TextView currentDurationToTitle;

  @NonNull
  public final TextView accountsSubscriptionCurrentDurationToValue;

  @NonNull
  public final TextView accountsSubscriptionCurrentDurationValue;

  @NonNull
  public final TextView subscriptionStatus;

  @NonNull
  public final TextView subscriptionStatusTitle;

  /**
   * Each container field uses TextInputLayoutWithRightAlignError. bind casts to that class, so a
   * view of another class with one of these IDs throws ClassCastException.
   */
  @NonNull
  public final TextInputLayoutWithRightAlignError birthdayContainer;

  @NonNull
  public final TextInputLayoutWithRightAlignError emailContainer;

  @NonNull
  public final LinearLayout extraFieldsContainer;

  /**
   * A NestedScrollView found among the root's descendants, so it is distinct from the FrameLayout
   * held in rootView.
   */
  @NonNull
  public final NestedScrollView layoutProfile;

  @NonNull
  public final TextInputLayoutWithRightAlignError nameContainer;

  @NonNull
  public final TextInputLayoutWithRightAlignError numberContainer;

  /**
   * The birthday field is typed AppCompatEditText, while the other four text fields are
   * TextInputEditText. Since TextInputEditText extends AppCompatEditText, code that handles all
   * five together must use AppCompatEditText.
   */
  @NonNull
  public final AppCompatEditText profileBirthdayText;

  /**
   * The field names put the action before Button, while the IDs are profile_button_delete_user and
   * profile_button_save_profile.
   */
  @NonNull
  public final MaterialButton profileDeleteUserButton;

  @NonNull
  public final MaterialButton profileSaveProfileButton;

  @NonNull
  public final TextInputEditText profileEmailText;

  @NonNull
  public final TextInputEditText profileNameText;

  @NonNull
  public final TextInputEditText profilePhoneText;

  @NonNull
  public final TextInputEditText profileSurnameText;

  @NonNull
  public final TextInputLayoutWithRightAlignError surnameContainer;

  /**
   * Private, and only bind calls it, with arguments in exactly this order. Adding or reordering a
   * view means changing the parameter list, the assignments and the call in bind together. Several
   * adjacent parameters share a type, so a swapped argument compiles without error.
   */
  private ProfileFragmentBinding(@NonNull FrameLayout rootView, @NonNull CardView accountsSubscription,
      @NonNull TextView accountsSubscriptionBuy, @NonNull TextView currentBidTitle,
      @NonNull TextView currentBidValue, @NonNull TextView currentDurationTitle,
      @NonNull TextView currentDurationToTitle, @NonNull TextView currentDurationToValue,
      @NonNull TextView currentDurationValue, @NonNull TextView subscriptionStatus,
      @NonNull TextView subscriptionStatusTitle,
      @NonNull TextInputLayoutWithRightAlignError birthdayContainer,
      @NonNull TextInputLayoutWithRightAlignError emailContainer,
      @NonNull LinearLayout extraFieldsContainer, @NonNull NestedScrollView layoutProfile,
      @NonNull TextInputLayoutWithRightAlignError nameContainer,
      @NonNull TextInputLayoutWithRightAlignError numberContainer,
      @NonNull AppCompatEditText profileBirthdayText,
      @NonNull MaterialButton profileDeleteUserButton,
      @NonNull MaterialButton profileSaveProfileButton, @NonNull TextInputEditText profileEmailText,
      @NonNull TextInputEditText profileNameText, @NonNull TextInputEditText profilePhoneText,
      @NonNull TextInputEditText profileSurnameText,
      @NonNull TextInputLayoutWithRightAlignError surnameContainer) {
    this.rootView = rootView;
    this.accountsSubscription = accountsSubscription;
    this.accountsSubscriptionBuy = accountsSubscriptionBuy;
    this.currentBidTitle = currentBidTitle;
    this.accountsSubscriptionCurrentBidValue = currentBidValue;
    this.currentDurationTitle = currentDurationTitle;
    this.currentDurationToTitle = currentDurationToTitle;
    // currentDurationToValue and currentDurationValue are stored under their
    // accountsSubscription-prefixed field names. The To variant comes first, matching the
    // parameter order.
    this.accountsSubscriptionCurrentDurationToValue = currentDurationToValue;
    this.accountsSubscriptionCurrentDurationValue = currentDurationValue;
    this.subscriptionStatus = subscriptionStatus;
    this.subscriptionStatusTitle = subscriptionStatusTitle;
    this.birthdayContainer = birthdayContainer;
    this.emailContainer = emailContainer;
    this.extraFieldsContainer = extraFieldsContainer;
    this.layoutProfile = layoutProfile;
    this.nameContainer = nameContainer;
    this.numberContainer = numberContainer;
    this.profileBirthdayText = profileBirthdayText;
    this.profileDeleteUserButton = profileDeleteUserButton;
    this.profileSaveProfileButton = profileSaveProfileButton;
    this.profileEmailText = profileEmailText;
    this.profileNameText = profileNameText;
    this.profilePhoneText = profilePhoneText;
    this.profileSurnameText = profileSurnameText;
    this.surnameContainer = surnameContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the children in the order shown and returns only after all 24 are found. Any null
   * breaks out with id set to that lookup's ID. For instance, if both email_container and
   * profile_email_text are missing, the error names email_container because it is checked earlier.
   */
  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accounts_subscription;
      CardView accountsSubscription = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (accountsSubscription == null) {
        break missingId;
      }

      id = R.id.accounts_subscription_buy;
      TextView accountsSubscriptionBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountsSubscriptionBuy == null) {
        break missingId;
      }

      id = R.id.accounts_subscription_current_bid_title;
      TextView currentBidTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentBidTitle == null) {
        break missingId;
      }

      id = R.id.accounts_subscription_current_bid_value;
      TextView currentBidValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentBidValue == null) {
        break missingId;
      }

      id = R.id.accounts_subscription_current_duration_title;
      TextView currentDurationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentDurationTitle == null) {
        break missingId;
      }

      id = R.id.accounts_subscription_current_duration_to_title;
      TextView currentDurationToTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentDurationToTitle == null) {
        break missingId;
      }

      id = R.id.accounts_subscription_current_duration_to_value;
      TextView currentDurationToValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentDurationToValue == null) {
        break missingId;
      }

      id = R.id.accounts_subscription_current_duration_value;
      TextView currentDurationValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentDurationValue == null) {
        break missingId;
      }

      id = R.id.accounts_subscription_status;
      TextView subscriptionStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStatus == null) {
        break missingId;
      }

      id = R.id.accounts_subscription_status_title;
      TextView subscriptionStatusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStatusTitle == null) {
        break missingId;
      }

      id = R.id.birthday_container;
      // Casts to TextInputLayoutWithRightAlignError, so a view of another class with this ID
      // throws ClassCastException here rather than the missing-ID error.
      TextInputLayoutWithRightAlignError birthdayContainer = (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
      if (birthdayContainer == null) {
        break missingId;
      }

      id = R.id.email_container;
      TextInputLayoutWithRightAlignError emailContainer = (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.extra_fields_container;
      LinearLayout extraFieldsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (extraFieldsContainer == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      NestedScrollView layoutProfile = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.name_container;
      TextInputLayoutWithRightAlignError nameContainer = (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.number_container;
      TextInputLayoutWithRightAlignError numberContainer = (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
      if (numberContainer == null) {
        break missingId;
      }

      id = R.id.profile_birthday_text;
      AppCompatEditText profileBirthdayText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (profileBirthdayText == null) {
        break missingId;
      }

      id = R.id.profile_button_delete_user;
      MaterialButton profileDeleteUserButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (profileDeleteUserButton == null) {
        break missingId;
      }

      id = R.id.profile_button_save_profile;
      MaterialButton profileSaveProfileButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (profileSaveProfileButton == null) {
        break missingId;
      }

      id = R.id.profile_email_text;
      TextInputEditText profileEmailText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (profileEmailText == null) {
        break missingId;
      }

      id = R.id.profile_name_text;
      TextInputEditText profileNameText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (profileNameText == null) {
        break missingId;
      }

      id = R.id.profile_phone_text;
      TextInputEditText profilePhoneText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (profilePhoneText == null) {
        break missingId;
      }

      id = R.id.profile_surname_text;
      TextInputEditText profileSurnameText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (profileSurnameText == null) {
        break missingId;
      }

      id = R.id.surname_container;
      TextInputLayoutWithRightAlignError surnameContainer = (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
      if (surnameContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups. A wrong root type therefore
      // shows up as ClassCastException even when every child exists.
      return new ProfileFragmentBinding((FrameLayout) rootView, accountsSubscription,
          accountsSubscriptionBuy, currentBidTitle, currentBidValue, currentDurationTitle,
          currentDurationToTitle, currentDurationToValue, currentDurationValue, subscriptionStatus,
          subscriptionStatusTitle, birthdayContainer, emailContainer, extraFieldsContainer,
          layoutProfile, nameContainer, numberContainer, profileBirthdayText,
          profileDeleteUserButton, profileSaveProfileButton, profileEmailText, profileNameText,
          profilePhoneText, profileSurnameText, surnameContainer);
    }
    // Converts the last attempted ID to its resource name for the message. The local variable can
    // share the label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
