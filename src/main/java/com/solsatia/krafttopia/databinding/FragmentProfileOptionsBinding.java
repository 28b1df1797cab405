/*
 * Binds the views of the fragment_profile_options layout to typed fields, so callers reach the
 * toolbar and option rows without repeated lookups. Both inflate overloads end in bind, and bind
 * can also be called directly on a root that was inflated elsewhere. bind resolves each required
 * view beneath the root and only then calls the private constructor. A binding object therefore
 * exists only after every view has been found.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Every field is final, so an instance always points at the view tree it was built from. After the
 * layout is inflated again, create a new binding.
 */
public final class FragmentProfileOptionsBinding implements ViewBinding {
  /**
   * The root that bind was given, cast to LinearLayout. A layout whose top element has another
   * type fails in bind with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final TextView tvActiveSessions;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvOthersProfilesYouVeWatched;

  @NonNull
  public final TextView tvPostsYouVeWatched;

  @NonNull
  public final TextView tvProductsYouVeWatched;

  @NonNull
  public final TextView tvReactions;

  @NonNull
  public final TextView tvSearchHistory;

  @NonNull
  public final TextView tvSecurity;

  /**
   * Takes views that bind has already resolved. Most parameters share the TextView type, so
   * swapping two arguments in bind would still compile but would wire a field to the wrong row.
   */
  private FragmentProfileOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull TextView tvActiveSessions,
      @NonNull TextView tvComments, @NonNull TextView tvOthersProfilesYouVeWatched,
      @NonNull TextView tvPostsYouVeWatched, @NonNull TextView tvProductsYouVeWatched,
      @NonNull TextView tvReactions, @NonNull TextView tvSearchHistory,
      @NonNull TextView tvSecurity) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.tvActiveSessions = tvActiveSessions;
    this.tvComments = tvComments;
    this.tvOthersProfilesYouVeWatched = tvOthersProfilesYouVeWatched;
    this.tvPostsYouVeWatched = tvPostsYouVeWatched;
    this.tvProductsYouVeWatched = tvProductsYouVeWatched;
    this.tvReactions = tvReactions;
    this.tvSearchHistory = tvSearchHistory;
    this.tvSecurity = tvSecurity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_* attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand afterwards. When
    // parent is non-null, it still supplies the layout params. When attachToParent is true, parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_profile_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same way whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileOptionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // A break leaves this labeled block with id still holding the lookup that failed, which the
    // code after the block needs in order to name it.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById is generic. If the view under this ID has an incompatible type, the
      // assignment throws ClassCastException rather than taking the missing-view path.
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.tv_active_sessions;
      TextView tvActiveSessions = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveSessions == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_others_profiles_you_ve_watched;
      TextView tvOthersProfilesYouVeWatched = ViewBindings.findChildViewById(rootView, id);
      if (tvOthersProfilesYouVeWatched == null) {
        break missingId;
      }

      id = R.id.tv_posts_you_ve_watched;
      TextView tvPostsYouVeWatched = ViewBindings.findChildViewById(rootView, id);
      if (tvPostsYouVeWatched == null) {
        break missingId;
      }

      id = R.id.tv_products_you_ve_watched;
      TextView tvProductsYouVeWatched = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsYouVeWatched == null) {
        break missingId;
      }

      id = R.id.tv_reactions;
      TextView tvReactions = ViewBindings.findChildViewById(rootView, id);
      if (tvReactions == null) {
        break missingId;
      }

      id = R.id.tv_search_history;
      TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      id = R.id.tv_security;
      TextView tvSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new FragmentProfileOptionsBinding((LinearLayout) rootView, actionBar,
          tvActiveSessions, tvComments, tvOthersProfilesYouVeWatched, tvPostsYouVeWatched,
          tvProductsYouVeWatched, tvReactions, tvSearchHistory, tvSecurity);
    }
    // Reached only through a break. For example, if tv_comments is absent, action_bar and
    // tv_active_sessions were found and id still holds R.id.tv_comments. The message then ends
    // with that ID's full resource name, and tv_others_profiles_you_ve_watched and the lookups
    // after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
