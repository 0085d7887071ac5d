// Stand-in for Firebase Remote Config's interop interface FirebaseRemoteConfigInterop (obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package configinterop;

/** What other Firebase SDKs reach Remote Config through. */
public interface ConfigComponent {
}
