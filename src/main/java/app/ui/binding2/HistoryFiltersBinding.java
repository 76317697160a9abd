/*
 * Gives typed access to a history filters panel: a ConstraintLayout with a title, a date title,
 * start and end date inputs each inside its own layout, a spinner widget, a centre guideline, and
 * reset and save controls. inflate builds the panel and passes it to bind, while bind alone can
 * wrap a panel that is already inflated. bind checks ten child ids in a fixed order and stops at
 * the first one absent, so a returned binding always has every field set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.common.assets.widgets.TextInputLayoutWithRightAlignError;
import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.WidgetSpinner;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class HistoryFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextInputEditText endDateInput;

  @NonNull
  public final TextInputLayoutWithRightAlignError endDateLayout;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextInputEditText startDateInput;

  @NonNull
  public final TextInputLayoutWithRightAlignError startDateLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final WidgetSpinner widgetSpinner;

  private HistoryFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull TextView dateTitle,
      @NonNull TextInputEditText endDateInput,
      @NonNull TextInputLayoutWithRightAlignError endDateLayout, @NonNull TextView resetButton,
      @NonNull MaterialButton saveButton, @NonNull TextInputEditText startDateInput,
      @NonNull TextInputLayoutWithRightAlignError startDateLayout, @NonNull TextView title,
      @NonNull WidgetSpinner widgetSpinner) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.dateTitle = dateTitle;
    this.endDateInput = endDateInput;
    this.endDateLayout = endDateLayout;
    this.resetButton = resetButton;
    this.saveButton = saveButton;
    this.startDateInput = startDateInput;
    this.startDateLayout = startDateLayout;
    this.title = title;
    this.widgetSpinner = widgetSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent passed as false, the inflater returns the panel root, which is what bind
    // needs. The parent, when given, only supplies layout parameters here. Attachment happens
    // afterwards through addView, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_history_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFiltersBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, and lands on the
    // throw with id still set to the id just tried. For example, suppose the guideline, date title
    // and end date input are all found but the end date layout is not. Then id holds
    // history_filters_end_date_layout, and the message names it.
    missingId: {
      id = R.id.history_filters_center;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.history_filters_date_title;
      TextView dateTitle =  ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.history_filters_end_date;
      // The input and the layout that wraps it are looked up separately by their own ids, so
      // either one can be the view reported missing.
      TextInputEditText endDateInput =  ViewBindings.findChildViewById(rootView, id);
      if (endDateInput == null) {
        break missingId;
      }

      id = R.id.history_filters_end_date_layout;
      TextInputLayoutWithRightAlignError endDateLayout =  ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.history_filters_reset;
      TextView resetButton =  ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.history_filters_save;
      MaterialButton saveButton =  ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.history_filters_start_date;
      TextInputEditText startDateInput =  ViewBindings.findChildViewById(rootView, id);
      if (startDateInput == null) {
        break missingId;
      }

      id = R.id.history_filters_start_date_layout;
      TextInputLayoutWithRightAlignError startDateLayout =  ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = R.id.history_filters_title;
      TextView title =  ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.history_filters_widget_spinner;
      WidgetSpinner widgetSpinner =  ViewBindings.findChildViewById(rootView, id);
      if (widgetSpinner == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups returned a view. The cast to ConstraintLayout
      // throws ClassCastException if the root is some other type.
      return new HistoryFiltersBinding((ConstraintLayout) rootView, centerGuideline, dateTitle,
          endDateInput, endDateLayout, resetButton, saveButton, startDateInput, startDateLayout,
          title, widgetSpinner);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
