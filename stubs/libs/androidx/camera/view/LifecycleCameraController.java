// Stand-in for CameraX's LifecycleCameraController (CameraX is left out of the build; the camera is a device): the camera works while bound to a lifecycle that is not destroyed.
package androidx.camera.view;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleCameraController extends CameraController {
    private final Context context;
    private LifecycleOwner owner;

    public LifecycleCameraController(Context context) {
        this.context = context;
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
        owner = lifecycleOwner;
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && owner == source) unbind();
        });
    }

    public void unbind() {
        owner = null;
    }

    @Override
    boolean isBound() {
        return owner != null && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED);
    }
}
