package imageurls

/**
 * Holds the role-image endpoints ([b], a [RoleImageConfig]). When [a_4] is set, polling answers
 * from the config's sample paths instead of asking the server (local preview mode; off by default).
 */
class RoleImageProvider(@JvmField val b: Any = RoleImageConfig()) {
    @JvmField
    var a_4: Boolean = false

    companion object {
        @JvmStatic
        val instance: RoleImageProvider by lazy { RoleImageProvider() }
    }
}
