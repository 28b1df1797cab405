// Stand-in for CameraX's CameraController (CameraX is left out of the build; the camera is a device): takes pictures of the scene a test shows it (a plain grey frame otherwise) and records by copying the clip a test gives it.
package androidx.camera.view;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoRecordEvent;
import androidx.camera.view.video.AudioConfig;
import androidx.core.util.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public abstract class CameraController {
    public static final int IMAGE_CAPTURE = 1;
    public static final int VIDEO_CAPTURE = 2;

    private static final int FRAME_WIDTH = 720;
    private static final int FRAME_HEIGHT = 1280;

    private static Bitmap scenePicture;
    private static File sceneClip;

    private int enabledUseCases = IMAGE_CAPTURE;
    private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    private int imageCaptureFlashMode = ImageCapture.FLASH_MODE_OFF;
    private boolean torchOn;

    CameraController() {
    }

    /**
     * What the camera sees when a picture is taken; null for a plain grey frame.
     */
    public static void setScenePicture(Bitmap picture) {
        scenePicture = picture;
    }

    /**
     * The video file a recording leaves a copy of; with none, recordings end in an error.
     */
    public static void setSceneClip(File clip) {
        sceneClip = clip;
    }

    abstract boolean isBound();

    public void setEnabledUseCases(int enabledUseCases) {
        this.enabledUseCases = enabledUseCases;
    }

    public CameraSelector getCameraSelector() {
        return cameraSelector;
    }

    public void setCameraSelector(CameraSelector cameraSelector) {
        this.cameraSelector = cameraSelector;
    }

    public void enableTorch(boolean torchOn) {
        this.torchOn = torchOn;
    }

    public int getImageCaptureFlashMode() {
        return imageCaptureFlashMode;
    }

    public void setImageCaptureFlashMode(int imageCaptureFlashMode) {
        this.imageCaptureFlashMode = imageCaptureFlashMode;
    }

    /**
     * Saves the picture as a JPEG in the options' file, then reports on the executor.
     */
    public void takePicture(ImageCapture.OutputFileOptions options, Executor executor, ImageCapture.OnImageSavedCallback callback) {
        Exception failure = null;
        if (!isBound() || (enabledUseCases & IMAGE_CAPTURE) == 0) {
            failure = new IllegalStateException("Image capture is not bound");
        } else {
            Bitmap frame = scenePicture;
            if (frame == null) {
                frame = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
                frame.eraseColor(Color.GRAY);
            }
            try (OutputStream out = new FileOutputStream(options.getFile())) {
                if (!frame.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new IOException("Cannot encode the picture");
            } catch (IOException e) {
                failure = e;
            }
        }
        Exception error = failure;
        executor.execute(() -> {
            if (error == null) callback.onImageSaved(new ImageCapture.OutputFileResults());
            else callback.onError(new ImageCaptureException("Picture not saved", error));
        });
    }

    /**
     * The recording ends on stop: the clip is copied to the options' file and Finalize goes to
     * the listener on the executor.
     */
    public Recording startRecording(FileOutputOptions options, AudioConfig audioConfig, Executor executor, Consumer<VideoRecordEvent> listener) {
        boolean usable = isBound() && (enabledUseCases & VIDEO_CAPTURE) != 0;
        return new Recording(() -> {
            Throwable failure = usable ? copyClip(options.getFile()) : new IllegalStateException("Video capture is not bound");
            executor.execute(() -> listener.accept(new VideoRecordEvent.Finalize(failure)));
        });
    }

    private static Throwable copyClip(File target) {
        File clip = sceneClip;
        if (clip == null) return new IOException("Nothing to record");
        try (InputStream in = new FileInputStream(clip); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return null;
        } catch (IOException e) {
            return e;
        }
    }
}
