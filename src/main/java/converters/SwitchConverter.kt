package converters

import app.usage.SpeechListener
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import okhttp3.ResponseBody

/**
 * Response-body converters chosen by [kind]; kind 5 reads the body as JSON with [adapter] and
 * requires the whole document to be consumed.
 */
class SwitchConverter(
    @JvmField val kind: Int,
    @JvmField val gson: Gson,
    @JvmField val adapter: TypeAdapter<*>,
) : SpeechListener {
    override fun convert(o: Any?): Any? {
        return when (kind) {
            5 -> {
                val body = o as ResponseBody
                body.use {
                    val reader = gson.newJsonReader(it.charStream())
                    val result = adapter.read(reader)
                    if (reader.peek() != JsonToken.END_DOCUMENT) {
                        throw JsonIOException("JSON document was not fully consumed.")
                    }
                    result
                }
            }
            else -> throw UnsupportedOperationException("kind $kind is not used by SwitchConverter")
        }
    }
}
