// Stand-in for the dhaval2404 ImagePicker (not served by any registry): builds the intent of the stand-in picker screen, which hands back the first Uri a test puts in ImagePicker.picks, or cancels when there is none.
package com.github.dhaval2404.imagepicker;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ImagePicker {
    static final String EXTRA_SOURCE = "picker.source";
    static final String EXTRA_MAX_SIZE_KB = "picker.max_size_kb";
    static final String EXTRA_MAX_WIDTH = "picker.max_width";
    static final String EXTRA_MAX_HEIGHT = "picker.max_height";

    /** What the stand-in camera or gallery picks; set by tests. Empty means cancel. */
    public static final List<Uri> picks = new ArrayList<>();

    private ImagePicker() {
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public static class Builder {
        private final Fragment fragment;
        private String source = "both";
        private int maxSizeKb;
        private int maxWidth;
        private int maxHeight;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder cameraOnly() {
            source = "camera";
            return this;
        }

        public Builder galleryOnly() {
            source = "gallery";
            return this;
        }

        public Builder compress(int maxSizeKb) {
            this.maxSizeKb = maxSizeKb;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            this.maxWidth = width;
            this.maxHeight = height;
            return this;
        }

        /**
         * Hands the picker intent to onResult; the caller starts it for a result.
         */
        public void createIntent(Function1<? super Intent, Unit> onResult) {
            Intent intent = new Intent(fragment.requireContext(), ImagePickerActivity.class)
                    .putExtra(EXTRA_SOURCE, source)
                    .putExtra(EXTRA_MAX_SIZE_KB, maxSizeKb)
                    .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                    .putExtra(EXTRA_MAX_HEIGHT, maxHeight);
            onResult.invoke(intent);
        }
    }
}
