// Stand-in for CameraX's VideoRecordEvent (CameraX is left out of the build; the camera is a device): what happens to a recording.
package androidx.camera.video;

public abstract class VideoRecordEvent {
    private VideoRecordEvent() {
    }

    /**
     * The recording is over; without an error its file is complete.
     */
    public static final class Finalize extends VideoRecordEvent {
        private final Throwable cause;

        public Finalize(Throwable cause) {
            this.cause = cause;
        }

        public boolean hasError() {
            return cause != null;
        }
    }
}
