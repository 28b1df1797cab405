// Stand-in for CameraX's ImageCaptureException (CameraX is left out of the build; the camera is a device): a picture that could not be taken or saved.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
