/*
 * Holds one float tensor: its shape, the element count that AppData.shapeSize derives from it, and
 * a zeroed data array of that length.
 */
package app.tensor

import firebase.perf.log.AppData

class Tensor(var shape: IntArray) {
    var size: Int = AppData.shapeSize(shape)
    var data: FloatArray

    companion object {
        const val ZERO = 0
    }

    init {
        data = FloatArray(size)
    }
}
