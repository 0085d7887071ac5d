// Stand-in for Facebook SDK's internal class CodelessMatcher (com.facebook.appevents.codeless, reached under an obfuscated name in the merged code, not served here): only the members the merged code in app/share/BindingAdapterHolder.kt uses.
package b1

/** The process-wide codeless matcher; [f] holds the shared instance once it is created. */
class CodelessMatcher {
    companion object {
        /** The shared instance, null until the first access creates it. */
        @JvmField
        var f: CodelessMatcher? = null
    }
}
