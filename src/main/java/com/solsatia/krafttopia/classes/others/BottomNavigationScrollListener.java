package com.solsatia.krafttopia.classes.others;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Hides a bar while the list scrolls down and shows it again when it scrolls up. Small moves are
 * ignored so the bar does not flicker.
 */
public abstract class BottomNavigationScrollListener extends RecyclerView.OnScrollListener {

    private static final int SCROLL_THRESHOLD = 20;

    private boolean isVisible = true;
    private int scrolledDistance = 0;
    private OnScrolledListener onScrolledListener;

    public abstract void show();

    public abstract void hide();

    /**
     * Told each time the list moves down.
     */
    public void setOnScrolledListener(OnScrolledListener onScrolledListener) {
        this.onScrolledListener = onScrolledListener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0 && onScrolledListener != null) onScrolledListener.onScrolled();

        if (isVisible && scrolledDistance > SCROLL_THRESHOLD) {
            hide();
            isVisible = false;
            scrolledDistance = 0;
        } else if (!isVisible && scrolledDistance < -SCROLL_THRESHOLD) {
            show();
            isVisible = true;
            scrolledDistance = 0;
        }
        // Only movement towards the other state counts.
        if ((isVisible && dy > 0) || (!isVisible && dy < 0)) {
            scrolledDistance += dy;
        }
    }

    public interface OnScrolledListener {
        void onScrolled();
    }
}
