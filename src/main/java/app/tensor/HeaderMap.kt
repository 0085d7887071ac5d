/*
 * Serves two roles that share one list. As a ModelLoadCallback it parses a downloaded model file
 * into named float tensors, renames them through ChatMenuPopup's alias table and builds a
 * ChatMenuPopup. If that works, it starts one rule-file download per AssetConfig held in entries.
 * As a header collection it keeps names and values in that same flat list, and its add, get,
 * remove and set methods work on those pairs. The int constructor's kind 2 leaves entries unset,
 * so any call that reads entries on such an instance throws UninitializedPropertyAccessException.
 */
package app.tensor

import app.belvera.CrashShieldTracker
import app.loader.ModelLoadCallback
import assets.AssetConfig
import ads.downloadFile
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import kotlin.text.Charsets
import app.tensor.HeaderChecks as x_2
import org.json.JSONObject

class HeaderMap : ModelLoadCallback {
    /**
     * In header use, names sit at even positions and each value at the next odd position. In the
     * download callback, every item must be an AssetConfig.
     */
    lateinit var entries: MutableList<Any?>

    constructor(list: ArrayList<Any?>) {
        entries = list
    }

    constructor(i: Int) {
        when (i) {
            // kind 2 keeps no list
            2 -> {
            }
            3 -> entries = ArrayList<Any?>()
            // Kind 4 only presizes the list to 20 slots; kind 3 and all other kinds start with a
            // default-sized empty list.
            4 -> entries = ArrayList<Any?>(20)
            else -> entries = ArrayList<Any?>()
        }
    }

    /**
     * Works in stages, parse, rename, build model, then download. Each stage leaves its result
     * null on failure, and every later stage is skipped when its input is null.
     */
    override fun onFileReady(file: File) {
        // File layout: 4-byte little-endian header length, JSON header of shapes, then float data
        var out: HashMap<String, Tensor>? = null
        // When InitSessionCoroutine is already marked in CrashShieldTracker, parsing is skipped
        // entirely, so no tensors are built and nothing is downloaded.
        if (!CrashShieldTracker.isTracked(InitSessionCoroutine::class.java)) {
            try {
                try {
                    val fileStream = FileInputStream(file)
                    val available = fileStream.available()
                    val dataStream = DataInputStream(fileStream)
                    val dataArray = ByteArray(available)
                    dataStream.readFully(dataArray)
                    dataStream.close()
                    // Example: a length prefix of 20 puts the data section at offset 24, so the
                    // file needs at least 24 bytes before the header is read.
                    if (available >= 4) {
                        val byteBuffer = ByteBuffer.wrap(dataArray, 0, 4)
                        byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                        val headerLength = byteBuffer.int
                        var offset = headerLength + 4
                        if (available >= offset) {
                            val header = JSONObject(String(dataArray, 4, headerLength, Charsets.UTF_8))
                            // An empty JSON header makes names() return null, and the exception
                            // that follows is caught below, so such a file yields no tensors.
                            val names = header.names()
                            val count = names.length()
                            val keys = arrayOfNulls<String>(count)
                            for (i in 0 until count) {
                                keys[i] = names.getString(i)
                            }
                            // Tensors are read from the data section in sorted name order, so the
                            // file must store them in that order. With keys "b" and "a", the data
                            // for "a" is read first.
                            if (count > 1) {
                                Arrays.sort(keys)
                            }
                            val parsed = HashMap<String, Tensor>()
                            var complete = true
                            var elementCount = 1
                            var index = 0
                            while (index < count) {
                                val key = keys[index]
                                if (key != null) {
                                    val shapeArray = header.getJSONArray(key)
                                    val rank = shapeArray.length()
                                    val shape = IntArray(rank)
                                    for (i in 0 until rank) {
                                        shape[i] = shapeArray.getInt(i)
                                        // The element count is the product of the dimensions:
                                        // shape [2, 3] gives 6 floats, or 24 bytes. It is reset to
                                        // 1 after each key, and a rank-0 shape counts as one
                                        // element.
                                        elementCount *= shape[i]
                                    }
                                    val byteCount = elementCount * 4
                                    val end = offset + byteCount
                                    // A tensor that runs past the end of the file discards the
                                    // whole map rather than keeping the earlier tensors.
                                    if (end > available) {
                                        complete = false
                                        break
                                    }
                                    val tensorBuffer = ByteBuffer.wrap(dataArray, offset, byteCount)
                                    tensorBuffer.order(ByteOrder.LITTLE_ENDIAN)
                                    val tensor = Tensor(shape)
                                    // The floats are copied out of the file buffer into the
                                    // tensor's own array, using little-endian order.
                                    tensorBuffer.asFloatBuffer().get(tensor.data, 0, elementCount)
                                    parsed[key] = tensor
                                    offset = end
                                }
                                index++
                                elementCount = 1
                            }
                            if (complete) {
                                out = parsed
                            }
                        }
                    }
                } catch (e: Exception) {
                    // an unreadable model file yields no tensors
                }
            } catch (e: Throwable) {
                // Throwables that are not Exceptions are recorded against InitSessionCoroutine
                // instead of propagating.
                CrashShieldTracker.trackCrash(InitSessionCoroutine::class.java, e)
            }
        }

        // Renaming keeps keys that have no alias and replaces keys that do. If the alias table is
        // unavailable, all keys stay unchanged. A key that maps to a null alias abandons the whole
        // renaming.
        var renamed: HashMap<String, Tensor>? = null
        if (out != null) {
            val mapped = HashMap<String, Tensor>()
            var aliases: Map<String, String>? = null
            if (!CrashShieldTracker.isTracked(ChatMenuPopup::class.java)) {
                try {
                    aliases = ChatMenuPopup.keyAliases
                } catch (exc: Throwable) {
                    CrashShieldTracker.trackCrash(ChatMenuPopup::class.java, exc)
                    aliases = null
                }
            }
            var aliasMissing = false
            // If two names map to the same alias, the one iterated later wins, and HashMap
            // iteration order is unspecified.
            for (entry in out.entries) {
                var key = entry.key
                if (aliases != null && aliases.containsKey(entry.key)) {
                    val alias = aliases[entry.key]
                    if (alias == null) {
                        aliasMissing = true
                        break
                    }
                    key = alias
                }
                mapped[key] = entry.value
            }
            if (!aliasMissing) {
                renamed = mapped
            }
        }

        var model: ChatMenuPopup? = null
        if (renamed != null) {
            try {
                // An exception from the ChatMenuPopup constructor leaves model null, so no
                // downloads start.
                model = ChatMenuPopup(renamed)
            } catch (e: Exception) {
                model = null
            }
        }

        if (model != null) {
            for (item in entries) {
                val entry = item as AssetConfig
                // Example: useCase "chat" and versionId 3 give the download key "chat_3_rule".
                // Every entry gets its own listener, and all listeners share one model.
                val key = "${entry.useCase}_${entry.versionId}_rule"
                val listener = ModelFileListener(entry, model)
                downloadFile(entry.rulesUri, key, listener)
            }
        }
    }

    // ── Header collection management ──

    /** Adds a header after validating its name and value. */
    fun addHeader(name: String, value: String) {
        x_2.a(name)
        x_2.b(value, name)
        // Earlier values with the same name are kept; getValue returns this newest one because it
        // searches from the end.
        appendPair(name, value)
    }

    /** Adds a header line of the form "name:value", ":value" or "value". */
    fun addLine(line: String) {
        // The search starts at index 1, so a leading colon is never the separator. "a:b" gives
        // ("a", "b") and ":x:y" gives (":x", "y"), while ":v" and "v" both fall through to an
        // empty name.
        val pos = line.indexOf(":", 1)
        if (pos != -1) {
            val lhs = line.substring(0, pos)
            val rhs = line.substring(pos + 1)
            appendPair(lhs, rhs)
        } else if (line.startsWith(":")) {
            // Work around empty header names and header names that contain a colon at the
            // start
            val rhs2 = line.substring(1)
            appendPair("", rhs2)
        } else {
            appendPair("", line)
        }
    }

    /** Appends a field to this field collection without verification. */
    fun appendPair(name: String, value: String) {
        // Name and value are always added together to keep the even/odd layout. Only the value is
        // trimmed.
        entries.add(name)
        entries.add(value.trim())
    }

    /** Returns the last value corresponding to the specified field, or null. */
    fun getValue(name: String): String? {
        // Walks the pairs from the last one backwards and compares names ignoring case. For
        // entries [a, 1, A, 2], getValue("a") returns "2".
        var index = entries.size
        do {
            index -= 2
            if (index >= 0) {
                if (name.equals(entries[index] as String?, true)) {
                    return entries[index + 1] as String?
                }
            } else {
                return null
            }
        } while (true)
    }

    /** Remove all existing values for `name`. */
    fun removeAll(name: String) {
        var index = 0
        while (true) {
            if (index >= entries.size) {
                return
            }
            if (name.equals(entries[index] as String?, true)) {
                entries.removeAt(index) // name
                entries.removeAt(index) // value
                // Removing a pair shifts the next pair into the same slot. Stepping back 2 and
                // then forward 2 re-checks that slot, so [x, 1, x, 2] becomes empty.
                index -= 2
            }
            index += 2
        }
    }

    /**
     * Sets the value for `name`, discarding any existing values for that
     * field.
     */
    operator fun set(name: String, value: String) {
        x_2.a(name)
        x_2.b(value, name)
        // Removing first and then appending leaves exactly one pair for the name, placed at the
        // end of the list.
        removeAll(name)
        appendPair(name, value)
    }
}
