package com.solsatia.krafttopia.classes.others;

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
 * A short vertical thread line on the start side that joins a rating to the comments below it.
 */
public class CustomLineView extends View {

    private final Paint paint;
    private final float lineInset;

    public CustomLineView(Context context) {
        this(context, null);
    }

    public CustomLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = createLinePaint(context);
        lineInset = lineInset(context);
    }

    static Paint createLinePaint(@NonNull Context context) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.gray_6));
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        return paint;
    }

    /**
     * Distance of the line from the start edge.
     */
    static float lineInset(@NonNull Context context) {
        return 32 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gets a height of 24dp.
        int defaultHeight = Math.round(24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float x = getLayoutDirection() == LAYOUT_DIRECTION_RTL ? getWidth() - lineInset : lineInset;
        canvas.drawLine(x, 0, x, getHeight(), paint);
    }
}
