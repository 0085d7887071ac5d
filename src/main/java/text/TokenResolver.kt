package text

/**
 * Turns a token of an encoder's input into the text it stands for. No token table is in the tree,
 * so a token stands for itself.
 */
object TokenResolver {

    @JvmStatic
    fun resolve(token: String): String = token
}
