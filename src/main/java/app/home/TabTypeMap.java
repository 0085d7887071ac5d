/*
 * Maps TabType ordinals to case numbers: HOME 1, CONV 2, DISCOVER 3, ME 4 and CREATE 5, with 0 for
 * any other constant.
 */
package app.home;

import mivatia.ai.ui.views.TabType;

// Ordinal lookup table used by switch statements over TabType.
public abstract class TabTypeMap {
    public static final int[] $SwitchMap$mivatia$ai$ui$views$TabType;

    static {
        int[] mapping = new int[TabType.values().length];
        // Each try covers one constant, so a constant absent at run time leaves its slot at 0 and
        // the others still fill.
        try {
            mapping[TabType.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TabType.CONV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TabType.DISCOVER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TabType.ME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TabType.CREATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The table is built in a local and stored in the final field only once it is complete.
        $SwitchMap$mivatia$ai$ui$views$TabType = mapping;
    }
}
