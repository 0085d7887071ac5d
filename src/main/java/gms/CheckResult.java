/*
 * Carries a success flag and an optional error. SUCCESS is one shared passing instance, the two
 * factories build failing ones, and complete does nothing unless a subclass overrides it.
 */
package gms;

public class CheckResult {
    public static final CheckResult SUCCESS = new CheckResult(true, null, null);
    public final Throwable error;
    public final boolean success;

    public CheckResult(boolean success, String message, Exception error) {
        this.success = success;
        this.error = error;
    }

    public static CheckResult failure(String message) {
        return new CheckResult(false, message, null);
    }

    public static CheckResult failureWithCause(String message, Exception error) {
        return new CheckResult(false, message, error);
    }

    public void complete() {
    }
}
