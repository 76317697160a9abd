/*
 * Gives typed access to a place card laid out in a ConstraintLayout: title, subtitle, distance,
 * rating, site, work time and bonus views, a divider, a barrier and two buttons. bind looks up
 * eleven children by id in a fixed order. It either builds the binding or throws an exception that
 * names the first id it could not find. Instances hold only final references and never change
 * after construction.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.rate.SimpleRatingBar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlaceCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView placeCardBonus;

  @NonNull
  public final MaterialButton menuButton;

  @NonNull
  public final MaterialButton reserveTableButton;

  @NonNull
  public final TextView distance;

  @NonNull
  public final View divider;

  @NonNull
  public final SimpleRatingBar placeCardRating;

  @NonNull
  public final TextView placeCardSite;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView placeCardWorkTime;

  /**
   * The parameters from distance to workTime include five TextViews. Swapping two of them at the
   * call in bind would compile but show text in the wrong view, so the argument order there must
   * follow this list.
   */
  private PlaceCardBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView bonus, @NonNull MaterialButton menuButton,
      @NonNull MaterialButton reserveTableButton, @NonNull TextView distance,
      @NonNull View divider, @NonNull SimpleRatingBar rating, @NonNull TextView site,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView workTime) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.placeCardBonus = bonus;
    this.menuButton = menuButton;
    this.reserveTableButton = reserveTableButton;
    this.distance = distance;
    this.divider = divider;
    this.placeCardRating = rating;
    this.placeCardSite = site;
    this.subtitle = subtitle;
    this.title = title;
    this.placeCardWorkTime = workTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.place_card_barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.place_card_bonus;
      TextView bonus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

      id = R.id.place_card_button_menu;
      MaterialButton menuButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.place_card_button_reserve_table;
      MaterialButton reserveTableButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (reserveTableButton == null) {
        break missingId;
      }

      id = R.id.place_card_distance;
      TextView distance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.place_card_divider;
      // No cast here, so this lookup can fail only by returning null, never with
      // ClassCastException.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.place_card_rating;
      SimpleRatingBar rating = (SimpleRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.place_card_site;
      TextView site = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (site == null) {
        break missingId;
      }

      id = R.id.place_card_subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.place_card_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.place_card_work_time;
      TextView workTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (workTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root happens only here, after all eleven lookups have
      // succeeded.
      return new PlaceCardBinding((ConstraintLayout) rootView, barrier, bonus, menuButton,
          reserveTableButton, distance, divider, rating, site, subtitle, title, workTime);
    }
    // Example: if only place_card_site is missing, id is left at place_card_site, and subtitle,
    // title and work time are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
