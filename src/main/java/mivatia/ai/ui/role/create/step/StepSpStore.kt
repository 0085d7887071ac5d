package mivatia.ai.ui.role.create.step

/**
 * Access to the avatar step's store for a prefix: one [CreateStepPrompt] is kept, and asking for
 * another prefix replaces it (see [CreateStepPrompt.getInstance]).
 */
object StepSpStore {

    @JvmField
    val cache = Cache()

    class Cache {
        /** The avatar step store for [prefix]. */
        fun get(prefix: String): CreateStepPrompt = CreateStepPrompt.getInstance(prefix)
    }
}
