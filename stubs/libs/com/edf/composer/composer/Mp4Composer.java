// Stand-in for the Mp4Composer fork (not served by any registry): video composing is a device service, so it copies the input file to the output on a worker thread, reporting progress and completion.
package com.edf.composer.composer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.edf.composer.FillMode;
import com.edf.composer.Rotation;
import com.edf.composer.filter.GlFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Mp4Composer {
    public interface Listener {
        /** progress runs from 0 to 1. */
        void onProgress(double progress);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);

        void onCurrentWrittenVideoTime(long timeUs);
    }

    private final Uri source;
    private final String destinationPath;
    private final Context context;
    private FillMode fillMode = FillMode.NOSCALE;
    private Rotation rotation = Rotation.NORMAL;
    private int bitrate;
    private GlFilter filter;
    private long trimStartMs;
    private long trimEndMs = -1;
    private Listener listener;

    public Mp4Composer(Uri source, String destinationPath, Context context) {
        this.source = source;
        this.destinationPath = destinationPath;
        this.context = context;
    }

    public Mp4Composer fillMode(FillMode fillMode) {
        this.fillMode = fillMode;
        return this;
    }

    public Mp4Composer rotation(Rotation rotation) {
        this.rotation = rotation;
        return this;
    }

    public Mp4Composer videoBitrate(int bitrate) {
        this.bitrate = bitrate;
        return this;
    }

    public Mp4Composer filter(GlFilter filter) {
        this.filter = filter;
        return this;
    }

    /**
     * Kept with the job; the copy holds the whole input, as no encoder is at hand.
     */
    public Mp4Composer trim(long startMs, long endMs) {
        this.trimStartMs = startMs;
        this.trimEndMs = endMs;
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Mp4Composer start() {
        new Thread(this::copy, "Mp4Composer").start();
        return this;
    }

    private void copy() {
        boolean isFile = "file".equals(source.getScheme());
        long total = isFile ? new File(source.getPath()).length() : -1;
        if (!isFile) {
            try (AssetFileDescriptor descriptor = context.getContentResolver().openAssetFileDescriptor(source, "r")) {
                if (descriptor != null) total = descriptor.getLength();
            } catch (IOException | RuntimeException e) {
                total = -1;
            }
        }
        Exception failure = null;
        try (InputStream in = isFile ? new FileInputStream(source.getPath()) : context.getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(destinationPath)) {
            if (in == null) throw new IOException("Cannot open " + source);
            byte[] buffer = new byte[64 * 1024];
            long written = 0;
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                written += n;
                if (listener != null && total > 0) listener.onProgress(Math.min(1.0, (double) written / total));
            }
        } catch (IOException | RuntimeException e) {
            failure = e;
        }
        if (listener == null) return;
        if (failure != null) {
            listener.onFailed(failure);
        } else {
            listener.onProgress(1.0);
            listener.onCompleted();
        }
    }
}
