// Stand-in for uCrop (no usable version is served): builds the intent of the stand-in crop screen, which hands back its input image, copied to the output Uri, as the crop.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class UCrop {
    /** The request code the app starts the crop screen with and checks for. */
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    static final String EXTRA_INPUT_URI = "ucrop.input";
    static final String EXTRA_OUTPUT_URI = "ucrop.output";
    static final String EXTRA_ERROR = "ucrop.error";
    static final String EXTRA_ASPECT_RATIO_X = "ucrop.aspect_x";
    static final String EXTRA_ASPECT_RATIO_Y = "ucrop.aspect_y";
    static final String EXTRA_MAX_SIZE_X = "ucrop.max_width";
    static final String EXTRA_MAX_SIZE_Y = "ucrop.max_height";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        extras.putInt(EXTRA_MAX_SIZE_X, width);
        extras.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.getOptionBundle());
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, UCropActivity.class).putExtras(extras);
    }

    /**
     * The result comes back to the fragment's onActivityResult with requestCode.
     */
    @SuppressWarnings("deprecation")
    public void start(Context context, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(getIntent(context), requestCode);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /**
     * How the crop screen looks and saves; the stand-in keeps the values in its intent.
     */
    public static class Options {
        private final Bundle optionBundle = new Bundle();

        Bundle getOptionBundle() {
            return optionBundle;
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            optionBundle.putString("ucrop.compression_format", format.name());
        }

        public void setCompressionQuality(int quality) {
            optionBundle.putInt("ucrop.compression_quality", quality);
        }

        public void setHideBottomControls(boolean hide) {
            optionBundle.putBoolean("ucrop.hide_bottom_controls", hide);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            optionBundle.putBoolean("ucrop.free_style_crop", enabled);
        }

        public void setShowCropGrid(boolean show) {
            optionBundle.putBoolean("ucrop.show_crop_grid", show);
        }

        public void setShowCropFrame(boolean show) {
            optionBundle.putBoolean("ucrop.show_crop_frame", show);
        }

        public void setActiveControlsWidgetColor(int color) {
            optionBundle.putInt("ucrop.active_controls_color", color);
        }

        public void setCropFrameColor(int color) {
            optionBundle.putInt("ucrop.crop_frame_color", color);
        }

        public void setCropGridCornerColor(int color) {
            optionBundle.putInt("ucrop.crop_grid_corner_color", color);
        }

        public void setCropGridColor(int color) {
            optionBundle.putInt("ucrop.crop_grid_color", color);
        }

        public void setToolbarTitle(String title) {
            optionBundle.putString("ucrop.toolbar_title", title);
        }
    }
}
