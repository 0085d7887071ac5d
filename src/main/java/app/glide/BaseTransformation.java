/*
 * Adapts Glide's Transformation interface to two subclass hooks, chosen by an index fixed at
 * construction. transform checks the requested size, fetches Glide's shared bitmap pool and passes
 * the source bitmap to transformBitmap or resizeBitmap. If the hook returns the same bitmap, the
 * input resource is returned. Otherwise the new bitmap is wrapped in a pooled BitmapResource.
 * Subclasses must still implement updateDiskCacheKey from Glide's Key interface.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public abstract class BaseTransformation implements Transformation<Bitmap> {
    public final int index;

    public BaseTransformation(int id) {
        this.index = id;
    }

    /**
     * Receives the application context rather than the caller's, plus the pool to take its output
     * bitmap from. Returning the input bitmap itself means no change.
     */
    public abstract Bitmap transformBitmap(Context context, BitmapPool bitmapPool, Bitmap bitmap);

    /**
     * Receives the target width and height after SIZE_ORIGINAL has been replaced by the bitmap's
     * own size, so it always gets real pixel sizes.
     */
    public abstract Bitmap resizeBitmap(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2);

    // Index 1 resizes to the requested size; any other index hands the bitmap to transformBitmap.
    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> obj, int outWidth, int outHeight) {
        Bitmap bitmap;
        switch (this.index) {
            case 0:
                // Glide's isValidDimensions accepts a width and a height that are each either
                // positive or Target.SIZE_ORIGINAL, which is Integer.MIN_VALUE. Anything else,
                // such as 0 or -5, reaches the IllegalArgumentException below.
                if (Util.isValidDimensions(outWidth, outHeight)) {
                    BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
                    bitmap = (Bitmap) obj.get();
                    if (outWidth == Integer.MIN_VALUE) {
                        bitmap.getWidth();
                    }
                    if (outHeight == Integer.MIN_VALUE) {
                        bitmap.getHeight();
                    }
                    Bitmap newBitmap = transformBitmap(context.getApplicationContext(), bitmapPool, bitmap);
                    // Wrapping a new bitmap with the pool lets Glide return it to that pool when
                    // the resource is released.
                    return !bitmap.equals(newBitmap) ? BitmapResource.obtain(newBitmap, bitmapPool) : obj;
                }
                throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
            case 1:
                if (Util.isValidDimensions(outWidth, outHeight)) {
                    Resource<Bitmap> result;
                    BitmapPool bitmapPool2 = Glide.get(context).getBitmapPool();
                    bitmap = (Bitmap) obj.get();
                    // Example: a request at SIZE_ORIGINAL for a 640 by 480 bitmap becomes a 640 by
                    // 480 target before resizeBitmap runs.
                    if (outWidth == Integer.MIN_VALUE) {
                        outWidth = bitmap.getWidth();
                    }
                    if (outHeight == Integer.MIN_VALUE) {
                        outHeight = bitmap.getHeight();
                    }
                    Bitmap newBitmap2 = resizeBitmap(bitmapPool2, bitmap, outWidth, outHeight);
                    if (bitmap.equals(newBitmap2)) {
                        result = obj;
                    } else {
                        result = BitmapResource.obtain(newBitmap2, bitmapPool2);
                    }
                    return result;
                }
                throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
            default:
                if (Util.isValidDimensions(outWidth, outHeight)) {
                    BitmapPool bitmapPool3 = Glide.get(context).getBitmapPool();
                    bitmap = (Bitmap) obj.get();
                    if (outWidth == Integer.MIN_VALUE) {
                        bitmap.getWidth();
                    }
                    if (outHeight == Integer.MIN_VALUE) {
                        bitmap.getHeight();
                    }
                    Bitmap newBitmap3 = transformBitmap(context.getApplicationContext(), bitmapPool3, bitmap);
                    return !bitmap.equals(newBitmap3) ? BitmapResource.obtain(newBitmap3, bitmapPool3) : obj;
                }
                throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
    }
}
