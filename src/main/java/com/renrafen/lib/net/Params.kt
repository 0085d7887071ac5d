package com.renrafen.lib.net

/**
 * Ordered string parameters of a request. [toString] gives the url-encoded form `k1=v1&k2=v2`
 * (through [NetURLEncoder], so the global encoder of [NetManager] applies).
 */
class Params private constructor(private val values: LinkedHashMap<String, String>) {

    constructor() : this(LinkedHashMap())

    /** Sets [key] to [value]; a null value removes the key. */
    operator fun set(key: String, value: String?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    operator fun get(key: String): String? = values[key]

    fun remove(key: String): String? = values.remove(key)

    fun containsKey(key: String): Boolean = values.containsKey(key)

    /** Copies every entry of [other] into this (later values win) and returns this. */
    fun merge(other: Params?): Params {
        if (other != null && other !== this) values.putAll(other.values)
        return this
    }

    fun size(): Int = values.size

    fun isEmpty(): Boolean = values.isEmpty()

    fun keys(): Set<String> = values.keys

    fun toMap(): Map<String, String> = LinkedHashMap(values)

    /** Flat array `key0, value0, key1, value1, ...` in insertion order. */
    fun toArray(): Array<String> {
        val out = ArrayList<String>(values.size * 2)
        for ((k, v) in values) {
            out.add(k)
            out.add(v)
        }
        return out.toTypedArray()
    }

    fun copy(): Params = Params(LinkedHashMap(values))

    /** The url-encoded form of the parameters, UTF-8, without a leading '?'. */
    override fun toString(): String {
        val sb = StringBuilder()
        for ((k, v) in values) {
            if (sb.isNotEmpty()) sb.append('&')
            sb.append(NetURLEncoder.encode(k, "UTF-8")).append('=').append(NetURLEncoder.encode(v, "UTF-8"))
        }
        return sb.toString()
    }

    companion object {
        /**
         * Builds params from `key, value, key, value ...`. A pair whose value is null is left
         * out; an odd count is an error.
         */
        @JvmStatic
        fun create(vararg keyValues: String?): Params {
            require(keyValues.size % 2 == 0) { "Params.create needs key/value pairs, got ${keyValues.size} strings" }
            val params = Params()
            var i = 0
            while (i < keyValues.size) {
                val key = requireNotNull(keyValues[i]) { "null key at $i" }
                params[key] = keyValues[i + 1]
                i += 2
            }
            return params
        }

        /** Builds params from a map; null values are left out. */
        @JvmStatic
        fun create(map: Map<String, String?>?): Params {
            val params = Params()
            map?.forEach { (k, v) -> params[k] = v }
            return params
        }
    }
}
