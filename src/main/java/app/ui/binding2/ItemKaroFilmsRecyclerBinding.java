/*
 * Binds one list item: a ConstraintLayout root holding nine required views. These are title,
 * genres and description texts, an image, a share button, an item layout, and a placeholder layout
 * with two placeholder images. inflate creates the item view and hands it to bind. bind finds
 * every child beneath the root by id and throws, naming the first one absent. Callers then read
 * the views directly from the public fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.zalderia.patriot.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding for layout/item_karo_films_recycler.xml
 */
public final class ItemKaroFilmsRecyclerBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final TextView karoItemDescription;

  public final TextView karoItemGenres;

  public final ShapeableImageView karoItemImage;

  public final ConstraintLayout karoItemLayout;

  /**
   * Required like every other child even though it holds placeholder content; bind fails if it is
   * absent whether or not it is ever shown.
   */
  public final ConstraintLayout karoItemPlaceholderLayout;

  public final AppCompatImageView karoItemShareButton;

  public final TextView karoItemTitle;

  public final AppCompatImageView karoPlaceholderImage;

  /**
   * Looked up by an id without the karo prefix, placeholder_image, and typed as
   * ShapeableImageView, unlike karoPlaceholderImage, which is an AppCompatImageView.
   */
  public final ShapeableImageView placeholderImage;

  private ItemKaroFilmsRecyclerBinding(ConstraintLayout rootView,
      TextView karoItemDescription, TextView karoItemGenres,
      ShapeableImageView karoItemImage, ConstraintLayout karoItemLayout,
      ConstraintLayout karoItemPlaceholderLayout,
      AppCompatImageView karoItemShareButton, TextView karoItemTitle,
      AppCompatImageView karoPlaceholderImage,
      ShapeableImageView placeholderImage) {
    this.rootView = rootView;
    this.karoItemDescription = karoItemDescription;
    this.karoItemGenres = karoItemGenres;
    this.karoItemImage = karoItemImage;
    this.karoItemLayout = karoItemLayout;
    this.karoItemPlaceholderLayout = karoItemPlaceholderLayout;
    this.karoItemShareButton = karoItemShareButton;
    this.karoItemTitle = karoItemTitle;
    this.karoPlaceholderImage = karoPlaceholderImage;
    this.placeholderImage = placeholderImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing the parent with attachToParent false lets the root get layout params suited to that
   * parent while leaving attachment to the caller. A RecyclerView adapter needs exactly this when
   * it creates item views.
   */
  public static ItemKaroFilmsRecyclerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_karo_films_recycler, parent, false);
    // Attaching happens before bind, so if bind then throws, the view has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemKaroFilmsRecyclerBinding bind(View rootView) {
    int id;
    // Lookups follow field order. If only karo_item_share_button is absent, the first five
    // succeed, id then names the share button, and the title and both placeholder images are never
    // searched.
    missingId: {
      id = R.id.karo_item_description;
      TextView karoItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (karoItemDescription == null) {
        break missingId;
      }

      id = R.id.karo_item_genres;
      TextView karoItemGenres = ViewBindings.findChildViewById(rootView, id);
      if (karoItemGenres == null) {
        break missingId;
      }

      id = R.id.karo_item_image;
      ShapeableImageView karoItemImage = ViewBindings.findChildViewById(rootView, id);
      if (karoItemImage == null) {
        break missingId;
      }

      id = R.id.karo_item_layout;
      ConstraintLayout karoItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (karoItemLayout == null) {
        break missingId;
      }

      id = R.id.karo_item_placeholder_layout;
      ConstraintLayout karoItemPlaceholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (karoItemPlaceholderLayout == null) {
        break missingId;
      }

      id = R.id.karo_item_share_button;
      AppCompatImageView karoItemShareButton = ViewBindings.findChildViewById(rootView, id);
      if (karoItemShareButton == null) {
        break missingId;
      }

      id = R.id.karo_item_title;
      TextView karoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (karoItemTitle == null) {
        break missingId;
      }

      id = R.id.karo_placeholder_image;
      AppCompatImageView karoPlaceholderImage = ViewBindings.findChildViewById(rootView, id);
      if (karoPlaceholderImage == null) {
        break missingId;
      }

      id = R.id.placeholder_image;
      ShapeableImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another type fails here with
      // ClassCastException only after all nine children were found.
      return new ItemKaroFilmsRecyclerBinding((ConstraintLayout) rootView, karoItemDescription,
          karoItemGenres, karoItemImage, karoItemLayout, karoItemPlaceholderLayout,
          karoItemShareButton, karoItemTitle, karoPlaceholderImage, placeholderImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
