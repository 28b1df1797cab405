/*
 * Holds typed references to the views of the trim layout, so a fragment can reach them without
 * repeated lookups. A caller gets an instance in one of two ways. It can call inflate, which
 * inflates R.layout.fragment_trim_kraft, optionally attaches it to a parent and then calls bind.
 * Or it can call bind directly on a view tree that was already inflated. bind searches the tree
 * for every required ID, throws a NullPointerException naming the first ID it cannot find, and
 * otherwise passes all the found views to the private constructor. An instance never changes after
 * construction: every field is final, and getRoot returns the layout's ConstraintLayout root.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.views.CrystalRangeSeekbar;
import com.solsatia.krafttopia.classes.views.CrystalSeekbar;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A view binding for a Fragment's layout file.
 */
public final class FragmentTrimKraftBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot. bind fills it by casting the view it was
   * given, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set exactly once by the constructor. bind checks every
   * one for null before that, so callers can use them without null checks for as long as they keep
   * this binding.
   */
  @NonNull
  public final MaterialButton btnAddCover;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * An AspectRatioFrameLayout from the media3 UI library, which sizes its content to match the
   * aspect ratio set on it.
   */
  @NonNull
  public final AspectRatioFrameLayout card;

  /**
   * bind looks up the eight numbered image cards in the order Eight, Five, Four, One, Seven, Six,
   * Three, Two, not in numeric order. This only decides which ID is reported when several are
   * missing.
   */
  @NonNull
  public final MaterialCardView cardImageEight;

  @NonNull
  public final MaterialCardView cardImageFive;

  @NonNull
  public final MaterialCardView cardImageFour;

  @NonNull
  public final MaterialCardView cardImageOne;

  @NonNull
  public final MaterialCardView cardImageSeven;

  @NonNull
  public final MaterialCardView cardImageSix;

  @NonNull
  public final MaterialCardView cardImageThree;

  @NonNull
  public final MaterialCardView cardImageTwo;

  @NonNull
  public final MaterialCardView cardSpeed1x;

  @NonNull
  public final MaterialCardView cardSpeed2x;

  @NonNull
  public final MaterialCardView cardSpeed3x;

  @NonNull
  public final MaterialCardView cardSpeed4x;

  @NonNull
  public final MaterialCardView cardSpeedFactors;

  @NonNull
  public final MaterialCardView cardSpeedNum;

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final FrameLayout frameOverlay;

  @NonNull
  public final FrameLayout frameOverlayLoading;

  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imagePlayPause;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * The media3 PlayerView shows video only after a Player has been set on it with setPlayer;
   * binding it here does not connect any player.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CrystalRangeSeekbar rangeSeekBar;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final CrystalSeekbar seekbarController;

  /**
   * A SpinKitView from the SpinKit library of animated loading indicators.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView txtEndDuration;

  @NonNull
  public final TextView txtProgressPersent;

  @NonNull
  public final TextView txtSpeed1x;

  @NonNull
  public final TextView txtSpeed2x;

  @NonNull
  public final TextView txtSpeed3x;

  @NonNull
  public final TextView txtSpeed4x;

  @NonNull
  public final TextView txtSpeedNum;

  @NonNull
  public final TextView txtStartDuration;

  @NonNull
  public final TextView txtTotalDuration;

  @NonNull
  public final LinearLayout viewImage;

  private FragmentTrimKraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddCover, @NonNull MaterialButton btnNext,
      @NonNull AspectRatioFrameLayout card, @NonNull MaterialCardView cardImageEight,
      @NonNull MaterialCardView cardImageFive, @NonNull MaterialCardView cardImageFour,
      @NonNull MaterialCardView cardImageOne, @NonNull MaterialCardView cardImageSeven,
      @NonNull MaterialCardView cardImageSix, @NonNull MaterialCardView cardImageThree,
      @NonNull MaterialCardView cardImageTwo, @NonNull MaterialCardView cardSpeed1x,
      @NonNull MaterialCardView cardSpeed2x, @NonNull MaterialCardView cardSpeed3x,
      @NonNull MaterialCardView cardSpeed4x, @NonNull MaterialCardView cardSpeedFactors,
      @NonNull MaterialCardView cardSpeedNum, @NonNull FloatingActionButton fabBack,
      @NonNull FrameLayout frameOverlay, @NonNull FrameLayout frameOverlayLoading,
      @NonNull ImageView imageEight, @NonNull ImageView imageFive, @NonNull ImageView imageFour,
      @NonNull ImageView imageOne, @NonNull ImageView imagePlayPause, @NonNull ImageView imageSeven,
      @NonNull ImageView imageSix, @NonNull ImageView imageThree, @NonNull ImageView imageTwo,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull CrystalRangeSeekbar rangeSeekBar, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout3, @NonNull CrystalSeekbar seekbarController,
      @NonNull SpinKitView spinKit, @NonNull TextView txtEndDuration,
      @NonNull TextView txtProgressPersent, @NonNull TextView txtSpeed1x,
      @NonNull TextView txtSpeed2x, @NonNull TextView txtSpeed3x, @NonNull TextView txtSpeed4x,
      @NonNull TextView txtSpeedNum, @NonNull TextView txtStartDuration,
      @NonNull TextView txtTotalDuration, @NonNull LinearLayout viewImage) {
    // Plain assignments with no copying or checks: the binding keeps the very view objects that
    // sit in the inflated tree.
    this.rootView = rootView;
    this.btnAddCover = btnAddCover;
    this.btnNext = btnNext;
    this.card = card;
    this.cardImageEight = cardImageEight;
    this.cardImageFive = cardImageFive;
    this.cardImageFour = cardImageFour;
    this.cardImageOne = cardImageOne;
    this.cardImageSeven = cardImageSeven;
    this.cardImageSix = cardImageSix;
    this.cardImageThree = cardImageThree;
    this.cardImageTwo = cardImageTwo;
    this.cardSpeed1x = cardSpeed1x;
    this.cardSpeed2x = cardSpeed2x;
    this.cardSpeed3x = cardSpeed3x;
    this.cardSpeed4x = cardSpeed4x;
    this.cardSpeedFactors = cardSpeedFactors;
    this.cardSpeedNum = cardSpeedNum;
    this.fabBack = fabBack;
    this.frameOverlay = frameOverlay;
    this.frameOverlayLoading = frameOverlayLoading;
    this.imageEight = imageEight;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imagePlayPause = imagePlayPause;
    this.imageSeven = imageSeven;
    this.imageSix = imageSix;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.rangeSeekBar = rangeSeekBar;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.seekbarController = seekbarController;
    this.spinKit = spinKit;
    this.txtEndDuration = txtEndDuration;
    this.txtProgressPersent = txtProgressPersent;
    this.txtSpeed1x = txtSpeed1x;
    this.txtSpeed2x = txtSpeed2x;
    this.txtSpeed3x = txtSpeed3x;
    this.txtSpeed4x = txtSpeed4x;
    this.txtSpeedNum = txtSpeedNum;
    this.txtStartDuration = txtStartDuration;
    this.txtTotalDuration = txtTotalDuration;
    this.viewImage = viewImage;
  }

  /**
   * Required by ViewBinding. The narrower ConstraintLayout return type lets callers use
   * ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. Without a parent, the root's own layout_ attributes are
   * not turned into LayoutParams, and the caller must attach the view itself.
   */
  @NonNull
  public static FragmentTrimKraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static FragmentTrimKraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching is requested. The parent is still used to build
    // fitting LayoutParams for the root, but LayoutInflater would return the parent instead of the
    // layout root if it attached the view itself. Attaching separately below lets bind receive the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_trim_kraft, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws, the inflated view stays attached to
      // parent.
      parent.addView(root);
    }
    // Lookups run against the freshly inflated root, whether or not it was attached.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as it came from the same layout. rootView
   * must be the ConstraintLayout root, because it is cast at the end. Any view the tree lacks ends
   * the method with an exception instead of a binding.
   */
  @NonNull
  public static FragmentTrimKraftBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: every failed lookup breaks out to the code after it, so one throw serves all
    // IDs. Falling off the end of the block cannot happen, because its last statement returns.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed. It
      // is the only link between the failing step and the error message below, so the assignment
      // and the lookup must stay in this order.
      id = R.id.btn_add_cover;
      // findChildViewById searches the views below rootView for this ID and returns null when none
      // exists. Its generic result is assigned straight to the declared type, so a view of another
      // class at this ID fails here with ClassCastException.
      MaterialButton btnAddCover = ViewBindings.findChildViewById(rootView, id);
      // A null means the tree has no view with this ID. The remaining lookups are skipped, so
      // views further down the list are never checked in that case.
      if (btnAddCover == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.card;
      AspectRatioFrameLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_image_eight;
      MaterialCardView cardImageEight = ViewBindings.findChildViewById(rootView, id);
      if (cardImageEight == null) {
        break missingId;
      }

      id = R.id.card_image_five;
      MaterialCardView cardImageFive = ViewBindings.findChildViewById(rootView, id);
      if (cardImageFive == null) {
        break missingId;
      }

      id = R.id.card_image_four;
      MaterialCardView cardImageFour = ViewBindings.findChildViewById(rootView, id);
      if (cardImageFour == null) {
        break missingId;
      }

      id = R.id.card_image_one;
      MaterialCardView cardImageOne = ViewBindings.findChildViewById(rootView, id);
      if (cardImageOne == null) {
        break missingId;
      }

      id = R.id.card_image_seven;
      MaterialCardView cardImageSeven = ViewBindings.findChildViewById(rootView, id);
      if (cardImageSeven == null) {
        break missingId;
      }

      id = R.id.card_image_six;
      MaterialCardView cardImageSix = ViewBindings.findChildViewById(rootView, id);
      if (cardImageSix == null) {
        break missingId;
      }

      id = R.id.card_image_three;
      MaterialCardView cardImageThree = ViewBindings.findChildViewById(rootView, id);
      if (cardImageThree == null) {
        break missingId;
      }

      id = R.id.card_image_two;
      MaterialCardView cardImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardImageTwo == null) {
        break missingId;
      }

      // The four speed cards are bound here in the order 1x to 4x, followed by the factors and
      // number cards. The matching text views are looked up near the end.
      id = R.id.card_speed_1x;
      MaterialCardView cardSpeed1x = ViewBindings.findChildViewById(rootView, id);
      if (cardSpeed1x == null) {
        break missingId;
      }

      id = R.id.card_speed_2x;
      MaterialCardView cardSpeed2x = ViewBindings.findChildViewById(rootView, id);
      if (cardSpeed2x == null) {
        break missingId;
      }

      id = R.id.card_speed_3x;
      MaterialCardView cardSpeed3x = ViewBindings.findChildViewById(rootView, id);
      if (cardSpeed3x == null) {
        break missingId;
      }

      id = R.id.card_speed_4x;
      MaterialCardView cardSpeed4x = ViewBindings.findChildViewById(rootView, id);
      if (cardSpeed4x == null) {
        break missingId;
      }

      id = R.id.card_speed_factors;
      MaterialCardView cardSpeedFactors = ViewBindings.findChildViewById(rootView, id);
      if (cardSpeedFactors == null) {
        break missingId;
      }

      id = R.id.card_speed_num;
      MaterialCardView cardSpeedNum = ViewBindings.findChildViewById(rootView, id);
      if (cardSpeedNum == null) {
        break missingId;
      }

      id = R.id.fab_back;
      FloatingActionButton fabBack = ViewBindings.findChildViewById(rootView, id);
      if (fabBack == null) {
        break missingId;
      }

      id = R.id.frame_overlay;
      FrameLayout frameOverlay = ViewBindings.findChildViewById(rootView, id);
      if (frameOverlay == null) {
        break missingId;
      }

      id = R.id.frame_overlay_loading;
      FrameLayout frameOverlayLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameOverlayLoading == null) {
        break missingId;
      }

      id = R.id.image_eight;
      ImageView imageEight = ViewBindings.findChildViewById(rootView, id);
      if (imageEight == null) {
        break missingId;
      }

      id = R.id.image_five;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.image_four;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_play_pause;
      ImageView imagePlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayPause == null) {
        break missingId;
      }

      id = R.id.image_seven;
      ImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      id = R.id.image_six;
      ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      // Some IDs, such as playerView, progressBar, linearLayout4 and txtTotalDuration, are
      // camelCase in R.id, while most others are snake_case; the field names are camelCase either
      // way. Renaming an ID in the layout changes which R.id constant a lookup must use.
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

      id = R.id.range_seek_bar;
      CrystalRangeSeekbar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.seekbar_controller;
      // The lookup's result type is the app's CrystalSeekbar class, so the layout must declare
      // that class at this ID. The same holds for CrystalRangeSeekbar above.
      CrystalSeekbar seekbarController = ViewBindings.findChildViewById(rootView, id);
      if (seekbarController == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.txt_end_duration;
      TextView txtEndDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDuration == null) {
        break missingId;
      }

      id = R.id.txt_progress_persent;
      TextView txtProgressPersent = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressPersent == null) {
        break missingId;
      }

      id = R.id.txt_speed_1x;
      TextView txtSpeed1x = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed1x == null) {
        break missingId;
      }

      id = R.id.txt_speed_2x;
      TextView txtSpeed2x = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed2x == null) {
        break missingId;
      }

      id = R.id.txt_speed_3x;
      TextView txtSpeed3x = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed3x == null) {
        break missingId;
      }

      id = R.id.txt_speed_4x;
      TextView txtSpeed4x = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed4x == null) {
        break missingId;
      }

      id = R.id.txt_speed_num;
      TextView txtSpeedNum = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedNum == null) {
        break missingId;
      }

      id = R.id.txt_start_duration;
      TextView txtStartDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDuration == null) {
        break missingId;
      }

      // Last but one lookup. Like every other step, it only assigns id and checks for null, so
      // adding a view to the layout means adding a step of the same form and a matching
      // constructor argument.
      id = R.id.txtTotalDuration;
      TextView txtTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDuration == null) {
        break missingId;
      }

      id = R.id.view_image;
      LinearLayout viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and it runs only
      // after all lookups have passed. Arguments must follow the constructor's parameter order
      // exactly. Many neighbours share a type, so a swap would compile and bind the wrong view,
      // for example txtSpeed2x in place of txtSpeed3x.
      return new FragmentTrimKraftBinding((ConstraintLayout) rootView, btnAddCover, btnNext, card,
          cardImageEight, cardImageFive, cardImageFour, cardImageOne, cardImageSeven, cardImageSix,
          cardImageThree, cardImageTwo, cardSpeed1x, cardSpeed2x, cardSpeed3x, cardSpeed4x,
          cardSpeedFactors, cardSpeedNum, fabBack, frameOverlay, frameOverlayLoading, imageEight,
          imageFive, imageFour, imageOne, imagePlayPause, imageSeven, imageSix, imageThree,
          imageTwo, linearLayout4, linearLayout5, playerView, progressBar, rangeSeekBar,
          relativeLayout2, relativeLayout3, seekbarController, spinKit, txtEndDuration,
          txtProgressPersent, txtSpeed1x, txtSpeed2x, txtSpeed3x, txtSpeed4x, txtSpeedNum,
          txtStartDuration, txtTotalDuration, viewImage);
    }
    // Reached only through a break, with id holding the failing ID. getResourceName turns that
    // number into a readable name of the form package:id/entry, for example ending in id/btn_next
    // when the next button is absent. It throws Resources.NotFoundException if these resources do
    // not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the lookups stop at the first null, only one ID is ever named. If both btn_next and
    // view_image are absent, the message names btn_next alone, and view_image appears only after
    // btn_next has been added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
