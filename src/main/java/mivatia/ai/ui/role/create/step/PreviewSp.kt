package mivatia.ai.ui.role.create.step

/**
 * Access to the preview step's store for a prefix: one [PreviewStepSp] is kept, and asking for
 * another prefix replaces it (see [PreviewStepSp.getInstance]).
 */
object PreviewSp {

    @JvmField
    val cache = Cache()

    class Cache {
        /** The preview step store for [prefix]. */
        fun obtain(prefix: String): PreviewStepSp = PreviewStepSp.getInstance(prefix)
    }
}
