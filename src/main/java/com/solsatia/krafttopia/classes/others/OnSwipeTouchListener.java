package com.solsatia.krafttopia.classes.others;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Turns touches on a view into a tap (onClick), a press held down (onLongClick) and the release
 * of that press (onLongPressEnd). Subclasses override the ones they need.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;
    private boolean isLongPressed = false;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                onClick();
                return true;
            }

            @Override
            public void onLongPress(@NonNull MotionEvent e) {
                isLongPressed = true;
                onLongClick();
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isLongPressed) {
            isLongPressed = false;
            onLongPressEnd();
        }
        return handled || action == MotionEvent.ACTION_UP;
    }

    public void onClick() {
    }

    public void onLongClick() {
    }

    public void onLongPressEnd() {
    }
}
