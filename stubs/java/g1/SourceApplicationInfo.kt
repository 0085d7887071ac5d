// Stand-in for Facebook SDK's internal class SourceApplicationInfo (com.facebook.appevents.internal, reached under an obfuscated package in the merged code, not served here): only the members the merged code in com/google/common/reflect/z_2.kt uses.
package g1

/** Which application opened this one, and whether it did so through an app link. */
class SourceApplicationInfo(
    @JvmField val callingApplicationPackage: String?,
    @JvmField val isOpenedByAppLink: Boolean
)
