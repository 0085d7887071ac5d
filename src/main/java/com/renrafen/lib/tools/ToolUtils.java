/*
 * Reads the display metrics of a context's resources to give the screen size in pixels and to
 * convert dp to pixels.
 */
package com.renrafen.lib.tools;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

/**
 * Screen size and unit helpers.
 */
public final class ToolUtils {

    private ToolUtils() {
    }

    public static int getDisplayWidthPixels(@NonNull Context context) {
        return metrics(context).widthPixels;
    }

    public static int getDisplayHeightPixels(@NonNull Context context) {
        return metrics(context).heightPixels;
    }

    /** dp converted to whole pixels, rounded. */
    public static int dp2px(@NonNull Context context, float dp) {
        // Density is pixels per dp, so 3 dp at density 2.625 gives 7.875, which rounds to 8.
        // Negative dp give negative pixels.
        return Math.round(dp * metrics(context).density);
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
