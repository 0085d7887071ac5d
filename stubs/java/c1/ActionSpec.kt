// Stand-in for Facebook SDK's internal class EventBinding (com.facebook.appevents.codeless.internal, reached under an obfuscated name in the merged code, not served here): only the members the merged code in app/share/BindingAdapterHolder.kt uses.
package c1

/** A codeless event binding with the parameters it sends. */
class ActionSpec(@JvmField val parameters: List<ActionParam>)
