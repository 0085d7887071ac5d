/*
 * Holds two floats and a kind tag, and the kind decides how toString prints it. CheckBoxDrawable
 * uses kind 0, reading the two floats as x and y fractions of its box.
 */
package ui.checklist;

public final class PopupOffset {

    public int kind;  // 1 -> BasicStroke (width, miterLimit);
    // 0 -> a point given as fractions of a size;
    // 2 -> created empty

    public float width;

    public float miterLimit;

    public PopupOffset(final float width, final float miterLimit, final int kind) {
        this.kind = kind;
        this.width = width;
        this.miterLimit = miterLimit;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 1:
                return "BasicStroke{width=" + width + ", miterLimit=" + miterLimit + "}";
        }
        return super.toString();
    }

    public PopupOffset() {
        this.kind = 2;
    }

    /**
     * The single-float form uses 10 as the miter limit and kind 1.
     */
    public PopupOffset(final float width) {
        this(width, 10.0f);
    }

    public PopupOffset(final float width, final float miterLimit) {
        this(width, miterLimit, 1);
    }
}
