// Stand-in for Firebase Remote Config's internal success listener of RolloutsStateSubscriptionsHandler (obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package rollouts;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import configregistry.RolloutsHandler;
import crashcomponent.ConfigUpdateListener;

/**
 * When the active config arrives, tells [listener] on the handler's executor; a null config (none
 * activated yet) tells nothing.
 */
public class SuccessNotifier implements OnSuccessListener<Object> {
    private final RolloutsHandler handler;
    private final Task<?> task;
    private final int kind;
    private final Object listener;

    public SuccessNotifier(RolloutsHandler handler, Task<?> task, int kind, Object listener) {
        this.handler = handler;
        this.task = task;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object container) {
        if (container == null || !(listener instanceof ConfigUpdateListener)) {
            return;
        }
        handler.d.execute(() -> ((ConfigUpdateListener) listener).onRolloutsStateChanged(container));
    }
}
