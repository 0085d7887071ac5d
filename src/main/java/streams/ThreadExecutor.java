/*
 * Executor chosen by type: type 0 hands the runnable to SizeValidator.mainHandler() through post,
 * while every other type runs it at once on the calling thread.
 */
package streams;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {
    public final int type;

    public ThreadExecutor(int type) {
        this.type = type;
    }

    public final void execute(Runnable runnable) {
        switch (this.type) {
            default: {
                runnable.run();
                break;
            }
            case 1: {
                runnable.run();
                break;
            }
            case 0: {
                SizeValidator.mainHandler().post(runnable);
            }
        }
    }
}
