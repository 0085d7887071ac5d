package json

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** Gson helpers. */
object JsonUtils {
    /** The full generic [Type] of [T], for Gson (de)serialisation of parameterised classes. */
    inline fun <reified T> createType(): Type = object : TypeToken<T>() {}.type
}
