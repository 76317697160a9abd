/*
 * Binds one tariff row: a conditions button, a divider and four price or duration texts under a
 * ConstraintLayout root. inflate creates the row detached and calls bind, which can also be given
 * an existing row. bind resolves six ids in a fixed order and either returns a full binding or
 * throws with the first id it could not resolve.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TariffItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton tariffConditions;

  @NonNull
  public final View tariffDivider;

  @NonNull
  public final TextView tariffDuration;

  @NonNull
  public final TextView tariffOldPrice;

  @NonNull
  public final TextView tariffPrice;

  @NonNull
  public final TextView tariffTitlePrice;

  /**
   * Four of these parameters are TextViews in a row. The argument order in bind must match this
   * list exactly, because swapping, say, price and old price would compile and would display the
   * values in the wrong views.
   */
  private TariffItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton tariffConditions, @NonNull View tariffDivider,
      @NonNull TextView tariffDuration, @NonNull TextView tariffOldPrice,
      @NonNull TextView tariffPrice, @NonNull TextView tariffTitlePrice) {
    this.rootView = rootView;
    this.tariffConditions = tariffConditions;
    this.tariffDivider = tariffDivider;
    this.tariffDuration = tariffDuration;
    this.tariffOldPrice = tariffOldPrice;
    this.tariffPrice = tariffPrice;
    this.tariffTitlePrice = tariffTitlePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TariffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, so parent only provides layout params. It is added to parent
    // only when attachToParent is true, and then a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TariffItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A failed lookup breaks out of this labeled block to the throw. Falling through to the return
    // means all six views were found.
    missingId: {
      id = R.id.tariff_conditions;
      MaterialButton tariffConditions = ViewBindings.findChildViewById(rootView, id);
      if (tariffConditions == null) {
        break missingId;
      }

      id = R.id.tariff_divider;
      View tariffDivider = ViewBindings.findChildViewById(rootView, id);
      if (tariffDivider == null) {
        break missingId;
      }

      id = R.id.tariff_duration;
      TextView tariffDuration = ViewBindings.findChildViewById(rootView, id);
      if (tariffDuration == null) {
        break missingId;
      }

      id = R.id.tariff_old_price;
      TextView tariffOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tariffOldPrice == null) {
        break missingId;
      }

      id = R.id.tariff_price;
      TextView tariffPrice = ViewBindings.findChildViewById(rootView, id);
      if (tariffPrice == null) {
        break missingId;
      }

      id = R.id.tariff_title_price;
      TextView tariffTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tariffTitlePrice == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a
      // ConstraintLayout therefore surfaces as ClassCastException, and only once all children are
      // present.
      return new TariffItemBinding((ConstraintLayout) rootView, tariffConditions, tariffDivider,
          tariffDuration, tariffOldPrice, tariffPrice, tariffTitlePrice);
    }
    // For example, if both the duration and title price views are absent, only the duration id is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
