// Stand-in for the render.animations Fade (not served by any registry): fade animations built from a plain ObjectAnimator.
package render.animations;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class Fade {
    private Fade() {
    }

    /**
     * Fades the view in from fully transparent.
     */
    public static AnimatorSet In(View view) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f));
        return set;
    }
}
