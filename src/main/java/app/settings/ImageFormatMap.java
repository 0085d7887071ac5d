/*
 * Maps Bitmap.CompressFormat ordinals to switch case numbers: PNG to 1, WEBP to 2, and any other
 * format, such as JPEG, to 0.
 */
package app.settings;

import android.graphics.Bitmap;

public abstract class ImageFormatMap {
    public static final int[] $SwitchMap$android$graphics$Bitmap$CompressFormat;

    static {
        int[] map = new int[Bitmap.CompressFormat.values().length];
        // A constant absent from the runtime enum raises NoSuchFieldError, which is caught so that
        // its slot simply stays 0.
        try {
            map[Bitmap.CompressFormat.PNG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Bitmap.CompressFormat.WEBP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$graphics$Bitmap$CompressFormat = map;
    }
}
