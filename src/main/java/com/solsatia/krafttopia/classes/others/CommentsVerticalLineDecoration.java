package com.solsatia.krafttopia.classes.others;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the thread line down the start side of a comments list, beside every comment, at the
 * same place as the CustomLineView that leads into the list.
 */
public class CommentsVerticalLineDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint;
    private final float lineInset;

    public CommentsVerticalLineDecoration(@NonNull Context context) {
        paint = CustomLineView.createLinePaint(context);
        lineInset = CustomLineView.lineInset(context);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        boolean rtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        float x = rtl ? parent.getWidth() - lineInset : lineInset;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            float top = child.getTop() + child.getTranslationY();
            float bottom = child.getBottom() + child.getTranslationY();
            c.drawLine(x, top, x, bottom, paint);
        }
    }
}
