/*
 * A CheckResult that reports failure with no message or error and runs its callable when complete
 * is called.
 */
package gms;

import com.google.android.gms.common.zze;

import java.util.concurrent.Callable;

public final class CallableResult extends CheckResult {
    public final Callable callable;

    public CallableResult(zze callable) {
        super(false, (String) null, (Exception) null);
        this.callable = callable;
    }

    @Override
    public final void complete() {
        try {
            String result = (String) this.callable.call();
        } catch (Exception e) {
            // Checked exceptions from call are rethrown wrapped in RuntimeException, so complete
            // keeps a signature that declares no exceptions.
            throw new RuntimeException(e);
        }
    }
}
