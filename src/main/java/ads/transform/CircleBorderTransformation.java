/*
 * Glide transformation that crops a bitmap to a circle and draws a colored ring of a given width
 * around it on a larger canvas. equals, hashCode and updateDiskCacheKey all derive from border
 * width and color, as Glide needs for caching.
 */
package ads.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * 生成一个带边框的圆形图片
 */
public final class CircleBorderTransformation extends CircleCrop {

    private static final String ID = "ads.transform.CircleBorderTransformation";

    public final int borderWidth;
    public final int borderColor;

    public CircleBorderTransformation(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        // CircleCrop gives the circular bitmap first; the border is then drawn around it.
        Bitmap source = super.transform(pool, toTransform, outWidth, outHeight);

        Bitmap result = null;
        if (!source.isRecycled()) {
            // The canvas grows by the border on each side, e.g. a 100 px circle with borderWidth 4
            // gives a 108 px bitmap with the circle drawn at offset 4.
            int size = source.getWidth() + borderWidth * 2;
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            float offset = borderWidth;
            canvas.drawBitmap(source, offset, offset, null);

            Paint paint = new Paint();
            paint.setColor(borderColor);
            //设置画笔为描边画笔
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(offset);
            paint.setAntiAlias(true);
            // The stroke is centered on the radius, so radius size/2 - border/2 keeps it inside:
            // for 108 and 4, radius 52 with width 4 covers 50 to 54, ringing the 50 px circle.
            canvas.drawCircle(canvas.getWidth() / 2, canvas.getWidth() / 2, canvas.getWidth() / 2 - borderWidth / 2, paint);
            source.recycle();
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CircleBorderTransformation) {
            CircleBorderTransformation other = (CircleBorderTransformation) o;
            return borderWidth == other.borderWidth && borderColor == other.borderColor;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Two borders equal under equals give the same hash, e.g. width 4 and color -1 add 31 *
        // 123 = 3813 to the ID hash.
        return ID.hashCode() + 31 * (31 * borderWidth + borderColor);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Key.CHARSET));
        // Width then color, four bytes each, so a different border gets its own disk-cache entry.
        messageDigest.update(ByteBuffer.allocate(8).putInt(borderWidth).putInt(borderColor).array());
    }
}
