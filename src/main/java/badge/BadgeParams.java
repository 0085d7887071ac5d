/*
 * Holds settings a BadgeDrawable reads once in its constructor; only text is fixed at creation.
 */
package badge;

import android.graphics.drawable.Drawable;

import com.google.android.material.internal.b0_2;

public final class BadgeParams
{
    public Drawable background;
    public float size;
    public int color = -16777216;
    /**
     * BadgeDrawable.draw reads this value: 1 centres horizontally, 2 aligns right, any other value
     * aligns left.
     */
    public int align;
    public b0_2 insets;
    public final String text;
    
    public BadgeParams(String text) {
        this.text = text;
    }
}
