/*
 * Binds a profile benefits panel rooted at a LinearLayout: four hint rows that each reuse one hint
 * layout, plus a profile card, a register button, and a title and body for unregistered users.
 * bind finds each hint row by its own ID and wraps it with HintTextBinding.bind, which yields four
 * independent HintTextBinding objects. It then finds the remaining views. The first missing ID
 * stops the process with a NullPointerException naming it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileBenefitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of four fields of the same type; each wraps a different view found under its own ID, so
   * they do not share views.
   */
  @NonNull
  public final HintTextBinding gettingBonuses;

  @NonNull
  public final HintTextBinding notifications;

  @NonNull
  public final HintTextBinding payingBonuses;

  @NonNull
  public final HintTextBinding personalOffers;

  @NonNull
  public final MaterialCardView profileCard;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final TextView unregisteredBody;

  @NonNull
  public final TextView unregisteredTitle;

  private ProfileBenefitsBinding(@NonNull LinearLayout rootView,
      @NonNull HintTextBinding gettingBonuses, @NonNull HintTextBinding notifications,
      @NonNull HintTextBinding payingBonuses, @NonNull HintTextBinding personalOffers,
      @NonNull MaterialCardView profileCard, @NonNull MaterialButton registerButton,
      @NonNull TextView unregisteredBody, @NonNull TextView unregisteredTitle) {
    this.rootView = rootView;
    this.gettingBonuses = gettingBonuses;
    this.notifications = notifications;
    this.payingBonuses = payingBonuses;
    this.personalOffers = personalOffers;
    this.profileCard = profileCard;
    this.registerButton = registerButton;
    this.unregisteredBody = unregisteredBody;
    this.unregisteredTitle = unregisteredTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBenefitsBinding bind(@NonNull View rootView) {
    int id;
    // Each hint row is checked for null before its nested bind runs, so a missing row is reported
    // by its outer ID rather than failing inside HintTextBinding.
    missingId: {
      id = R.id.getting_bonuses;
      View gettingBonuses = ViewBindings.findChildViewById(rootView, id);
      if (gettingBonuses == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind escapes unhandled, and the later rows are not
      // bound.
      HintTextBinding binding_gettingBonuses = HintTextBinding.bind(gettingBonuses);

      id = R.id.notifications;
      View notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }
      HintTextBinding binding_notifications = HintTextBinding.bind(notifications);

      id = R.id.paying_bonuses;
      View payingBonuses = ViewBindings.findChildViewById(rootView, id);
      if (payingBonuses == null) {
        break missingId;
      }
      HintTextBinding binding_payingBonuses = HintTextBinding.bind(payingBonuses);

      id = R.id.personal_offers;
      View personalOffers = ViewBindings.findChildViewById(rootView, id);
      if (personalOffers == null) {
        break missingId;
      }
      HintTextBinding binding_personalOffers = HintTextBinding.bind(personalOffers);

      id = R.id.profileCardView;
      MaterialCardView profileCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = R.id.register_button;
      MaterialButton registerButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.user_unregistered_body;
      TextView unregisteredBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unregisteredBody == null) {
        break missingId;
      }

      id = R.id.user_unregistered_title;
      TextView unregisteredTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unregisteredTitle == null) {
        break missingId;
      }

      // The four nested bindings are passed in lookup order to match the constructor's parameters.
      // Swapping two same-typed arguments would still compile but would bind the wrong rows.
      return new ProfileBenefitsBinding((LinearLayout) rootView, binding_gettingBonuses,
          binding_notifications, binding_payingBonuses, binding_personalOffers, profileCard,
          registerButton, unregisteredBody, unregisteredTitle);
    }
    // Example: with all four hint rows and the card present but register_button absent, id is
    // register_button here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
