package markdown

/**
 * Role interface of the merged multi-role class app.share.BindingAdapterHolder: a stop signal, a
 * tag that names the receiver (null: none) and a result hand-over.
 */
interface o_2 {
    fun onStop()

    fun getTag(): String?

    fun onResult(o: Any)
}
