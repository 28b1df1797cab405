// Stand-in for the render.animations Render (not served by any registry): runs one plain view animation.
package render.animations;

import android.animation.AnimatorSet;
import android.content.Context;

public class Render {
    private static final long DURATION_MS = 1000;

    private final Context context;
    private AnimatorSet animation;

    public Render(Context context) {
        this.context = context;
    }

    public void setAnimation(AnimatorSet animation) {
        this.animation = animation;
    }

    public void start() {
        if (animation == null) return;
        animation.setDuration(DURATION_MS);
        animation.start();
    }
}
