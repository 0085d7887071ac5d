package permission

// Falls back to the standard overlay permission screen when the ROM-specific launch throws.
internal class RetryCallback(
    private val owner: FloatWindowPermission,
) : Function4<PermissionStarter, Array<out String>, Int, Int, Unit> {
    override fun invoke(
        starter: PermissionStarter,
        permissions: Array<out String>,
        flags: Int,
        requestCode: Int,
    ) = try {
        // Any Throwable falls back to the standard screen with the same request code; permissions
        // and flags are unused.
        owner.launchByRom(starter, requestCode)
    } catch (_: Throwable) {
        owner.startManageOverlayPermission(starter, requestCode)
    }
}
