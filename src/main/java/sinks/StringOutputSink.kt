package sinks

import sink.OutputSink
import java.io.Writer

/** An [OutputSink] that keeps what is written in memory, in [writer]'s builder. */
class StringOutputSink : OutputSink {
    @JvmField
    val writer = BuilderWriter()

    /** A Writer that appends everything to [builder]. */
    class BuilderWriter : Writer() {
        @JvmField
        val builder = StringBuilder()

        override fun write(cbuf: CharArray, off: Int, len: Int) {
            builder.append(cbuf, off, len)
        }

        override fun flush() {}

        override fun close() {}
    }
}
