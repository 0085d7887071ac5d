/*
 * Builds a lookup from each GetMoreDialog.From ordinal to a case number for a switch: PIN is 1,
 * INSPIRATION 2, VOICE 3, REGENERATE 4, and any other constant 0.
 */
package mivatia.ai.ui.dialog;

public abstract class GetMoreDialogFromSwitchMap {
    public static final int[] $SwitchMap$mivatia$ai$ui$dialog$GetMoreDialog$From;

    static {
        int[] is = new int[GetMoreDialog.From.values().length];
        // If a constant is absent at run time, NoSuchFieldError is thrown and swallowed. Its slot
        // stays 0 and the other slots still fill.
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
