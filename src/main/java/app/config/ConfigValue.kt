/*
 * Wraps a raw string as a ConfigSource and converts it on demand to long, double or boolean after
 * trimming. Input that cannot be parsed raises IllegalArgumentException naming the trimmed text
 * and the target type. The reported source is fixed at -1.
 */
package app.config

import app.firebase.ConfigSource
import java.util.regex.Pattern

class ConfigValue(val value: String) : ConfigSource {
    val ERROR_TEMPLATE: String = "[Value: %s] cannot be converted to a %s."

    val BOOLEAN_TRUE: Pattern = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE)
    /**
     * The empty alternative makes a blank or whitespace-only value parse as false, because the
     * value is trimmed before matching.
     */
    val BOOLEAN_FALSE: Pattern = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE)

    override fun asString(): String {
        return value
    }

    override fun asLong(): Long {
        val trimmed = value.trim()
        return try {
            trimmed.toLong()
        } catch (iae: NumberFormatException) {
            throw IllegalArgumentException(String.format(ERROR_TEMPLATE, trimmed, "long"), iae)
        }
    }

    override fun asDouble(): Double {
        val trimmed = value.trim()
        return try {
            trimmed.toDouble()
        } catch (npe: NumberFormatException) {
            throw IllegalArgumentException(String.format(ERROR_TEMPLATE, trimmed, "double"), npe)
        }
    }

    /**
     * The true pattern is checked first: "YES" gives true, " off " gives false, and "maybe"
     * throws.
     */
    override fun asBoolean(): Boolean {
        val trimmed = value.trim()
        if (BOOLEAN_TRUE.matcher(trimmed).matches()) {
            return true
        } else return if (BOOLEAN_FALSE.matcher(trimmed).matches()) {
            false
        } else {
            throw IllegalArgumentException(String.format(ERROR_TEMPLATE, trimmed, "boolean"))
        }
    }

    override val source: Int
        get() = -1
}
