package com.solsatia.krafttopia.classes.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The row of bars over a story viewer, one per story. The bar of the current story fills over the
 * story's duration; when it is full the next story starts, and after the last one the listener is
 * told that all stories are done.
 */
public class StoriesProgressView extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float barGap;

    private int storiesCount = 0;
    private long storyDuration = 2000L;
    /**
     * -1 until a start position is given.
     */
    private int current = -1;
    private float progress = 0f;
    private ValueAnimator animator;
    private StoriesListener storiesListener;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barHeight = 3 * density;
        barGap = 4 * density;
        backgroundPaint.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
        progressPaint.setColor(Color.WHITE);
    }

    public void setStoriesCount(int storiesCount) {
        cancelAnimator();
        this.storiesCount = storiesCount;
        current = -1;
        invalidate();
    }

    public void setStoryDuration(long storyDuration) {
        this.storyDuration = storyDuration;
    }

    public void setStoriesListener(StoriesListener storiesListener) {
        this.storiesListener = storiesListener;
    }

    public void setStartPosition() {
        setStartPosition(0);
    }

    /**
     * Fills the bars before position and starts the one at it.
     */
    public void setStartPosition(int position) {
        if (position < 0 || position >= storiesCount) return;
        startStory(position);
    }

    public void pause() {
        if (animator != null) animator.pause();
    }

    /**
     * Goes on with a paused story; does nothing before a story was started.
     */
    public void resume() {
        if (animator != null && animator.isPaused()) animator.resume();
    }

    /**
     * Starts the current story's bar again from empty.
     */
    public void restart() {
        if (current >= 0) startStory(current);
    }

    /**
     * Ends the current story now, moving on as if its time were up.
     */
    public void skip() {
        if (current < 0) return;
        cancelAnimator();
        onStoryEnd();
    }

    /**
     * Goes back to the previous story, or restarts the first one.
     */
    public void reverse() {
        if (current < 0) return;
        if (current > 0) {
            startStory(current - 1);
            if (storiesListener != null) storiesListener.onPrevStory();
        } else {
            startStory(0);
        }
    }

    private void startStory(int position) {
        cancelAnimator();
        current = position;
        progress = 0f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(storyDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) onStoryEnd();
            }
        });
        animator.start();
        invalidate();
    }

    private void onStoryEnd() {
        if (current < storiesCount - 1) {
            startStory(current + 1);
            if (storiesListener != null) storiesListener.onNextStory();
        } else {
            progress = 1f;
            invalidate();
            if (storiesListener != null) storiesListener.onCompletedAllStories();
        }
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A story off screen must not move on by itself; the screen restarts it when shown again.
        cancelAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.round(barHeight + getPaddingTop() + getPaddingBottom()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (storiesCount <= 0) return;
        float left = getPaddingLeft();
        float width = (getWidth() - getPaddingLeft() - getPaddingRight() - barGap * (storiesCount - 1)) / storiesCount;
        float top = (getHeight() - barHeight) / 2f;
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        for (int i = 0; i < storiesCount; i++) {
            // Stories run from the start side, which is the right in Arabic.
            int slot = rtl ? storiesCount - 1 - i : i;
            float x = left + slot * (width + barGap);
            float fill = i < current ? 1f : i == current ? progress : 0f;
            canvas.drawRect(x, top, x + width, top + barHeight, backgroundPaint);
            float filled = width * fill;
            if (rtl) canvas.drawRect(x + width - filled, top, x + width, top + barHeight, progressPaint);
            else canvas.drawRect(x, top, x + filled, top + barHeight, progressPaint);
        }
    }

    public interface StoriesListener {
        void onNextStory();

        void onPrevStory();

        void onCompletedAllStories();
    }
}
