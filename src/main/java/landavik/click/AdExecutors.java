package landavik.click;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executor of the Landavik SDK callbacks: listener events and rendering of loaded ads run on the
 * main thread, because they touch views and the app's listeners expect the UI thread.
 */
public final class AdExecutors {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /** Posts every task to the main looper; tasks run in the order they were posted. */
    public static final Executor executor = new Executor() {
        @Override
        public void execute(Runnable command) {
            MAIN_HANDLER.post(command);
        }
    };

    /** The same executor, under the name the Kotlin callers import. */
    public static final Executor EXECUTOR = executor;

    private AdExecutors() {
    }
}
