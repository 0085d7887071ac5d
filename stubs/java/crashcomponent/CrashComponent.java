// Stand-in for Firebase Crashlytics' internal interface CrashlyticsNativeComponent (obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package crashcomponent;

/** The native crash component that Crashlytics uses once it is provided. */
public interface CrashComponent {
}
