/*
 * Casts builder.b_3 to Batch and passes its batch list, wrapped read-only, to v7.a.
 */
package app.sizing

import java.util.Collections

class BatchListHolder(val builder: BatchBuilder) {

    fun getBatch(): v7.a {
        val unmodifiable = Collections.unmodifiableList((builder.b_3 as Batch).getBatchList())
        return v7.a(unmodifiable)
    }
}
