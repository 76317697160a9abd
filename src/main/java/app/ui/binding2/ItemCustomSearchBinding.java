package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderia.patriot.R;

import l5.a_2;
import l5.b_2;

public final class ItemCustomSearchBinding implements a_2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView searchText;

  private ItemCustomSearchBinding(@NonNull FrameLayout rootView, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public FrameLayout a() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the root to parent if asked; passing parent still lets
   * the inflater build layout params for it. When attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static ItemCustomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomSearchBinding bind(@NonNull View rootView) {
    int id;
    // The search text is the only required view; its absence ends in the exception below.
    missingId: {
      id = R.id.item_custom_search_text;
      TextView searchText = (TextView) b_2.a(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      return new ItemCustomSearchBinding((FrameLayout) rootView, searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
