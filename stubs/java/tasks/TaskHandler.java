// Stand-in for the Firebase SDKs' internal owners of task continuations (Crashlytics' SessionReportingCoordinator, Messaging's GmsRpc; obfuscated in the SDKs, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package tasks;

/** The object a task continuation belongs to; the continuation only needs to know it. */
public interface TaskHandler {
}
