package app.game;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Helper class holding a Bitmap and some additional properties. */
public final class BitmapHolder {
    /**
     * Null means nothing is loaded; width and height keep the size of the last decoded bitmap.
     */
    protected Bitmap bitmap = null;
    protected int width, height;

    private int resourceId;
    private String assetPath;

    /**
     * Leaves both sources unset; load then takes the resource path with resourceId 0.
     */
    protected BitmapHolder() {
        // Empty constructor, leaves resourceId undefined
    }

    /**
     * Construct the helper object with the asset path.
     * 
     * @param path
     *            The path of the asset image.
     */
    public BitmapHolder(String path) {
        assetPath = path;
        bitmap = null;
    }

    /** Recycles the referenced bitmap object (if any is held). */
    public final void recycle() {
        // Clearing the field after recycle stops later reuse of a recycled bitmap.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * Load the bitmap specified by the asset path or resourceId using the
     * supplied context.
     * 
     * @param context
     *            Context to load the bitmap with.
     * @param targetW
     *            The required width of the bitmap.
     * @param targetH
     *            The required height of the bitmap.
     */
    public final void load(Context context, int targetW, int targetH) {
        // Already at the requested size, so nothing is decoded again.
        if (bitmap != null) {
            if (bitmap.getWidth() == targetW && bitmap.getHeight() == targetH) {
                return;
            }
        }
        Bitmap bitmap2;
        // When the held bitmap still has its decoded size, it is rescaled instead of being decoded
        // again.
        if (bitmap != null && bitmap.getWidth() == width && bitmap.getHeight() == height) {
            bitmap2 = bitmap;
            bitmap = null;
        } else {
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
            if (assetPath == null) {
                // Load using resource id:
                Resources res = context.getResources();
                int resId = resourceId;
                // First step: get raw image dimensions:
                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                // Bounds-only pass: it fills outWidth and outHeight without allocating pixels.
                decodeOptions.inJustDecodeBounds = true;
                bitmap2 = BitmapFactory.decodeResource(res, resId, decodeOptions);
                // Second step: decode potentially down-sampled image:
                decodeOptions.inSampleSize = calculateSampleSize(decodeOptions, targetW, targetH);
                decodeOptions.inJustDecodeBounds = false;
                bitmap2 = BitmapFactory.decodeResource(res, resId, decodeOptions);
            } else {
                AssetManager am = context.getAssets();
                String path = assetPath;
                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                decodeOptions.inJustDecodeBounds = true;
                decodeAsset(am, path, decodeOptions);
                decodeOptions.inSampleSize = calculateSampleSize(decodeOptions, targetW, targetH);
                decodeOptions.inJustDecodeBounds = false;
                bitmap2 = decodeAsset(am, path, decodeOptions);
                // Only the asset path checks for a failed decode; a null resource decode fails
                // later at getWidth.
                if (bitmap2 == null) {
                    throw new NullPointerException(assetPath);
                }
            }
        }
        width = bitmap2.getWidth();
        height = bitmap2.getHeight();
        // Both targets negative keeps the bitmap at its decoded size.
        if (targetW < 0 && targetH < 0) {
            bitmap = bitmap2;
        } else {
            // A zero or one-sided target is clamped to 1 pixel, because createScaledBitmap needs
            // positive sizes.
            if (targetW <= 0) {
                targetW = 1;
            }
            if (targetH <= 0) {
                targetH = 1;
            }
            if (bitmap2.getWidth() == targetW && bitmap2.getHeight() == targetH) {
                bitmap = bitmap2;
            } else {
                // The source is recycled only after scaling, so the scaled copy owns the pixels.
                bitmap = Bitmap.createScaledBitmap(bitmap2, targetW, targetH, true);
                bitmap2.recycle();
            }
        }
    }

    /**
     * Returns null on an IOException or a failed decode; the stream is always closed.
     */
    private static Bitmap decodeAsset(AssetManager am, String path, BitmapFactory.Options decodeOptions) {
        InputStream is = null;
        Bitmap result = null;
        try {
            is = am.open(path);
            result = BitmapFactory.decodeStream(is, null, decodeOptions);
        } catch (IOException e) {
            e.printStackTrace();
            // ignore
        } finally {
            if (is != null)
                try {
                    is.close();
                } catch (IOException ignore) {
                }
        }
        return result;
    }

    /**
     * Helper for computing the sample size based on the raw dimensions and the
     * desired target dimensions.
     * 
     * @param decodeOptions
     *            Decoding options obtained from a raw decode bounds query.
     * @param targetWidth
     * @param targetHeight
     * @return The precomputed sample size (a power of 2)
     */
    private static int calculateSampleSize(BitmapFactory.Options decodeOptions, int targetWidth, int targetHeight) {
        // A non-positive target means no down-sampling.
        if (targetWidth <= 0 || targetHeight <= 0) {
            // Don't bother
            return 1;
        }
        // Raw height and width of image
        final int height = decodeOptions.outHeight;
        final int width = decodeOptions.outWidth;
        int sampleSize = 1;

        // For example, a 1000x800 raw image with a 100x100 target: halves 500x400, so the size
        // goes 1, 2, 4 and stops at 4 because 400/4 = 100 is not greater than 100.
        if (height > targetHeight || width > targetWidth) {
            // Halved raw dimensions
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;

            // Double the sample size while both halved dimensions still
            // exceed the requested ones.
            while (heightRatio / sampleSize > targetHeight && widthRatio / sampleSize > targetWidth) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }
}
