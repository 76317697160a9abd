/*
 * Gives typed access to a bottom-sheet layout rooted in a NestedScrollView. Its views include a
 * RateWidget, a comment field, a text input layout, a RecyclerView, a progress bar, a next button
 * and several texts. inflate builds layout_bottom_sheet_rate and passes the result to bind. bind
 * finds eleven children by id in a fixed order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderia.common.assets.widgets.TextInputLayoutWithRightAlignError;
import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.rate.RateWidget;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RateBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView rateBottomDescription;

  @NonNull
  public final MaterialButton rateBtnNext;

  @NonNull
  public final TextInputEditText rateEditTextComment;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ProgressBar rateProgress;

  @NonNull
  public final ImageView puller;

  @NonNull
  public final RecyclerView rateRecyclerAdding;

  @NonNull
  public final TextInputLayoutWithRightAlignError commentInputLayout;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView whatLiked;

  @NonNull
  public final RateWidget rateWidget;

  /**
   * Arguments arrive positionally from bind, and three of them are plain TextViews. Reordering
   * parameters without updating bind would compile and bind the wrong views.
   */
  private RateBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView description, @NonNull MaterialButton nextButton,
      @NonNull TextInputEditText commentEditText, @NonNull LinearLayout header,
      @NonNull ProgressBar progress, @NonNull ImageView puller,
      @NonNull RecyclerView recyclerAdding,
      @NonNull TextInputLayoutWithRightAlignError commentInputLayout, @NonNull TextView textSize,
      @NonNull TextView whatLiked, @NonNull RateWidget rateWidget) {
    this.rootView = rootView;
    this.rateBottomDescription = description;
    this.rateBtnNext = nextButton;
    this.rateEditTextComment = commentEditText;
    this.header = header;
    this.rateProgress = progress;
    this.puller = puller;
    this.rateRecyclerAdding = recyclerAdding;
    this.commentInputLayout = commentInputLayout;
    this.textSize = textSize;
    this.whatLiked = whatLiked;
    this.rateWidget = rateWidget;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, and attaching is left to addView below. That
    // call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is cast immediately to its widget type, so a view of the wrong class under a
   * correct id raises ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static RateBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block skips the return and leaves id set to the failing lookup, so
    // the code after the block knows which view was missing.
    missingId: {
      id = R.id.rate_bottom_description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.rate_btn_next;
      MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.rate_edit_text_comment;
      TextInputEditText commentEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.rate_header;
      LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rate_progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rate_puller;
      ImageView puller = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (puller == null) {
        break missingId;
      }

      id = R.id.rate_recycler_adding;
      RecyclerView recyclerAdding = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerAdding == null) {
        break missingId;
      }

      id = R.id.rate_text_input_comment;
      TextInputLayoutWithRightAlignError commentInputLayout =
          (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
      if (commentInputLayout == null) {
        break missingId;
      }

      id = R.id.rate_text_size;
      TextView textSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.rate_text_what_liked;
      TextView whatLiked = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (whatLiked == null) {
        break missingId;
      }

      // This is the last lookup. If only rate_widget were missing, all ten earlier views would be
      // found and discarded, and the message would name id/rate_widget.
      id = R.id.rate_widget;
      RateWidget rateWidget = (RateWidget) ViewBindings.findChildViewById(rootView, id);
      if (rateWidget == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a NestedScrollView
      // is reported by ClassCastException at this point.
      return new RateBottomSheetBinding((NestedScrollView) rootView, description, nextButton,
          commentEditText, header, progress, puller, recyclerAdding, commentInputLayout, textSize,
          whatLiked, rateWidget);
    }
    // Converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
