/*
 * Binds the view_custom_search_bar layout: a LinearLayout root with an AppCompatEditText input,
 * clear and search image buttons, and a RecyclerView for suggestions. inflate produces the view
 * tree and passes it to bind. bind looks up the four children in a fixed order and records each ID
 * as it goes. It either builds the binding or throws a NullPointerException carrying the resource
 * name of the first ID it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;

public final class CustomSearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText autoCompleteText;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final RecyclerView suggestionsRecycler;

  /**
   * clearButton and searchButton share a type. Their positions in this parameter list and in the
   * call from bind must match, or the two buttons are silently swapped.
   */
  private CustomSearchBarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText autoCompleteText, @NonNull AppCompatImageView clearButton,
      @NonNull AppCompatImageView searchButton, @NonNull RecyclerView suggestionsRecycler) {
    this.rootView = rootView;
    this.autoCompleteText = autoCompleteText;
    this.clearButton = clearButton;
    this.searchButton = searchButton;
    this.suggestionsRecycler = suggestionsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the LinearLayout take layout params from parent
    // without being added to it. attachToParent true then adds the view explicitly, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.view_custom_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auto_complete_text;
      AppCompatEditText autoCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteText == null) {
        break missingId;
      }

      id = R.id.clear_button;
      AppCompatImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.search_button;
      AppCompatImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.suggestions_recycler;
      RecyclerView suggestionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRecycler == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The cast assumes the root is a
      // LinearLayout.
      return new CustomSearchBarBinding((LinearLayout) rootView, autoCompleteText, clearButton,
          searchButton, suggestionsRecycler);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
