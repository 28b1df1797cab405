package com.solsatia.krafttopia.parte;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's media store (authority "media") as the tests fill it: the pictures and videos a test
 * adds, listed by MediaStore queries and opened through content:// Uris.
 */
public class Gallery extends ContentProvider {

    static final List<File> images = new ArrayList<>();
    static final List<File> videos = new ArrayList<>();

    /** The content Uri of a file the gallery holds. */
    static Uri uri(File file) {
        boolean video = videos.contains(file);
        int id = (video ? videos.indexOf(file) : images.indexOf(file)) + 1;
        return Uri.withAppendedPath(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
    }

    private static List<File> kind(Uri uri) {
        return uri.getPath().contains("/video/") ? videos : images;
    }

    /** The id a query asks for: the Uri's last segment, or a thumbnail query's "image_id = ?" / "video_id = ?" argument. */
    private static int wanted(Uri uri, String selection, String[] selectionArgs) {
        if (uri.getLastPathSegment().matches("\\d+")) return Integer.parseInt(uri.getLastPathSegment());
        if (selection != null && selection.contains("_id = ?") && selectionArgs != null && selectionArgs.length > 0) {
            return Integer.parseInt(selectionArgs[selectionArgs.length - 1]);
        }
        return 0;
    }

    private static File file(Uri uri) throws FileNotFoundException {
        List<File> files = kind(uri);
        try {
            return files.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
        } catch (RuntimeException e) {
            throw new FileNotFoundException(uri.toString());
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<File> files = kind(uri);
        String[] columns = projection != null ? projection : new String[]{BaseColumns._ID, MediaStore.MediaColumns.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        int wanted = wanted(uri, selection, selectionArgs);
        for (int i = 0; i < files.size(); i++) {
            if (wanted != 0 && wanted != i + 1) continue;
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                row[c] = columns[c].equals(BaseColumns._ID) ? (Object) (long) (i + 1)
                        : columns[c].equals(MediaStore.MediaColumns.DATA) ? files.get(i).getPath()
                        : columns[c].equals(MediaStore.MediaColumns.DISPLAY_NAME) ? files.get(i).getName()
                        : (Object) 0L;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return kind(uri) == videos ? "video/mp4" : "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
