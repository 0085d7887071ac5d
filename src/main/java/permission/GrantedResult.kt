/*
 * Permission outcome split into granted, denied and permanently denied lists, each empty by
 * default.
 */
package permission

data class GrantedResult(
    val granted: List<String> = emptyList(),
    val denied: List<String> = emptyList(),
    val permanentlyDenied: List<String> = emptyList()
) : PermissionResult() {
    override fun hashCode(): Int {
        val hazGrantedPermissions = this.granted.hashCode()
        val hashCode = this.denied.hashCode()
        // Computes (granted*31 + denied)*31 + permanentlyDenied; with all three lists empty each
        // hash is 1, giving 993.
        return this.permanentlyDenied.hashCode() + ((hashCode + (hazGrantedPermissions * 31)) * 31)
    }
}
