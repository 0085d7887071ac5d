// Stand-in for Firebase Crashlytics' internal class CrashlyticsNativeComponentDeferredProxy (obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package crashcomponent;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the native crash component; [current] is empty until the deferred component arrives. */
public class ComponentHolder {
    public final AtomicReference<CrashComponent> current = new AtomicReference<>();
}
