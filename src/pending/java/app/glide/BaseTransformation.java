package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.g_2;

import o0.n_2;

import v.Transformation;

import x.l0_2;

import y.e_2;

public abstract class BaseTransformation implements Transformation {
    public final int index;

    public BaseTransformation(int id) {
        this.index = id;
    }

    /**
     * Called with the application context and the pooled source; returning the same bitmap keeps
     * the original resource.
     */
    public abstract Bitmap transformBitmap(Context context, e_2 bitmapPool, Bitmap bitmap);

    /**
     * Receives the target size with SIZE_ORIGINAL already replaced by the source bitmap's own
     * dimensions.
     */
    public abstract Bitmap resizeBitmap(e_2 bitmapPool, Bitmap bitmap, int i, int i2);

    // Index 1 resizes to the requested size; any other index hands the bitmap to transformBitmap.
    @Override
    public final l0_2 a(g_2 context, l0_2 obj, int outWidth, int outHeight) {
        Bitmap bitmap;
        switch (this.index) {
            case 0:
                // Sizes must be positive or Integer.MIN_VALUE, the original-size marker; anything
                // else throws below.
                if (n_2.i(outWidth, outHeight)) {
                    e_2 bitmapPool = com.bumptech.glide.c_2.a(context).a;
                    bitmap = (Bitmap) obj.get();
                    if (outWidth == Integer.MIN_VALUE) {
                        // The results are discarded, so transformBitmap never sees the target size
                        // and must carry its own.
                        bitmap.getWidth();
                    }
                    if (outHeight == Integer.MIN_VALUE) {
                        bitmap.getHeight();
                    }
                    Bitmap newBitmap = transformBitmap(context.getApplicationContext(), bitmapPool, bitmap);
                    // When the subclass returns the input bitmap, the original resource is
                    // returned unchanged rather than wrapped again.
                    return !bitmap.equals(newBitmap) ? e0.d.b(newBitmap, bitmapPool) : obj;
                }
                throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
            case 1:
                if (n_2.i(outWidth, outHeight)) {
                    l0_2 result;
                    e_2 bitmapPool2 = com.bumptech.glide.c_2.a(context).a;
                    bitmap = (Bitmap) obj.get();
                    if (outWidth == Integer.MIN_VALUE) {
                        // For SIZE_ORIGINAL, e.g. a 800x600 bitmap, resizeBitmap receives 800 and
                        // 600.
                        outWidth = bitmap.getWidth();
                    }
                    if (outHeight == Integer.MIN_VALUE) {
                        outHeight = bitmap.getHeight();
                    }
                    Bitmap newBitmap2 = resizeBitmap(bitmapPool2, bitmap, outWidth, outHeight);
                    if (bitmap.equals(newBitmap2)) {
                        result = obj;
                    } else {
                        result = e0.d.b(newBitmap2, bitmapPool2);
                    }
                    return result;
                }
                throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
            default:
                if (n_2.i(outWidth, outHeight)) {
                    e_2 bitmapPool3 = com.bumptech.glide.c_2.a(context).a;
                    bitmap = (Bitmap) obj.get();
                    if (outWidth == Integer.MIN_VALUE) {
                        bitmap.getWidth();
                    }
                    if (outHeight == Integer.MIN_VALUE) {
                        bitmap.getHeight();
                    }
                    Bitmap newBitmap3 = transformBitmap(context.getApplicationContext(), bitmapPool3, bitmap);
                    return !bitmap.equals(newBitmap3) ? e0.d.b(newBitmap3, bitmapPool3) : obj;
                }
                throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
    }
}
