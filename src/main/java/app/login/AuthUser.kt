/*
 * Equality and hash use only id. The javaClass check means an AuthSnapshot never equals a plain
 * AuthUser.
 */
package app.login

open class AuthUser(
    open val id: String,
    open val nickname: String,
    open val avatar: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AuthUser
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
