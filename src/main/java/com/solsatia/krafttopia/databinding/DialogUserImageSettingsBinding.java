/*
 * Gives typed access to the views of the dialog_user_image_settings layout: four TextViews and
 * three views held only as plain View. The inflate overloads build the tree and hand its root to
 * bind, which looks up all seven ids in a fixed order. If every one is found, bind returns an
 * immutable instance around the FrameLayout root; the first id not found ends in a
 * NullPointerException naming it.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class DialogUserImageSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvChangeProfilePicture;

  @NonNull
  public final TextView tvDeleteProfilePicture;

  @NonNull
  public final TextView tvSeeProfilePicture;

  @NonNull
  public final TextView tvViewStory;

  /**
   * Typed as View, so callers get only View methods here without a cast, and bind accepts any view
   * type carrying this id.
   */
  @NonNull
  public final View viewMessage;

  @NonNull
  public final View viewNotifications;

  @NonNull
  public final View viewUnfollow;

  /**
   * Takes the seven views in the order bind finds them; since the constructor is private, each
   * argument has already passed a null check.
   */
  private DialogUserImageSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvChangeProfilePicture, @NonNull TextView tvDeleteProfilePicture,
      @NonNull TextView tvSeeProfilePicture, @NonNull TextView tvViewStory,
      @NonNull View viewMessage, @NonNull View viewNotifications, @NonNull View viewUnfollow) {
    this.rootView = rootView;
    this.tvChangeProfilePicture = tvChangeProfilePicture;
    this.tvDeleteProfilePicture = tvDeleteProfilePicture;
    this.tvSeeProfilePicture = tvSeeProfilePicture;
    this.tvViewStory = tvViewStory;
    this.viewMessage = viewMessage;
    this.viewNotifications = viewNotifications;
    this.viewUnfollow = viewUnfollow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserImageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserImageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent serving only as the source of layout parameters; attaching,
    // when asked, follows as a separate addView.
    View root = inflater.inflate(R.layout.dialog_user_image_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserImageSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from tv_change_profile_picture to view_unfollow, and each failure breaks out
      // with id still set to that lookup's id.
      id = R.id.tv_change_profile_picture;
      TextView tvChangeProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeProfilePicture == null) {
        break missingId;
      }

      id = R.id.tv_delete_profile_picture;
      TextView tvDeleteProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteProfilePicture == null) {
        break missingId;
      }

      id = R.id.tv_see_profile_picture;
      TextView tvSeeProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeProfilePicture == null) {
        break missingId;
      }

      id = R.id.tv_view_story;
      TextView tvViewStory = ViewBindings.findChildViewById(rootView, id);
      if (tvViewStory == null) {
        break missingId;
      }

      id = R.id.view_message;
      // A plain View lookup, so only the presence of the id is checked, not the class of the view.
      View viewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      id = R.id.view_notifications;
      View viewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (viewNotifications == null) {
        break missingId;
      }

      id = R.id.view_unfollow;
      View viewUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (viewUnfollow == null) {
        break missingId;
      }

      // The cast to FrameLayout comes after all seven checks, so a wrong root type surfaces as
      // ClassCastException, not as a missing id.
      return new DialogUserImageSettingsBinding((FrameLayout) rootView, tvChangeProfilePicture,
          tvDeleteProfilePicture, tvSeeProfilePicture, tvViewStory, viewMessage, viewNotifications,
          viewUnfollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
