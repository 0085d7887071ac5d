package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.coroutines.Deferred;

/** Completes a future's completer with a deferred's outcome. */
public final class CoroutineAdapterKt {
    private CoroutineAdapterKt() {
    }

    /**
     * When job finishes, completer gets its value, its cancellation or its failure; returns tag
     * (the future's description).
     */
    @SuppressWarnings("unchecked")
    public static Object a(Deferred job, Object tag, CallbackToFutureAdapter.Completer completer) {
        job.invokeOnCompletion(cause -> {
            if (cause == null) {
                completer.set(job.getCompleted());
            } else if (cause instanceof CancellationException) {
                completer.setCancelled();
            } else {
                completer.setException(cause);
            }
            return Unit.INSTANCE;
        });
        return tag;
    }
}
