package app.roles

/**
 * The tag list of the role wizard, loaded once from the server: a [TitleModel]-style header per
 * category followed by its tags. Null until loaded.
 */
object RoleIntroPrompts {
    @JvmStatic
    var tagItems: List<Any>? = null
}
