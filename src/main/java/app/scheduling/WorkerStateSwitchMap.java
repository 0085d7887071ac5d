/*
 * Builds a lookup table from CoroutineScheduler.WorkerState ordinals to the case numbers 1 to 5,
 * for use by switches over worker states. The table is sized to the enum's current constant count.
 * Each entry is set in its own try, so a constant missing at run time leaves that entry 0 instead
 * of failing class initialization.
 */
package app.scheduling;

import kotlinx.coroutines.scheduling.CoroutineScheduler;

public abstract class WorkerStateSwitchMap {
    public static final int[] $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState;

    static {
        final int[] ordinals = new int[CoroutineScheduler.WorkerState.values().length];
        try {
            ordinals[CoroutineScheduler.WorkerState.PARKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CoroutineScheduler.WorkerState.BLOCKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CoroutineScheduler.WorkerState.CPU_ACQUIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CoroutineScheduler.WorkerState.DORMANT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CoroutineScheduler.WorkerState.TERMINATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState = ordinals;
    }
}
