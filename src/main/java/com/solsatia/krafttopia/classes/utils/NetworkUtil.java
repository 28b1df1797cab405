/*
 * Classifies server responses by status code and routes failures to app-wide handlers on the
 * MainActivity instance. It also builds OkHttp request bodies and multipart parts from strings,
 * bitmaps and files. check is the entry point for responses: success codes return true, and
 * anything else goes through handleError and returns false. The image helpers write or compress
 * files on disk before wrapping them, and getFileBase64 turns a file into Base64 text.
 */
package com.solsatia.krafttopia.classes.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import com.solsatia.krafttopia.classes.imageCompress.compressor.constraint.Compressor;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.ui.activities.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import lombok.SneakyThrows;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NetworkUtil {

    public static boolean check(BaseResponse response) {
        if (isSuccess(response)) {
            return true;
        } else {
            handleError(response);
            return false;
        }
    }


    /**
     * The branches are tested in a fixed order and exactly one handler runs. A code in no group,
     * e.g. 500, falls through to showing the response's details text.
     */
    public static void handleError(BaseResponse response) {
        if (isLogout(response)) {
            MainActivity.getInstance().logout();
        } else if (isForceUpdate(response)) {
            MainActivity.getInstance().forceUpdateApp();
        } else if (isNeedData(response)) {
            MainActivity.getInstance().forceNeededData();
        } else if (isNoInternetConnection(response)) {
            MainActivity.getInstance().showNoInternetConnectionDialog();
        } else {
            MainActivity.getInstance().showMessage(response.getDetails());
        }
    }

    private static boolean isNoInternetConnection(BaseResponse response) {
        return response.getStatusCode() == 0;
    }

    public static boolean isSuccess(BaseResponse response) {
        int statusCode = response.getStatusCode();
        // Only 200, 201 and 202 count as success; 204 or any 3xx code goes to handleError.
        return statusCode == 200 || statusCode == 201 || statusCode == 202;
    }

    private static boolean isForceUpdate(BaseResponse response) {
        int statusCode = response.getStatusCode();
        return statusCode == 428;
    }

    public static boolean isNeedData(BaseResponse response) {
        int statusCode = response.getStatusCode();
        return statusCode == 409;
    }

    public static boolean isLogout(BaseResponse response) {
        int statusCode = response.getStatusCode();
        // All nine codes end the session the same way, e.g. both 401 and 423 call logout.
        return statusCode == 401 || statusCode == 410 || statusCode == 419 || statusCode == 420 || statusCode == 426 || statusCode == 427 || statusCode == 423 || statusCode == 421 || statusCode == 407;
    }

    public static String random() {
        Random rand = new Random();
        StringBuilder res = new StringBuilder();
        // The length is 0 to 8 and each char is in 32..127, so the string can be empty and can
        // contain '/'.
        int length = rand.nextInt(9);
        for (int i = 0; i < length; i++) {
            char randomChar = (char) (32 + rand.nextInt(96));
            res.append(randomChar);
        }
        return res.toString();
    }

    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    public static MultipartBody.Part getMultipartBodyImage(Bitmap bitmap, String name) {
        File filesDirectory = MainActivity.getInstance().getFilesDir();
        // '/' is replaced so the random part cannot add a directory to the path. An empty random
        // part gives "imageName.jpg", and a repeated name overwrites the earlier file, since
        // FileOutputStream truncates it.
        File file = new File(filesDirectory, "imageName" + random().replace('/', '_') + ".jpg");

        try {
            OutputStream os = new FileOutputStream(file);
            boolean written;
            try {
                // Quality 100 is the maximum JPEG quality, keeping detail at the cost of size.
                written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.flush();
            } finally {
                // Closing in finally releases the file even when compress or flush throws; the
                // outer catch then returns null.
                os.close();
            }

            // The part is built only when compress reported success and the file is on disk.
            // Otherwise null is returned, so callers must handle null.
            if (written && file.exists()) {
                RequestBody reqFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                return MultipartBody.Part.createFormData(name, file.getName(), reqFile);
            } else {
                Log.e("FileCreation", "File not created successfully");
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * SneakyThrows lets a checked exception from the compressor escape without a throws clause. A
     * null or empty path returns null before any compression.
     */
    @SneakyThrows
    public static MultipartBody.Part getCompressedImageRequestBody(Context context, String path, String parameterName) {
        if (path == null || path.isEmpty())
            return null;
        File imageFile = new Compressor(context).compressToFile(new File(path));
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        return MultipartBody.Part.createFormData(parameterName, imageFile.getName(), requestFile);
    }

    public static MultipartBody.Part getFileRequestBody(String path, String parameterName) {
        // No compression and no null test here: the file at path is sent as is, and a null path
        // makes the File constructor throw.
        File imageFile = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        return MultipartBody.Part.createFormData(parameterName, imageFile.getName(), requestFile);
    }

    @SneakyThrows
    public static String getFileBase64(Context context, String path) {
        // Only paths whose extension isImageFile accepts are compressed first; anything else is
        // encoded byte for byte.
        File imageFile = ImagesUtil.isImageFile(path) ? new Compressor(context).compressToFile(new File(path)) : new File(path);
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(imageFile);//You can get an inputStream using any IO API

            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);

            inputStream.close();
            Log.d("TAG", "getFileBase64:Alden----> ");

            // Base64.DEFAULT wraps the output with line breaks, so the returned text contains
            // newlines.
            byte[] encoded = Base64.encode(buffer, Base64.DEFAULT);
            Log.d("TAG", "getFileBase64: " + encoded.length);
            return new String(encoded);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached only when opening or reading the file threw.
        return null;
    }

}
