package com.google.android.material.sidesheet;

/**
 * Reads SideSheetBehavior's package-private sizes for app code outside Material's package
 * (app.shared.TaggedWrapper's side-sheet role).
 */
public final class SideSheetWidths {
    private SideSheetWidths() {
    }

    public static int childWidth(SideSheetBehavior<?> behavior) {
        return behavior.getChildWidth();
    }

    public static int parentWidth(SideSheetBehavior<?> behavior) {
        return behavior.getParentWidth();
    }

    public static int innerMargin(SideSheetBehavior<?> behavior) {
        return behavior.getInnerMargin();
    }
}
