/*
 * Maps crop type ordinals to case numbers, TOP 1, CENTER 2 and BOTTOM 3, filling the table once at
 * class initialization.
 */
package app.glide;

import com.renrafen.glie.transform.CropTransformation$CropType;

// Ordinal lookup table used by switch statements over the crop type.
public abstract class CropTypeMap {
    /**
     * Sized to the enum's constant count; any slot not set below stays 0.
     */
    public static final int[] $SwitchMap$com$amber$glie$transform$CropTransformation$CropType = new int[CropTransformation$CropType.values().length];

    static {
        // Each entry is set in its own try, so a constant missing at run time only leaves its slot
        // at 0 instead of stopping class initialization.
        try {
            $SwitchMap$com$amber$glie$transform$CropTransformation$CropType[CropTransformation$CropType.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$amber$glie$transform$CropTransformation$CropType[CropTransformation$CropType.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$amber$glie$transform$CropTransformation$CropType[CropTransformation$CropType.BOTTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
