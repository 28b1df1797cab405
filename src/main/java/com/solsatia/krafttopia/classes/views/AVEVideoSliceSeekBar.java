/*
 * Draws a bar with two thumb bitmaps around a selected range and maps thumb pixel positions to
 * values on a 0 to maxValue scale. Geometry that depends on the view's size is computed in init(),
 * which runs on every window focus change and whenever a thumb bitmap is replaced. Touch drags and
 * the progress setters move thumbs in pixels, then pass through notifySeekBarValueChanged(). That
 * method clamps the thumbs, applies the MIN_GAP_MS to MAX_GAP_MS gap, redraws and reports values
 * to the listener. A separate marker shows the playback position without changing the range.
 */
package com.solsatia.krafttopia.classes.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;

/**
 * Seek bar with two draggable thumbs that select a slice of a video,
 * plus an optional marker for the current playback position.
 */
public class AVEVideoSliceSeekBar extends AppCompatImageView {

    /**
     * The gap limits are converted through calculateCoords, so they mean milliseconds only when
     * maxValue is a duration in milliseconds.
     */
    private final static int MIN_GAP_MS = 5 * 1000;

    private final static int MAX_GAP_MS = 30 * 1000;

    /**
     * Drag state: the finger moves whichever thumb is selected, and NON means no thumb moves.
     */
    private final static int SELECT_THUMB_NON = 0;

    private final static int SELECT_THUMB_LEFT = 1;

    private final static int SELECT_THUMB_RIGHT = 2;

    /**
     * Left thumb image. Its width and height also set the hit area, the drawing offset and the
     * vertical position of both thumbs.
     */
    private Bitmap thumbSlice = ImagesUtil.getBitmapFromDrawable(getContext(), R.drawable.icon_thumb_left, false);

    /**
     * Right thumb image. It is only drawn and its size is never measured.
     */
    private Bitmap thumbSlicer = ImagesUtil.getBitmapFromDrawable(getContext(), R.drawable.ic_thumb_right, false);

    private Bitmap thumbCurrentVideoPosition = ImagesUtil.getBitmapFromDrawable(getContext(), R.drawable.ic_vertical_line_trim2, true);

    /**
     * Only videoPlayingProgress sets the X value; init centres Y vertically.
     */
    private int thumbCurrentVideoPositionX, thumbCurrentVideoPositionY;

    private int thumbSliceY;

    /**
     * Thumb centre positions in pixels, kept between thumbPadding and width minus thumbPadding by
     * notifySeekBarValueChanged.
     */
    private int thumbSliceRightX, thumbSliceLeftX, thumbPadding;

    private int selectedThumb;

    /**
     * Slider values refreshed only by calculateThumbValue and returned by getLeftProgress and
     * getRightProgress.
     */
    private int thumbSliceLeftValue, thumbSliceRightValue;

    private int thumbSliceHalfWidth, thumbCurrentVideoPositionHalfWidth;

    // Progress color of seek bar.
    private int progressColor;

    // Secondary progress color of seek bar,
    // used to render slice bar range in seek bar.
    private int secondaryProgressColor;

    // Half of the progress height
    private int progressHalfHeight;

    // Progress top and bottom
    private int progressTop, progressBottom;

    // Max value of slice bar, in fact, it should be set to video duration
    private int maxValue;

    // If minimum interval of start time and end time
    // of slice bar is too small, you can set a value for it
    // default value is 15
    private int progressMinDiff;

    private int progressMinDiffPixels;

    // Slice bar can't be selected if it's blocked
    private boolean blocked;

    // Use to display video playing status
    private boolean isVideoStatusDisplay;

    private SeekBarChangeListener scl;

    /**
     * This paint is shared by all bar rectangles and recoloured before each one is drawn.
     */
    private Paint paint = new Paint();

    private Paint paintThumb = new Paint();

    public AVEVideoSliceSeekBar(Context context) {
        super(context);
    }

    public AVEVideoSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AVEVideoSliceSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (!isInEditMode()) {
            // isInEditMode skips init in the layout preview.
            init();
        }
    }

    private void init() {

        // If the thumb image is taller than the view, the layout height is raised to fit it.
        if (thumbSlice.getHeight() > getHeight()) {
            getLayoutParams().height = thumbSlice.getHeight();
        }
        thumbSliceY = getHeight() / 2 - thumbSlice.getHeight() / 2;
        thumbCurrentVideoPositionY = getHeight() / 2 - thumbCurrentVideoPosition.getHeight() / 2;
        thumbSliceHalfWidth = thumbSlice.getWidth() / 2;
        thumbCurrentVideoPositionHalfWidth = thumbCurrentVideoPosition.getWidth() / 2;
        // Thumbs reset to the two ends only while either one is still at 0, so later focus changes
        // keep the user's selection.
        if (thumbSliceLeftX == 0 || thumbSliceRightX == 0) {
            thumbSliceLeftX = thumbPadding;
            thumbSliceRightX = getWidth() - thumbPadding;
        }

        progressMinDiffPixels = calculateCoords(progressMinDiff) - thumbPadding * 2;
        // The bar is centred vertically, with progressHalfHeight above and below the middle.
        progressTop = getHeight() / 2 - progressHalfHeight;
        progressBottom = getHeight() / 2 + progressHalfHeight;
        invalidate();
    }

    public void setSeekBarChangeListener(SeekBarChangeListener scl) {
        this.scl = scl;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(progressColor);
        // The two areas outside the selection use progressColor, and the area between the thumbs
        // uses secondaryProgressColor.
        canvas.drawRect(new Rect(0, progressTop, thumbSliceLeftX + thumbPadding, progressBottom), paint);
        canvas.drawRect(new Rect(thumbSliceRightX, progressTop, getWidth(), progressBottom), paint);

        paint.setColor(secondaryProgressColor);
        canvas.drawRect(new Rect(thumbSliceLeftX, progressTop, thumbSliceRightX + thumbPadding, progressBottom), paint);

        // A blocked slice hides both thumbs, and onTouchEvent ignores touches on them too.
        if (!blocked) {
            canvas.drawBitmap(thumbSlice, thumbSliceLeftX - thumbSliceHalfWidth, thumbSliceY, paintThumb);
            canvas.drawBitmap(thumbSlicer, thumbSliceRightX - thumbSliceHalfWidth, thumbSliceY, paintThumb);
        }
        if (isVideoStatusDisplay) {
            canvas.drawBitmap(thumbCurrentVideoPosition, thumbCurrentVideoPositionX - thumbCurrentVideoPositionHalfWidth, thumbCurrentVideoPositionY, paintThumb);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!blocked) {
            int x = (int) event.getX();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // A touch on or left of the left thumb picks it, and a touch on or right of
                    // the right thumb picks that one. Between them the nearer edge wins: with left
                    // 100, right 500, half width 20 and x 200, ld is 80 and rd is 280, so the left
                    // thumb is chosen. Equal distances keep the previous selection.
                    if (x >= thumbSliceLeftX - thumbSliceHalfWidth && x <= thumbSliceLeftX + thumbSliceHalfWidth || x < thumbSliceLeftX - thumbSliceHalfWidth) {
                        selectedThumb = SELECT_THUMB_LEFT;
                    } else if (x >= thumbSliceRightX - thumbSliceHalfWidth && x <= thumbSliceRightX + thumbSliceHalfWidth || x > thumbSliceRightX + thumbSliceHalfWidth) {
                        selectedThumb = SELECT_THUMB_RIGHT;
                    } else {
                        int ld = x - thumbSliceLeftX - thumbSliceHalfWidth;
                        int rd = thumbSliceRightX - thumbSliceHalfWidth - x;
                        if (ld < rd) {
                            selectedThumb = SELECT_THUMB_LEFT;
                        } else if (ld > rd) {
                            selectedThumb = SELECT_THUMB_RIGHT;
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // Lifting the finger releases the thumb, so later moves do nothing until the
                    // next down event.
                    selectedThumb = SELECT_THUMB_NON;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // Dragging a thumb into the other one's hit area drops the selection, so the
                    // thumbs cannot cross.
                    if (x <= thumbSliceLeftX + thumbSliceHalfWidth && selectedThumb == SELECT_THUMB_RIGHT || x >= thumbSliceRightX - thumbSliceHalfWidth && selectedThumb == SELECT_THUMB_LEFT) {
                        selectedThumb = SELECT_THUMB_NON;
                    }
                    if (selectedThumb == SELECT_THUMB_LEFT) {
                        thumbSliceLeftX = x;
                        // The other thumb is pushed to keep the gap between MIN_GAP_MS and
                        // MAX_GAP_MS. The limit includes the padding offset: with width 1000,
                        // padding 10 and maxValue 60000, calculateCoords(30000) = 10 + 490 = 500
                        // px.
                        if (thumbSliceRightX - x > calculateCoords(MAX_GAP_MS)) {
                            thumbSliceRightX = thumbSliceLeftX + calculateCoords(MAX_GAP_MS);
                        } else if (thumbSliceRightX - thumbSliceLeftX < calculateCoords(MIN_GAP_MS)) {
                            thumbSliceRightX = thumbSliceLeftX + calculateCoords(MIN_GAP_MS);
                        }
                    } else if (selectedThumb == SELECT_THUMB_RIGHT) {
                        thumbSliceRightX = x;
                        if (x - thumbSliceLeftX > calculateCoords(MAX_GAP_MS)) {
                            thumbSliceLeftX = thumbSliceRightX - calculateCoords(MAX_GAP_MS);
                        } else if (thumbSliceRightX - thumbSliceLeftX < calculateCoords(MIN_GAP_MS)) {
                            thumbSliceLeftX = thumbSliceRightX - calculateCoords(MIN_GAP_MS);
                        }
                    }

                    break;
                }
            }
            // This runs after every action, including down and up, so even a tap clamps the thumbs
            // and notifies the listener.
            notifySeekBarValueChanged();
        }
        // All events are consumed, even while blocked, so touches never reach views underneath.
        return true;
    }

    /**
     * Clamps both thumbs into [thumbPadding, width - thumbPadding] and then reapplies the gap
     * limits. The gap step runs after the clamping and moves the left thumb back when the right
     * one would pass the end of the bar.
     */
    private void notifySeekBarValueChanged() {
        if (thumbSliceLeftX < thumbPadding) {
            thumbSliceLeftX = thumbPadding;
        }
        if (thumbSliceRightX < thumbPadding) {
            thumbSliceRightX = thumbPadding;
        }
        if (thumbSliceLeftX > (getWidth() - thumbPadding)) {
            thumbSliceLeftX = getWidth() - thumbPadding;
        }
        if (thumbSliceRightX > (getWidth() - thumbPadding)) {
            thumbSliceRightX = getWidth() - thumbPadding;
        }
        // Example with width 1000, padding 10 and maxValue 60000: the minimum gap is
        // calculateCoords(5000) = 91. With left at 950 and right clamped to 990, right stays at
        // min(1041, 990) = 990 and left moves to max(10, min(950, 899)) = 899.
        if (thumbSliceRightX - thumbSliceLeftX > calculateCoords(MAX_GAP_MS)) {
            thumbSliceRightX = thumbSliceLeftX + calculateCoords(MAX_GAP_MS);
        } else if (thumbSliceRightX - thumbSliceLeftX < calculateCoords(MIN_GAP_MS)) {
            thumbSliceRightX = Math.min(thumbSliceLeftX + calculateCoords(MIN_GAP_MS), getWidth() - thumbPadding);
            thumbSliceLeftX = Math.max(thumbPadding, Math.min(thumbSliceLeftX, thumbSliceRightX - calculateCoords(MIN_GAP_MS)));
        }
        invalidate();
        // Values are recomputed only when a listener is set; without one the getters and the
        // progress setters' comparisons use stale values.
        if (scl != null) {
            calculateThumbValue();
            scl.SeekBarValueChanged(thumbSliceLeftValue, thumbSliceRightValue);
        }
    }

    private void calculateThumbValue() {
        // Converts pixels to a value in integer arithmetic. Example: width 1000, padding 10,
        // maxValue 60000, x 500 gives 60000 * 490 / 980 = 30000. The product is computed as a
        // long so it does not overflow.
        thumbSliceLeftValue = (int) ((long) maxValue * (thumbSliceLeftX - thumbPadding) / (getWidth() - thumbPadding * 2));
        thumbSliceRightValue = (int) ((long) maxValue * (thumbSliceRightX - thumbPadding) / (getWidth() - thumbPadding * 2));
    }

    private int calculateCoords(int index) {
        // Computed in floating point and truncated. With width 1000, padding 10 and maxValue
        // 60000, index 5000 gives 10 + 81 = 91.
        return thumbPadding + (int) ((getWidth() - thumbPadding * 2.0) / maxValue * index);
    }

    public void setLeftProgress(int thumbSliceLeftValue) {
        // The left thumb moves only if the new value stays more than progressMinDiff below the
        // cached right value. Otherwise the call just re-clamps and re-notifies.
        if (thumbSliceLeftValue < this.thumbSliceRightValue - progressMinDiff) {
            this.thumbSliceLeftX = calculateCoords(thumbSliceLeftValue);
        }
        notifySeekBarValueChanged();
    }

    public void setRightProgress(int thumbSliceRightValue) {
        // The right thumb moves only if the new value is more than progressMinDiff above the
        // cached left value.
        if (thumbSliceRightValue > this.thumbSliceLeftValue + progressMinDiff) {
            this.thumbSliceRightX = calculateCoords(thumbSliceRightValue);
        }
        notifySeekBarValueChanged();
    }

    public int getSelectedThumb() {
        return selectedThumb;
    }

    public int getLeftProgress() {
        return thumbSliceLeftValue;
    }

    public int getRightProgress() {
        return thumbSliceRightValue;
    }

    public void setProgress(int thumbSliceLeftValue, int thumbSliceRightValue) {
        // Both thumbs move together only when the requested range is wider than progressMinDiff,
        // so there is no partial update.
        if (thumbSliceRightValue - thumbSliceLeftValue > progressMinDiff) {
            this.thumbSliceLeftX = calculateCoords(thumbSliceLeftValue);
            this.thumbSliceRightX = calculateCoords(thumbSliceRightValue);
        }
        notifySeekBarValueChanged();
    }

    public void videoPlayingProgress(int thumbCurrentVideoPositionValue) {
        this.isVideoStatusDisplay = true;
        // The marker position is not clamped, so values outside 0 to maxValue place it past the
        // ends of the bar.
        this.thumbCurrentVideoPositionX = calculateCoords(thumbCurrentVideoPositionValue);
        invalidate();
    }

    public void removeVideoStatusThumb() {
        this.isVideoStatusDisplay = false;
        invalidate();
    }

    public void setSliceBlocked(boolean blocked) {
        this.blocked = blocked;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        // Nothing is redrawn or recomputed here, so set this before positioning thumbs or the
        // marker, because every later conversion uses it.
        this.maxValue = maxValue;
    }

    public void setProgressMinDiff(int progressMinDiff) {
        this.progressMinDiff = progressMinDiff;
        progressMinDiffPixels = calculateCoords(progressMinDiff);
    }

    public void setProgressHeight(int progressHalfHeight) {
        // The argument is the full bar height and is stored halved. progressTop and progressBottom
        // change only at the next init, so this redraw alone does not resize the bar.
        this.progressHalfHeight = progressHalfHeight / 2;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setSecondaryProgressColor(int secondaryProgressColor) {
        this.secondaryProgressColor = secondaryProgressColor;
        invalidate();
    }

    public void setThumbSlice(Bitmap thumbSlice) {
        // Only the left image is replaced, but init recomputes the hit-area width and vertical
        // placement that both thumbs use.
        this.thumbSlice = thumbSlice;
        init();
    }

    public void setThumbCurrentVideoPosition(Bitmap thumbCurrentVideoPosition) {
        this.thumbCurrentVideoPosition = thumbCurrentVideoPosition;
        init();
    }


    public void setThumbPadding(int thumbPadding) {
        // Thumb positions are not moved here; the next notifySeekBarValueChanged clamps them to
        // the new padding.
        this.thumbPadding = thumbPadding;
        invalidate();
    }

    public interface SeekBarChangeListener {
        // range [0, maxValue]
        void SeekBarValueChanged(int thumbSliceLeftValue, int thumbSliceRightValue);
    }

    {
        // Instance initializer: it runs after the superclass constructor and the field
        // initializers above, for each of the three constructors, so these defaults hold until the
        // setters change them.
        progressColor = ContextCompat.getColor(getContext(), R.color.transparent);
        secondaryProgressColor = getResources().getColor(R.color.transparent);
        progressHalfHeight = 100;
        thumbPadding = getResources().getDimensionPixelOffset(R.dimen._4sdp);
        maxValue = 100;
        progressMinDiff = 15;
    }

}
