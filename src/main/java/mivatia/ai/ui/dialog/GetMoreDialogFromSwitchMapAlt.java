/*
 * Keeps its own copy of the GetMoreDialog.From ordinal lookup with the same numbers: PIN 1,
 * INSPIRATION 2, VOICE 3, REGENERATE 4, others 0.
 */
package mivatia.ai.ui.dialog;

public abstract class GetMoreDialogFromSwitchMapAlt {
    public static final int[] $SwitchMap$mivatia$ai$ui$dialog$GetMoreDialog$From;

    static {
        // The array is sized by values().length, so every ordinal has a slot. Each try guards one
        // constant.
        int[] is = new int[GetMoreDialog.From.values().length];
        try {
            is[GetMoreDialog.From.PIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[GetMoreDialog.From.INSPIRATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[GetMoreDialog.From.VOICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[GetMoreDialog.From.REGENERATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$mivatia$ai$ui$dialog$GetMoreDialog$From = is;
    }
}
