package com.solsatia.krafttopia.classes.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solsatia.krafttopia.R;

/**
 * A one-thumb bar over a range from 0 to a maximum, used as the playback indicator of the trim
 * screen. Setters stage a value and apply() shows it. Dragging moves the thumb unless touch is
 * switched off.
 */
public class CrystalSeekbar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;

    private float maxValue = 100f;
    private float value = 0f;
    private float pendingMaxValue = 100f;
    private float pendingValue = 0f;
    private boolean touchEnabled = true;

    public CrystalSeekbar(Context context) {
        this(context, null);
    }

    public CrystalSeekbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 8 * density;
        trackHeight = 4 * density;
        trackPaint.setColor(ContextCompat.getColor(context, R.color.gray_6));
        trackPaint.setStrokeWidth(trackHeight);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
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
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.round(thumbRadius * 2 + getPaddingTop() + getPaddingBottom()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        canvas.drawLine(startX(), y, endX(), y, trackPaint);
        canvas.drawCircle(toX(value), y, thumbRadius, thumbPaint);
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

    private float startX() {
        return getPaddingLeft() + thumbRadius;
    }

    private float endX() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float toX(float v) {
        return maxValue <= 0 ? startX() : startX() + (endX() - startX()) * v / maxValue;
    }

    private float toValue(float x) {
        float width = endX() - startX();
        return width <= 0 ? 0 : (x - startX()) / width * maxValue;
    }
}
