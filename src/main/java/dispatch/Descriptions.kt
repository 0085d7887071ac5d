package dispatch

import com.google.common.reflect.l0_2

/**
 * Builds a one-line description of an object, `ClassName{value, name=value}`: entries are l0_2
 * values ([l0_2.b] name or null, [l0_2.c] value, [l0_2.d_3] next) linked from [head] to [tail].
 */
class Descriptions(private val className: String) {
    /** Empty first entry; the described entries follow it. */
    @JvmField
    val head = l0_2()

    /** The last entry; new entries are linked after it. */
    @JvmField
    var tail: l0_2 = head

    override fun toString(): String {
        val sb = StringBuilder(32).append(className).append('{')
        var separator = ""
        var entry = head.d_3 as l0_2?
        while (entry != null) {
            sb.append(separator)
            separator = ", "
            val name = entry.b
            if (name != null) {
                sb.append(name).append('=')
            }
            val value = entry.c
            if (value != null && value.javaClass.isArray) {
                val text = java.util.Arrays.deepToString(arrayOf(value))
                sb.append(text, 1, text.length - 1)
            } else {
                sb.append(value)
            }
            entry = entry.d_3 as l0_2?
        }
        return sb.append('}').toString()
    }

    companion object {
        /** A description of [self] named by its class's simple name. */
        @JvmStatic
        fun builderFor(self: Any): Descriptions = Descriptions(self.javaClass.simpleName)
    }
}
