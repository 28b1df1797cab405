/*
 * Loads images into ImageViews with Glide from a URL, a local path or a File, falling back to a
 * drawable resource when the source is missing or fails. Most loaders first clip the view to its
 * outline when it has a background. The local loaders show a freshly built animated shimmer while
 * loading. The other helpers build a started progress spinner, test file extensions for image
 * types, and rasterize a drawable resource into a Bitmap.
 */
package com.solsatia.krafttopia.classes.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerDrawable;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.activities.MainActivity;

import java.io.File;

public class ImagesUtil {
    public static final String TAG_IMAGE = "image";

    /**
     * Unlike the other loaders, this one uses the view's own context and sets no outline clipping,
     * placeholder or error image.
     */
    public static void loadNetworkImage(String url, ImageView imageView, ImageLoadListener listener) {
        // Load the image and set the listener
        Glide.with(imageView.getContext())
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    // Returning false leaves failure handling to Glide and the target; the
                    // listener is only notified on success.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The image failed to load, so do not call the listener
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The image was successfully loaded, so call the listener
                        if (listener != null) {
                            listener.onImageLoaded();
                        }
                        // False still lets Glide put the drawable into the ImageView; true would
                        // mean the listener had set it itself.
                        return false;
                    }
                })
                .into(imageView);
    }

    public static void loadNetworkImage(String url, ImageView imageView) {
        // The default fallback is the logo_2 drawable.
        loadNetworkImage(url, R.drawable.logo_2, imageView);
    }

    public static void loadNetworkImage(String url, int placeholder, ImageView imageView) {
        imageClipToOutline(imageView);
        // A blank or null URL skips Glide and shows the placeholder at once. Otherwise the
        // placeholder is only the error image, with nothing set for the loading period.
        if (url == null || url.trim().isEmpty())
            imageView.setImageResource(placeholder);
        else
            Glide.with(MainActivity.getInstance())
                    .load(url)
                    .error(placeholder)
                    .into(imageView);

    }

    public static void loadLocalImage(String path, ImageView imageView) {
        loadLocalImage(path, 0, imageView);
    }

    public static void loadLocalImage(File path, ImageView imageView) {
        loadLocalImage(path, 0, imageView);
    }

    public static void loadLocalImage(File path, int placeholder, ImageView imageView) {
        imageClipToOutline(imageView);
        // A null File sets the placeholder directly and returns before any shimmer or Glide
        // request is made.
        if (path == null) {
            imageView.setImageResource(placeholder);
            return;
        }

        // Each call builds its own shimmer instance for this one request.
        ShimmerDrawable shimmerDrawable = getShimmerDrawable();
        Glide.with(MainActivity.getInstance())
                .load(path)
                .placeholder(shimmerDrawable)
                .error(placeholder)
                .into(imageView);
    }

    public static void loadLocalImage(String path, int placeholder, ImageView imageView) {
        imageClipToOutline(imageView);
        ShimmerDrawable shimmerDrawable = getShimmerDrawable();
        // Both branches are cast to Object so one load call takes either the boxed placeholder
        // resource id or the path. Unlike the File overload, a missing path still goes through
        // Glide with the shimmer.
        Glide.with(MainActivity.getInstance())
                .load(path == null || path.trim().isEmpty() ? (Object) placeholder : (Object) path)
                .placeholder(shimmerDrawable)
                .error(placeholder)
                .into(imageView);
    }

    public static CircularProgressDrawable getCircularProgressDrawable() {
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(MainActivity.getInstance());
        // The spinner cycles through the primary, primary-dark and accent colors, with a 30px
        // center radius and a 5px stroke.
        circularProgressDrawable.setColorSchemeColors(ContextCompat.getColor(MainActivity.getInstance(), R.color.colorPrimary), ContextCompat.getColor(MainActivity.getInstance(), R.color.colorPrimaryDark), ContextCompat.getColor(MainActivity.getInstance(), R.color.colorAccent));
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.setStrokeWidth(5f);

        // Started before it is returned, so it is already animating when it is set on a view.
        circularProgressDrawable.start();
        return circularProgressDrawable;
    }

    public static ShimmerDrawable getShimmerDrawable() {
        // An alpha shimmer sweeping left to right over 1800 ms, between base alpha 0.9 and
        // highlight alpha 0.8, set to auto-start.
        Shimmer shimmer = new Shimmer.AlphaHighlightBuilder()
                .setDuration(1800)
                .setBaseAlpha(0.9f)
                .setHighlightAlpha(0.8f)
                .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                .setAutoStart(true)
                .build();

// This is the placeholder for the imageView
        ShimmerDrawable shimmerDrawable = new ShimmerDrawable();
        shimmerDrawable.setShimmer(shimmer);

        shimmerDrawable.startShimmer();
        return shimmerDrawable;
    }

    private static void imageClipToOutline(ImageView imageView) {
        // Clipping follows the outline Android derives from the view's background, so a round
        // background shape rounds the image.
        if (isCircleImage(imageView))
            imageView.setClipToOutline(true);
    }

    private static boolean isCircleImage(ImageView imageView) {
        // Any background at all counts as circular here; the test never looks at the background's
        // shape.
        return imageView.getBackground() != null;
    }

    public static boolean isImageFile(String filePath) {
        // The match includes the dot and ignores case, e.g. "IMG.JPEG" gives ".JPEG", which
        // matches ".jpeg". A path with no extension gives "" and matches nothing.
        String[] imageExtensionsFilter = {".jpg", ".jpeg", ".png", ".gif", ".bmp"};
        String fileExtension = getFileExtension(filePath);

        for (int i = 0; i < imageExtensionsFilter.length; i++) {
            if (fileExtension.equalsIgnoreCase(imageExtensionsFilter[i]))
                return true;
        }
        return false;
    }

    public static String getFileExtension(String filePath) {
        int index = filePath.lastIndexOf(".");

        // The test is index > 0 rather than >= 0, so a name that only starts with a dot, such as
        // ".png", has no extension. The result keeps the dot, e.g. "a/b.jpg" gives ".jpg".
        if (index > 0) {
            return filePath.substring(index);
        }
        return "";
    }

    public static Bitmap getBitmapFromDrawable(Context context, int drawableId, boolean withPadding_10) {

        Drawable drawable = ContextCompat.getDrawable(context, drawableId);

        if (drawable instanceof BitmapDrawable) {
            // Returns the Bitmap backing the drawable.
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof VectorDrawableCompat || drawable instanceof VectorDrawable) {
            // Vector drawables are rasterized at their intrinsic size in ARGB_8888.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Padding insets the drawing by 10px on every side of the same-size bitmap. For
            // example, a 48x48 vector is drawn into the 28x28 box from (10,10) to (38,38), leaving
            // a transparent border.
            if (withPadding_10) {
                drawable.setBounds(10, 10, canvas.getWidth() - 10, canvas.getHeight() - 10);
            } else {
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            }
            drawable.draw(canvas);

            return bitmap;
        } else if (drawable.getIntrinsicWidth() > 0 || drawable.getIntrinsicHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if (withPadding_10) {
                drawable.setBounds(10, 10, canvas.getWidth() - 10, canvas.getHeight() - 10);
            } else {
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            }
            drawable.draw(canvas);

            return bitmap;
        } else {
            // Reached for drawables with no positive intrinsic size, which cannot give a bitmap
            // its dimensions.
            throw new IllegalArgumentException("unsupported drawable type");
        }
    }

    // Interface for the image loading listener
    public interface ImageLoadListener {
        /**
         * Called only from the success callback of the listener overload of loadNetworkImage,
         * never on failure.
         */
        void onImageLoaded();
    }
}
