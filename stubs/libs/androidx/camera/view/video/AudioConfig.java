// Stand-in for CameraX's AudioConfig (CameraX is left out of the build; the camera is a device): whether a recording takes sound.
package androidx.camera.view.video;

public final class AudioConfig {
    private final boolean audioEnabled;

    private AudioConfig(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public static AudioConfig create(boolean audioEnabled) {
        return new AudioConfig(audioEnabled);
    }
}
