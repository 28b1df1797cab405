package com.solsatia.krafttopia.classes.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solsatia.krafttopia.R;

/**
 * What the trim screen's bars share: a gray track over values from 0 to maxValue, drawn inset by
 * the thumb radius so a thumb at either end stays whole, and the mapping between a value and its
 * place on the track.
 */
public abstract class BaseSeekbar extends View {

    protected final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float thumbRadius;

    protected float maxValue = 100f;

    protected BaseSeekbar(Context context, @Nullable AttributeSet attrs, float thumbRadiusDp) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = thumbRadiusDp * density;
        trackPaint.setColor(ContextCompat.getColor(context, R.color.gray_6));
        trackPaint.setStrokeWidth(4 * density);
        thumbPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.round(thumbRadius * 2 + getPaddingTop() + getPaddingBottom()), heightMeasureSpec));
    }

    /**
     * Draws the track; the bars draw their thumbs over it.
     */
    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        canvas.drawLine(startX(), y, endX(), y, trackPaint);
    }

    protected float startX() {
        return getPaddingLeft() + thumbRadius;
    }

    protected float endX() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    protected float toX(float v) {
        return maxValue <= 0 ? startX() : startX() + (endX() - startX()) * v / maxValue;
    }

    protected float toValue(float x) {
        float width = endX() - startX();
        return width <= 0 ? 0 : (x - startX()) / width * maxValue;
    }
}
