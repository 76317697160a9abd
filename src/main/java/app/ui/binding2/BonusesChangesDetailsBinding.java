/*
 * Binds the views of the widget_bonuses_changes_details layout to typed final fields, so callers
 * reach each child without doing their own lookups. inflate builds the layout from an inflater and
 * hands its root to bind. bind looks up each required child by id in a fixed order and either
 * builds the binding or throws NullPointerException naming the first id it could not find. The
 * constructor is private, so an instance exists only after every lookup has succeeded, and getRoot
 * returns the LinearLayout the fields were found under.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.balance.LinearView;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class BonusesChangesDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is typed as LinearLayout because bind casts the
   * view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dottedDelimit;

  @NonNull
  public final LinearView earnBonuses;

  @NonNull
  public final LinearView spendBirthdayBonuses;

  @NonNull
  public final LinearView spendBonuses;

  @NonNull
  public final LinearView spendComplimentaryBonuses;

  @NonNull
  public final LinearView spendGlobalBonuses;

  @NonNull
  public final LinearView sum;

  @NonNull
  public final LinearView toPay;

  @NonNull
  public final ShimmerFrameLayout shimmerBottomCheque;

  @NonNull
  public final ShimmerFrameLayout shimmerCheque;

  private BonusesChangesDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dottedDelimit, @NonNull LinearView earnBonuses,
      @NonNull LinearView spendBirthdayBonuses, @NonNull LinearView spendBonuses,
      @NonNull LinearView spendComplimentaryBonuses, @NonNull LinearView spendGlobalBonuses,
      @NonNull LinearView sum, @NonNull LinearView toPay,
      @NonNull ShimmerFrameLayout shimmerBottomCheque, @NonNull ShimmerFrameLayout shimmerCheque) {
    this.rootView = rootView;
    this.dottedDelimit = dottedDelimit;
    this.earnBonuses = earnBonuses;
    this.spendBirthdayBonuses = spendBirthdayBonuses;
    this.spendBonuses = spendBonuses;
    this.spendComplimentaryBonuses = spendComplimentaryBonuses;
    this.spendGlobalBonuses = spendGlobalBonuses;
    this.sum = sum;
    this.toPay = toPay;
    this.shimmerBottomCheque = shimmerBottomCheque;
    this.shimmerCheque = shimmerCheque;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusesChangesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root rather than parent, while parent
    // still supplies layout parameters. The root is then attached by hand, so bind always receives
    // the layout's own root view.
    View root = inflater.inflate(R.layout.widget_bonuses_changes_details, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case even though
      // it is marked @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusesChangesDetailsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // The labeled block ends either by returning a finished binding or by breaking out, so the
    // code after the block runs only when a lookup has failed.
    missingId: {
      // id is set before each lookup so that it holds the id just found missing when a break
      // occurs. For example, if dottedDelimit2 is present but receipt_extra_info_earn_bonuses is
      // not, id ends as the earn-bonuses id.
      id = R.id.dottedDelimit2;
      // Field names do not match ids: dottedDelimit comes from dottedDelimit2 and the LinearView
      // fields from receipt_extra_info_* ids. Renaming an id in the layout therefore means
      // changing it here too.
      ImageView dottedDelimit = ViewBindings.findChildViewById(rootView, R.id.dottedDelimit2);
      if (dottedDelimit == null) {
        break missingId;
      }

      id = R.id.receipt_extra_info_earn_bonuses;
      LinearView earnBonuses = ViewBindings.findChildViewById(rootView, R.id.receipt_extra_info_earn_bonuses);
      if (earnBonuses == null) {
        break missingId;
      }

      id = R.id.receipt_extra_info_spend_birthday_bonuses;
      LinearView spendBirthdayBonuses = ViewBindings.findChildViewById(rootView, R.id.receipt_extra_info_spend_birthday_bonuses);
      if (spendBirthdayBonuses == null) {
        break missingId;
      }

      id = R.id.receipt_extra_info_spend_bonuses;
      LinearView spendBonuses = ViewBindings.findChildViewById(rootView, R.id.receipt_extra_info_spend_bonuses);
      if (spendBonuses == null) {
        break missingId;
      }

      id = R.id.receipt_extra_info_spend_complimentary_bonuses;
      LinearView spendComplimentaryBonuses = ViewBindings.findChildViewById(rootView, R.id.receipt_extra_info_spend_complimentary_bonuses);
      if (spendComplimentaryBonuses == null) {
        break missingId;
      }

      id = R.id.receipt_extra_info_spend_global_bonuses;
      LinearView spendGlobalBonuses = ViewBindings.findChildViewById(rootView, R.id.receipt_extra_info_spend_global_bonuses);
      if (spendGlobalBonuses == null) {
        break missingId;
      }

      id = R.id.receipt_extra_info_sum;
      LinearView sum = ViewBindings.findChildViewById(rootView, R.id.receipt_extra_info_sum);
      if (sum == null) {
        break missingId;
      }

      id = R.id.receipt_extra_info_to_pay;
      LinearView toPay = ViewBindings.findChildViewById(rootView, R.id.receipt_extra_info_to_pay);
      if (toPay == null) {
        break missingId;
      }

      id = R.id.shimmerContentBottomCheque;
      ShimmerFrameLayout shimmerBottomCheque = ViewBindings.findChildViewById(rootView, R.id.shimmerContentBottomCheque);
      if (shimmerBottomCheque == null) {
        break missingId;
      }

      id = R.id.shimmerContentCheque;
      ShimmerFrameLayout shimmerCheque = ViewBindings.findChildViewById(rootView, R.id.shimmerContentCheque);
      if (shimmerCheque == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here, after all ten lookups have already succeeded.
      return new BonusesChangesDetailsBinding((LinearLayout) rootView, dottedDelimit, earnBonuses,
          spendBirthdayBonuses, spendBonuses, spendComplimentaryBonuses, spendGlobalBonuses, sum,
          toPay, shimmerBottomCheque, shimmerCheque);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
