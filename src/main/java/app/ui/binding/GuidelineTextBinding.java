/*
 * Binds the guideline_text layout: a ConstraintLayout root holding a text view, a Guideline and an
 * image. inflate creates the root detached and attaches it itself when asked. bind then searches
 * the root's descendants in a fixed order and either builds the binding or throws, naming the
 * first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalderia.patriot.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidelineTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  /**
   * The text argument is stored in badgeText; bind passes the view found under the text ID.
   */
  private GuidelineTextBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView text, @NonNull final Guideline guideline,
      @NonNull final ImageView image) {
    this.rootView = rootView;
    this.badgeText = text;
    this.guideline = guideline;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only while attachToParent is false, since the next step calls addView on
    // it.
    View root = inflater.inflate(R.layout.guideline_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelineTextBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the missing view. If both text and
    // image are absent, the text ID is reported, since it is searched first.
    missingId: {
      id = R.id.guidelineTextText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.guidelineTextGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineTextImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // children were found.
      return new GuidelineTextBinding((ConstraintLayout) rootView, text, guideline, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
