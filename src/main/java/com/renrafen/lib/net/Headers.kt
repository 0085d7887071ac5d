package com.renrafen.lib.net

/**
 * Ordered request headers. Names compare case-insensitively; [set] replaces, [add] appends.
 */
class Headers private constructor() {

    /** One header line. */
    class Header(val name: String, val value: String) {
        override fun toString(): String = "$name: $value"
    }

    private val list = ArrayList<Header>()

    /** Replaces every header named [name] by one with [value] (a null value removes them). */
    fun set(name: String, value: String?): Headers {
        val index = list.indexOfFirst { it.name.equals(name, ignoreCase = true) }
        list.removeAll { it.name.equals(name, ignoreCase = true) }
        if (value != null) {
            if (index >= 0) list.add(minOf(index, list.size), Header(name, value)) else list.add(Header(name, value))
        }
        return this
    }

    fun add(name: String, value: String): Headers {
        list.add(Header(name, value))
        return this
    }

    /** Sets every header of [other] on this (values of [other] win) and returns this. */
    fun merge(other: Headers?): Headers {
        if (other != null && other !== this) {
            for (h in other.list.toList()) set(h.name, h.value)
        }
        return this
    }

    fun size(): Int = list.size

    operator fun get(index: Int): Header? = list.getOrNull(index)

    fun get(name: String): String? = list.lastOrNull { it.name.equals(name, ignoreCase = true) }?.value

    fun toList(): List<Header> = ArrayList(list)

    override fun toString(): String = list.joinToString("\n")

    companion object {
        /** Builds headers from `name, value, name, value ...`; a null value is left out. */
        @JvmStatic
        fun create(vararg namesAndValues: String?): Headers {
            require(namesAndValues.size % 2 == 0) { "Headers.create needs name/value pairs" }
            val headers = Headers()
            var i = 0
            while (i < namesAndValues.size) {
                val name = requireNotNull(namesAndValues[i]) { "null header name at $i" }
                namesAndValues[i + 1]?.let { headers.add(name, it) }
                i += 2
            }
            return headers
        }
    }
}
