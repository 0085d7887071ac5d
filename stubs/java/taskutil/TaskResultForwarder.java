// Stand-in for Firebase's internal class TaskResultForwarder (a merged task continuation, obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
package taskutil;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Kind 1: forwards the finished task's outcome (result, exception or cancellation) to source. */
public class TaskResultForwarder<T> implements Continuation<T, Void> {
    private final int kind;
    private final TaskCompletionSource<T> source;

    public TaskResultForwarder(int kind, TaskCompletionSource<T> source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Void then(Task<T> task) {
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else if (task.getException() != null) {
            source.setException(task.getException());
        } else {
            source.trySetException(new java.util.concurrent.CancellationException("task was cancelled"));
        }
        return null;
    }
}
