// Stand-in for Play services measurement's internal class TriggerCallback (obfuscated in the SDK, not served here): only the members the merged code in app/tasks/DispatchTask.kt uses.
package trigger;

import com.google.android.gms.measurement.internal.zziv;
import com.google.android.gms.measurement.internal.zzmu;

/** Waits for the registration of one trigger URI with the service; the caller runs the success path. */
public class TriggerCallback {
    public final zziv service;
    public final zzmu trigger;
    /** The last failure given to onFailure, null before. */
    public Throwable failure;

    public TriggerCallback(zziv service, zzmu trigger) {
        this.service = service;
        this.trigger = trigger;
    }

    /** The registration failed: no longer registering, logged with the trigger's uri. */
    public void onFailure(Throwable error) {
        failure = error;
        service.i = false;
        service.zzj().f.d("registerTriggerAsync failed with throwable", trigger.a, error);
    }
}
