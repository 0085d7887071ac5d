package app.tensor

/**
 * The on-device model built from a parsed model file: its tensors by (aliased) name.
 */
class ChatMenuPopup(tensors: Map<String, Tensor>) {

    /** The model's tensors, keyed by the names the model reads them under. */
    val tensors: Map<String, Tensor> = HashMap(tensors)

    companion object {
        /**
         * Renames from a model file's tensor keys to the names the model reads; keys not listed keep
         * their name.
         */
        @JvmStatic
        val keyAliases: Map<String, String> = emptyMap() // value not in the tree
    }
}
