/*
 * Binds the invite screen's views: bind looks up ten required children by id in a fixed order and
 * stops at the first one it can't find, throwing with that id's resource name. When every lookup
 * succeeds, it casts the root to ScrollView and passes it with the ten views to the private
 * constructor. The resulting object only holds these references, and getRoot returns the root.
 */
package com.zalderia.feature.refer.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalderia.feature.refer.R;

/**
 * Binding for R.layout.fragment_invite: the invite button and, for each referral level (the user,
 * friends, others), the people, value and operation counts.
 */
public final class FragmentInviteBinding implements ViewBinding {
  /**
   * The root handed to bind, kept as a ScrollView; getRoot returns this same object.
   */
  @NonNull
  private final ScrollView rootView;
  @NonNull
  public final MaterialButton inviteButton;
  @NonNull
  public final TextView userHumanCount;
  @NonNull
  public final TextView userValue;
  @NonNull
  public final TextView userOperationCount;
  @NonNull
  public final TextView friendsHumanCount;
  @NonNull
  public final TextView friendsValue;
  @NonNull
  public final TextView friendsOperationCount;
  @NonNull
  public final TextView otherHumanCount;
  @NonNull
  public final TextView otherValue;
  @NonNull
  public final TextView otherOperationCount;

  /**
   * Private, so bind is the only way to get an instance, and it supplies a found view for every
   * field.
   */
  private FragmentInviteBinding(@NonNull ScrollView rootView, @NonNull MaterialButton inviteButton,
      @NonNull TextView userHumanCount, @NonNull TextView userValue,
      @NonNull TextView userOperationCount, @NonNull TextView friendsHumanCount,
      @NonNull TextView friendsValue, @NonNull TextView friendsOperationCount,
      @NonNull TextView otherHumanCount, @NonNull TextView otherValue,
      @NonNull TextView otherOperationCount) {
    this.rootView = rootView;
    this.inviteButton = inviteButton;
    this.userHumanCount = userHumanCount;
    this.userValue = userValue;
    this.userOperationCount = userOperationCount;
    this.friendsHumanCount = friendsHumanCount;
    this.friendsValue = friendsValue;
    this.friendsOperationCount = friendsOperationCount;
    this.otherHumanCount = otherHumanCount;
    this.otherValue = otherValue;
    this.otherOperationCount = otherOperationCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // A lookup that returns null breaks out of this block; only when all ten succeed does the
    // return inside it run.
    missingId: {
      id = R.id.invite_button;
      // findChildViewById returns null when no view under rootView carries this id.
      MaterialButton inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.user_human_count;
      TextView userHumanCount = ViewBindings.findChildViewById(rootView, id);
      if (userHumanCount == null) {
        break missingId;
      }

      id = R.id.user_value;
      TextView userValue = ViewBindings.findChildViewById(rootView, id);
      if (userValue == null) {
        break missingId;
      }

      id = R.id.user_operation_count;
      TextView userOperationCount = ViewBindings.findChildViewById(rootView, id);
      if (userOperationCount == null) {
        break missingId;
      }

      id = R.id.friends_human_count;
      TextView friendsHumanCount = ViewBindings.findChildViewById(rootView, id);
      if (friendsHumanCount == null) {
        break missingId;
      }

      id = R.id.friends_value;
      TextView friendsValue = ViewBindings.findChildViewById(rootView, id);
      if (friendsValue == null) {
        break missingId;
      }

      id = R.id.friends_operation_count;
      TextView friendsOperationCount = ViewBindings.findChildViewById(rootView, id);
      if (friendsOperationCount == null) {
        break missingId;
      }

      id = R.id.other_human_count;
      TextView otherHumanCount = ViewBindings.findChildViewById(rootView, id);
      if (otherHumanCount == null) {
        break missingId;
      }

      id = R.id.other_value;
      TextView otherValue = ViewBindings.findChildViewById(rootView, id);
      if (otherValue == null) {
        break missingId;
      }

      id = R.id.other_operation_count;
      TextView otherOperationCount = ViewBindings.findChildViewById(rootView, id);
      if (otherOperationCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that isn't a ScrollView.
      return new FragmentInviteBinding((ScrollView) rootView, inviteButton, userHumanCount,
          userValue, userOperationCount, friendsHumanCount, friendsValue, friendsOperationCount,
          otherHumanCount, otherValue, otherOperationCount);
    }
    // Reached only after a break; getResourceName turns the failed id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without, say, other_value fails here at bind time instead of later, on first use of
    // that field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
