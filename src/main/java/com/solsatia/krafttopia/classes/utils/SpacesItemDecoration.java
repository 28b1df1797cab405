/*
 * Adds a fixed horizontal gap before every RecyclerView item and an extra gap after the last one.
 * The leading and trailing sides swap for right-to-left locales.
 */
package com.solsatia.krafttopia.classes.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        // Direction comes from the default locale, not from the RecyclerView's own layout
        // direction, so a view forced to another direction still follows the locale.
        boolean isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

        // Set leading spacing for every item
        if (isRtl) {
            outRect.right = space;
        } else {
            outRect.left = space;
        }

        // Set trailing spacing for the last item
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            if (isRtl) {
                outRect.left = space;
            } else {
                outRect.right = space;
            }
        }
    }
}
