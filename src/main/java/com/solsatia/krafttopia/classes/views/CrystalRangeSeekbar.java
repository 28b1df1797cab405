package com.solsatia.krafttopia.classes.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solsatia.krafttopia.R;

/**
 * A two-thumb bar that selects a whole-number range between 0 and a maximum, with a least gap
 * between the thumbs; the trim screen picks seconds with it. Setters stage values and apply()
 * shows them. While a thumb is dragged the change listener gets both ends as Long; the final
 * listener gets them when the thumb is let go.
 */
public class CrystalRangeSeekbar extends BaseSeekbar {

    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float gap = 0f;
    private float selectedMin = 0f;
    private float selectedMax = 100f;
    private float pendingMaxValue = 100f;
    private float pendingGap = 0f;
    private float pendingSelectedMax = 100f;

    private static final int NO_THUMB = 0, MIN_THUMB = 1, MAX_THUMB = 2;
    private int pressedThumb = NO_THUMB;

    private OnRangeSeekbarChangeListener onRangeSeekbarChangeListener;
    private OnRangeSeekbarFinalValueListener onRangeSeekbarFinalValueListener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 10);
        rangePaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        rangePaint.setStrokeWidth(trackPaint.getStrokeWidth());
    }

    public CrystalRangeSeekbar setMaxValue(Number maxValue) {
        pendingMaxValue = maxValue.floatValue();
        return this;
    }

    /**
     * Where the end thumb starts.
     */
    public CrystalRangeSeekbar setMaxStartValue(Number maxStartValue) {
        pendingSelectedMax = maxStartValue.floatValue();
        return this;
    }

    /**
     * The least distance kept between the two thumbs.
     */
    public CrystalRangeSeekbar setGap(Number gap) {
        pendingGap = gap.floatValue();
        return this;
    }

    public void apply() {
        maxValue = Math.max(0f, pendingMaxValue);
        gap = Math.max(0f, Math.min(pendingGap, maxValue));
        selectedMax = Math.max(gap, Math.min(pendingSelectedMax, maxValue));
        selectedMin = Math.max(0f, Math.min(selectedMin, selectedMax - gap));
        invalidate();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.onRangeSeekbarChangeListener = listener;
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        this.onRangeSeekbarFinalValueListener = listener;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        canvas.drawLine(toX(selectedMin), y, toX(selectedMax), y, rangePaint);
        canvas.drawCircle(toX(selectedMin), y, thumbRadius, thumbPaint);
        canvas.drawCircle(toX(selectedMax), y, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie the end thumb, so both can still move.
                pressedThumb = Math.abs(x - toX(selectedMin)) < Math.abs(x - toX(selectedMax)) ? MIN_THUMB : MAX_THUMB;
                getParent().requestDisallowInterceptTouchEvent(true);
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != NO_THUMB) moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != NO_THUMB && onRangeSeekbarFinalValueListener != null) {
                    onRangeSeekbarFinalValueListener.finalValue((long) Math.round(selectedMin), (long) Math.round(selectedMax));
                }
                pressedThumb = NO_THUMB;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        float value = Math.round(toValue(x));
        if (pressedThumb == MIN_THUMB) {
            selectedMin = Math.max(0f, Math.min(value, selectedMax - gap));
        } else {
            selectedMax = Math.min(maxValue, Math.max(value, selectedMin + gap));
        }
        invalidate();
        if (onRangeSeekbarChangeListener != null) {
            onRangeSeekbarChangeListener.valueChanged((long) Math.round(selectedMin), (long) Math.round(selectedMax));
        }
    }

    public interface OnRangeSeekbarChangeListener {
        void valueChanged(Number minValue, Number maxValue);
    }

    public interface OnRangeSeekbarFinalValueListener {
        void finalValue(Number minValue, Number maxValue);
    }
}
