// Stand-in for Facebook SDK's internal class ParameterComponent (com.facebook.appevents.codeless.internal, reached under an obfuscated name in the merged code, not served here): only the members the merged code in app/share/BindingAdapterHolder.kt uses.
package c1

/**
 * One parameter of a codeless event: [key] is its name, [value] a literal value, else the text of
 * the view found along [paths]; [type] "relative" searches from the host view.
 */
class ActionParam(
    @JvmField val key: String,
    @JvmField val value: String?,
    @JvmField val paths: List<PathComponent>,
    @JvmField val type: String?
)
