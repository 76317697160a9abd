/*
 * Wraps a layout whose root is a single TextView, exposed both as the root and as title. inflate
 * loads item_separatenews_news_title without attaching it, adds it to parent when asked, and binds
 * it. bind checks for null and casts, with no child lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalderia.patriot.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SeparateNewsTitleBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView title;

  private SeparateNewsTitleBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.root = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static SeparateNewsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_separatenews_news_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeparateNewsTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here, since there is no id lookup
    // that could report the problem instead.
    TextView title = (TextView) rootView;

    return new SeparateNewsTitleBinding((TextView) rootView, title);
  }
}
