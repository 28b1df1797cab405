/*
 * Gives typed references to one LinearLayout, one RecyclerView and thirteen TextViews from the
 * fragment_shop_about layout, whose root is a NestedScrollView. inflate creates the tree and
 * forwards its root to bind. bind searches for the fifteen children by id in a fixed order and
 * builds the binding only when all are found; otherwise it throws an exception carrying the
 * resource name of the first missing id. An instance holds only these references and the root,
 * which getRoot returns.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class FragmentShopAboutBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns that type and bind must receive one; unlike the
   * public fields, the root is never looked up by id.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llBranchesHolder;

  @NonNull
  public final RecyclerView rvBranches;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvBranchesHolder;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFacebookName;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvInstagramName;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTwitterName;

  @NonNull
  public final TextView tvWebsiteName;

  @NonNull
  public final TextView tvWhatsappName;

  /**
   * Only bind calls this, after all fifteen lookups succeed, so callers cannot obtain a binding
   * with a null view; the values are stored as passed.
   */
  private FragmentShopAboutBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llBranchesHolder, @NonNull RecyclerView rvBranches,
      @NonNull TextView tvBio, @NonNull TextView tvBranchesHolder, @NonNull TextView tvCategory,
      @NonNull TextView tvDescription, @NonNull TextView tvEmail,
      @NonNull TextView tvFacebookName, @NonNull TextView tvFollowing,
      @NonNull TextView tvInstagramName, @NonNull TextView tvLink, @NonNull TextView tvPhone,
      @NonNull TextView tvTwitterName, @NonNull TextView tvWebsiteName,
      @NonNull TextView tvWhatsappName) {
    this.rootView = rootView;
    this.llBranchesHolder = llBranchesHolder;
    this.rvBranches = rvBranches;
    this.tvBio = tvBio;
    this.tvBranchesHolder = tvBranchesHolder;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvEmail = tvEmail;
    this.tvFacebookName = tvFacebookName;
    this.tvFollowing = tvFollowing;
    this.tvInstagramName = tvInstagramName;
    this.tvLink = tvLink;
    this.tvPhone = tvPhone;
    this.tvTwitterName = tvTwitterName;
    this.tvWebsiteName = tvWebsiteName;
    this.tvWhatsappName = tvWhatsappName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is neither attached nor given layout params
   * from a parent.
   */
  @NonNull
  public static FragmentShopAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when the caller wants attaching. The parent still supplies layout
    // params, and the call returns the inflated root itself rather than the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.fragment_shop_about, parent, false);
    // A true attachToParent needs a non-null parent; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById call searches under rootView but not rootView itself, and a found view
   * whose class differs from the declared type fails with ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentShopAboutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The order decides the error. If ll_branches_holder is present but rv_branches and tv_bio
      // are both absent, the block exits at rv_branches, so only that id is reported and tv_bio is
      // never searched.
      id = R.id.ll_branches_holder;
      LinearLayout llBranchesHolder = ViewBindings.findChildViewById(rootView, id);
      if (llBranchesHolder == null) {
        break missingId;
      }

      id = R.id.rv_branches;
      RecyclerView rvBranches = ViewBindings.findChildViewById(rootView, id);
      if (rvBranches == null) {
        break missingId;
      }

      id = R.id.tv_bio;
      TextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tv_branches_holder;
      TextView tvBranchesHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchesHolder == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_facebook_name;
      TextView tvFacebookName = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookName == null) {
        break missingId;
      }

      id = R.id.tv_following;
      TextView tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tv_instagram_name;
      TextView tvInstagramName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagramName == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_twitter_name;
      TextView tvTwitterName = ViewBindings.findChildViewById(rootView, id);
      if (tvTwitterName == null) {
        break missingId;
      }

      id = R.id.tv_website_name;
      TextView tvWebsiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteName == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp_name;
      TextView tvWhatsappName = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsappName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast requires rootView to be a
      // NestedScrollView.
      return new FragmentShopAboutBinding((NestedScrollView) rootView, llBranchesHolder,
          rvBranches, tvBio, tvBranchesHolder, tvCategory, tvDescription, tvEmail, tvFacebookName,
          tvFollowing, tvInstagramName, tvLink, tvPhone, tvTwitterName, tvWebsiteName,
          tvWhatsappName);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the non-null contract of bind, so a partial binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
