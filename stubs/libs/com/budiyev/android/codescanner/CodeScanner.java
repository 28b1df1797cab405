// Stand-in for code-scanner's CodeScanner (not served by any registry): no camera here, so it decodes with zxing the QR image a test shows it through CodeScanner.showToCamera.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.List;

public class CodeScanner {
    private static Bitmap cameraFrame;
    private static final List<CodeScanner> previewing = new ArrayList<>();

    private final Context context;
    private final CodeScannerView view;
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;

    public CodeScanner(Context context, CodeScannerView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * What the camera sees from now on (null for nothing); every scanner in preview tries to read it.
     */
    public static void showToCamera(Bitmap frame) {
        cameraFrame = frame;
        for (CodeScanner scanner : new ArrayList<>(previewing)) scanner.scan();
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    public void startPreview() {
        if (!previewing.contains(this)) previewing.add(this);
        scan();
    }

    public void releaseResources() {
        previewing.remove(this);
    }

    /**
     * A frame with no readable code keeps the preview going; a decoded code stops it, as a scan does.
     */
    private void scan() {
        Bitmap frame = cameraFrame;
        if (frame == null) return;
        Result result;
        try {
            int width = frame.getWidth();
            int height = frame.getHeight();
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (ReaderException e) {
            return;
        } catch (RuntimeException e) {
            if (errorCallback != null) errorCallback.onError(e);
            return;
        }
        previewing.remove(this);
        if (decodeCallback != null) decodeCallback.onDecoded(result);
    }
}
