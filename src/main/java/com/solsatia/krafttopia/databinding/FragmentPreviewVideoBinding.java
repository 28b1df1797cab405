/*
 * Collects the video preview layout's views into typed fields. bind looks up the aspect-ratio
 * card, an inner ConstraintLayout, an overlay frame, the play/pause image, a media3 PlayerView, a
 * progress bar, the seek bar and the current-time and duration labels, then wraps them together
 * with the ConstraintLayout root. inflate builds the tree from R.layout.fragment_preview_video and
 * then delegates to bind. Any absent ID ends the lookups with a NullPointerException naming it.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class FragmentPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the media3 AspectRatioFrameLayout so its aspect-ratio and resize-mode setters can be
   * called without a cast.
   */
  @NonNull
  public final AspectRatioFrameLayout card;

  /**
   * A descendant found by ID, so it is not the same object as the root returned by getRoot, though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameOverlay;

  @NonNull
  public final ImageView imagePlayPause;

  /**
   * Typed as a media3 PlayerView; nothing here attaches a player, so it stays as the layout
   * inflated it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekbarVideo;

  @NonNull
  public final TextView tvCurrentVideoTime;

  @NonNull
  public final TextView tvVideoDuration;

  private FragmentPreviewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectRatioFrameLayout card, @NonNull ConstraintLayout constraintLayout,
      @NonNull FrameLayout frameOverlay, @NonNull ImageView imagePlayPause,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull SeekBar seekbarVideo, @NonNull TextView tvCurrentVideoTime,
      @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.card = card;
    this.constraintLayout = constraintLayout;
    this.frameOverlay = frameOverlay;
    this.imagePlayPause = imagePlayPause;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.seekbarVideo = seekbarVideo;
    this.tvCurrentVideoTime = tvCurrentVideoTime;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout parameters only; addView below attaches the root when
    // attachToParent is true, and a null parent in that case throws there.
    View root = inflater.inflate(R.layout.fragment_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // A failing lookup leaves id at its ID and jumps past the return to the error path.
    missingId: {
      id = R.id.card;
      AspectRatioFrameLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // findChildViewById skips the root, so this only matches a nested view with this ID.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.frame_overlay;
      FrameLayout frameOverlay = ViewBindings.findChildViewById(rootView, id);
      if (frameOverlay == null) {
        break missingId;
      }

      id = R.id.image_play_pause;
      ImageView imagePlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayPause == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Example: if only seekbarVideo is absent, the first six lookups succeed, this seventh
      // returns null, and the message ends in id/seekbarVideo; the two time labels are never
      // checked.
      id = R.id.seekbarVideo;
      SeekBar seekbarVideo = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVideo == null) {
        break missingId;
      }

      id = R.id.tvCurrentVideoTime;
      TextView tvCurrentVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVideoTime == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // The root cast is the last step and throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new FragmentPreviewVideoBinding((ConstraintLayout) rootView, card, constraintLayout,
          frameOverlay, imagePlayPause, playerView, progressBar, seekbarVideo, tvCurrentVideoTime,
          tvVideoDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
