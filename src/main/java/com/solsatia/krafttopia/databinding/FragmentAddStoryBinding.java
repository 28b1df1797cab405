/*
 * Binds the add-story layout to its root LinearLayout and seven child views, one of them a nested
 * LinearLayout. The inflate methods build the tree from R.layout.fragment_add_story and hand its
 * root to bind. bind checks each required ID in declaration order, throws a NullPointerException
 * naming the first one missing, and otherwise passes every view to the private constructor.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentAddStoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar actionBar;

    @NonNull
    public final MaterialButton addComment;

    /**
     * A nested LinearLayout found by ID, separate from the root held in rootView that getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout addStoryLayout;

    @NonNull
    public final MaterialButton btnShare;

    @NonNull
    public final EditText description;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imageBlur;

    private FragmentAddStoryBinding(@NonNull LinearLayout rootView,
        @NonNull MaterialToolbar actionBar, @NonNull MaterialButton addComment,
        @NonNull LinearLayout addStoryLayout, @NonNull MaterialButton btnShare,
        @NonNull EditText description, @NonNull ImageView image, @NonNull ImageView imageBlur) {
      this.rootView = rootView;
      this.actionBar = actionBar;
      this.addComment = addComment;
      this.addStoryLayout = addStoryLayout;
      this.btnShare = btnShare;
      this.description = description;
      this.image = image;
      this.imageBlur = imageBlur;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * Produces a detached tree with no parent layout params; the caller attaches getRoot() itself.
     */
    @NonNull
    public static FragmentAddStoryBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddStoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with parent but false gives the root parent-based layout params while keeping
      // bind's input as the layout root; a true attachToParent with a null parent throws at
      // addView.
      View root = inflater.inflate(R.layout.fragment_add_story, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentAddStoryBinding bind(@NonNull View rootView) {
      // Breaks out at the first missing view; its ID is reported below.
      int id;
      // A failed lookup breaks out with id left at the ID being sought; for example, if image is
      // found but imageBlur is not, the message names imageBlur.
      missingId: {
        id = R.id.action_bar;
        MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
        if (actionBar == null) {
          break missingId;
        }

        id = R.id.addComment;
        MaterialButton addComment = ViewBindings.findChildViewById(rootView, id);
        if (addComment == null) {
          break missingId;
        }

        id = R.id.addStoryLayout;
        LinearLayout addStoryLayout = ViewBindings.findChildViewById(rootView, id);
        if (addStoryLayout == null) {
          break missingId;
        }

        id = R.id.btn_share;
        MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
        if (btnShare == null) {
          break missingId;
        }

        id = R.id.description;
        EditText description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
          break missingId;
        }

        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
          break missingId;
        }

        id = R.id.imageBlur;
        ImageView imageBlur = ViewBindings.findChildViewById(rootView, id);
        if (imageBlur == null) {
          break missingId;
        }

        // All seven lookups succeeded at this point; the cast requires the layout root to be a
        // LinearLayout and throws ClassCastException otherwise.
        return new FragmentAddStoryBinding((LinearLayout) rootView, actionBar, addComment,
            addStoryLayout, btnShare, description, image, imageBlur);
      }
      // getResourceName turns the failing numeric ID into a readable name for the exception
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
