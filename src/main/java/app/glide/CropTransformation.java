/*
 * Scales a bitmap so it covers a target rectangle and draws it into a pooled bitmap of that size,
 * aligned vertically by crop type. It runs through the base class's transformBitmap path. Its disk
 * cache key, equals and hashCode all follow width, height and crop type.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.renrafen.glie.transform.CropTransformation$CropType;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class CropTransformation extends BaseTransformation {
    public int cropWidth;
    public int cropHeight;
    /**
     * Must not be null, because transformBitmap switches on it and hashCode reads its ordinal. A
     * width or height of 0 means the bitmap's own size on that side.
     */
    public CropTransformation$CropType cropType = CropTransformation$CropType.CENTER;

    public CropTransformation(int width, int height, CropTransformation$CropType cropType) {
        super(0);
        this.cropWidth = width;
        this.cropHeight = height;
        this.cropType = cropType;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Width, height and type name are appended to the fixed prefix, so the key bytes follow
        // the same three fields that equals compares.
        byte[] bytes = ("wiseart.ai.utils.glide.CropTransformation.1" + this.cropWidth + this.cropHeight + this.cropType).getBytes(Key.CHARSET);
        messageDigest.update(bytes);
    }

    @Override
    public final Bitmap transformBitmap(Context context, BitmapPool bitmapPool, Bitmap bitmap) {
        // With no size given, the crop becomes a square of the bitmap's shorter side.
        boolean needResize = false;
        if (this.cropWidth == 0 && this.cropHeight == 0) {
            needResize = true;
        }

        int w = this.cropWidth;
        if (w == 0) {
            w = bitmap.getWidth();
        }
        // The resolved sizes are kept in locals, so the fields, equals, hashCode and the cache key
        // stay as constructed for every bitmap.
        int cropWidth = w;
        w = this.cropHeight;
        if (w == 0) {
            w = bitmap.getHeight();
        }
        int cropHeight = w;
        // Example: both fields 0 and an 800 by 600 bitmap give 800 by 600, squared here to 600 by
        // 600. With only the width set to 0, no squaring happens.
        if (needResize) {
            if(cropWidth != cropHeight){
                w = Math.min(cropWidth, cropHeight);
                cropHeight = w;
                cropWidth = w;
            }
        }

        // getConfig can return null, in which case ARGB_8888 is used.
        Bitmap.Config bitmapConfig = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap pooledBitmap = bitmapPool.get(cropWidth, cropHeight, bitmapConfig);
        pooledBitmap.setHasAlpha(true);
        // Taking the larger ratio makes the scaled bitmap cover the target on both sides and cuts
        // off the excess. For 600 by 600 from 800 by 600, the scale is max(0.75, 1) = 1, and left
        // is (600 - 800) / 2 = -100, which trims 100 pixels from each side.
        float scale = Math.max(((float) cropWidth) / ((float) bitmap.getWidth()), ((float) cropHeight) / ((float) bitmap.getHeight()));
        float scaleWidth = ((float) bitmap.getWidth()) * scale;
        float scaleHeight = ((float) bitmap.getHeight()) * scale;
        float left = (((float) cropWidth) - scaleWidth) / 2.0f;
        float top;
        // Horizontal placement is always centered; only the vertical offset follows the crop type.
        switch (this.cropType) {
            case TOP:
                top = 0.0f;
                break;
            case CENTER:
                top = (((float) cropHeight) - scaleHeight) / 2.0f;
                break;
            case BOTTOM:
                top = ((float) cropHeight) - scaleHeight;
                break;
            default:
                top = 0.0f;
                break;
        }

        RectF targetRect = new RectF(left, top, left + scaleWidth, top + scaleHeight);
        // Copying the density keeps the output drawn at the same scale as the source.
        pooledBitmap.setDensity(bitmap.getDensity());
        new Canvas(pooledBitmap).drawBitmap(bitmap, null, targetRect, null);
        return pooledBitmap;
    }

    // Not reached: this transformation uses index 0, which crops through transformBitmap.
    @Override
    public final Bitmap resizeBitmap(BitmapPool pool, Bitmap original, int width, int height) {
        return original;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CropTransformation && ((CropTransformation) obj).cropWidth == this.cropWidth
                && ((CropTransformation) obj).cropHeight == this.cropHeight
                && ((CropTransformation) obj).cropType == this.cropType;
    }

    @Override
    public final int hashCode() {
        return -826105543 + (this.cropWidth * 100000) + (this.cropHeight * 1000) + (10 * this.cropType.ordinal());
    }

    @Override
    public final String toString() {
        return "CropTransformation(width=" + this.cropWidth + ", height=" + this.cropHeight + ", cropType=" + this.cropType + ")";
    }
}
