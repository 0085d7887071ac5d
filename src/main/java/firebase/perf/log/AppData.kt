package firebase.perf.log

/** Shape helpers for the on-device model's tensors. */
object AppData {

    /** Number of elements a tensor of [shape] holds: the product of its dimensions (1 for rank 0). */
    @JvmStatic
    fun shapeSize(shape: IntArray): Int {
        var size = 1
        for (dim in shape) {
            size *= dim
        }
        return size
    }
}
