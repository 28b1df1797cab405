package com.solsatia.krafttopia.classes.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A one-thumb bar over a range from 0 to a maximum, used as the playback indicator of the trim
 * screen. Setters stage a value and apply() shows it. Dragging moves the thumb unless touch is
 * switched off.
 */
public class CrystalSeekbar extends BaseSeekbar {

    private float value = 0f;
    private float pendingMaxValue = 100f;
    private float pendingValue = 0f;
    private boolean touchEnabled = true;

    public CrystalSeekbar(Context context) {
        this(context, null);
    }

    public CrystalSeekbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 8);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public CrystalSeekbar setMinStartValue(Number value) {
        pendingValue = value.floatValue();
        return this;
    }

    public CrystalSeekbar setMaxValue(Number maxValue) {
        pendingMaxValue = maxValue.floatValue();
        return this;
    }

    public void setSeekBarTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    /**
     * Shows the staged values; the thumb is kept between 0 and the maximum.
     */
    public void apply() {
        maxValue = Math.max(0f, pendingMaxValue);
        value = Math.max(0f, Math.min(pendingValue, maxValue));
        pendingValue = value;
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(toX(value), getHeight() / 2f, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                setMinStartValue(toValue(event.getX())).apply();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
