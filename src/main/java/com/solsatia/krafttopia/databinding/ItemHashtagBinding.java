/*
 * Wraps the inflated item_hashtag layout, rooted at a ConstraintLayout, and exposes five children:
 * two cards, an EditText, an ImageView and a TextView. inflate creates the root and passes it to
 * bind. bind resolves the ids in order and either returns an instance with every field set or
 * throws a NullPointerException naming the first missing id. The binding only holds references; it
 * sets no listeners or content.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemHashtagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardAddHashtag;

  @NonNull
  public final MaterialCardView cardViewHashtag;

  @NonNull
  public final EditText etAddHashtag;

  @NonNull
  public final ImageView ivRemoveView;

  @NonNull
  public final TextView tvHashtagName;

  /**
   * Only bind reaches this constructor, after confirming all five views exist.
   */
  private ItemHashtagBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardAddHashtag, @NonNull MaterialCardView cardViewHashtag,
      @NonNull EditText etAddHashtag, @NonNull ImageView ivRemoveView,
      @NonNull TextView tvHashtagName) {
    this.rootView = rootView;
    this.cardAddHashtag = cardAddHashtag;
    this.cardViewHashtag = cardViewHashtag;
    this.etAddHashtag = etAddHashtag;
    this.ivRemoveView = ivRemoveView;
    this.tvHashtagName = tvHashtagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hashtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHashtagBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw after the block, with id still set to the missing
    // view's id.
    missingId: {
      id = R.id.card_add_hashtag;
      MaterialCardView cardAddHashtag = ViewBindings.findChildViewById(rootView, id);
      if (cardAddHashtag == null) {
        break missingId;
      }

      id = R.id.card_view_hashtag;
      MaterialCardView cardViewHashtag = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHashtag == null) {
        break missingId;
      }

      id = R.id.et_add_hashtag;
      EditText etAddHashtag = ViewBindings.findChildViewById(rootView, id);
      if (etAddHashtag == null) {
        break missingId;
      }

      // Unlike the other ids in this file, this lookup uses the camelCase R.id.ivRemoveView, so
      // the layout must declare exactly that id.
      id = R.id.ivRemoveView;
      ImageView ivRemoveView = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveView == null) {
        break missingId;
      }

      id = R.id.tv_hashtag_name;
      TextView tvHashtagName = ViewBindings.findChildViewById(rootView, id);
      if (tvHashtagName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast fails with a ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemHashtagBinding((ConstraintLayout) rootView, cardAddHashtag, cardViewHashtag,
          etAddHashtag, ivRemoveView, tvHashtagName);
    }
    // Example message: "Missing required view with ID:
    // com.solsatia.krafttopia:id/tv_hashtag_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
