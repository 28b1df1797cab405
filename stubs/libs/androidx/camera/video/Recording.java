// Stand-in for CameraX's Recording (CameraX is left out of the build; the camera is a device): a recording in progress.
package androidx.camera.video;

public final class Recording {
    private Runnable onStop;

    /**
     * onStop finishes the recording; it runs once, on the first stop.
     */
    public Recording(Runnable onStop) {
        this.onStop = onStop;
    }

    public void stop() {
        Runnable finish = onStop;
        onStop = null;
        if (finish != null) finish.run();
    }
}
