// Stand-in for CameraX's ImageCapture types (CameraX is left out of the build; the camera is a device): flash modes, where a picture goes, and how saving it ends.
package androidx.camera.core;

import java.io.File;

public final class ImageCapture {
    public static final int FLASH_MODE_OFF = 0;
    public static final int FLASH_MODE_ON = 1;

    private ImageCapture() {
    }

    public static final class OutputFileOptions {
        private final File file;

        private OutputFileOptions(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class OutputFileResults {
        public OutputFileResults() {
        }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }
}
