package r2

/** The shared default instance that suppliers such as com.google.common.reflect.z_2 hand out. */
class Defaults private constructor() {
    companion object {
        @JvmField
        val instance: Defaults = Defaults()
    }
}
