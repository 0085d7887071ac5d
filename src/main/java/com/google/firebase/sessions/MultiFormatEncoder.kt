/*
 * Encodes text into barcodes, along with several small interface adapters whose results depend on
 * the mutable `mode` field. The Writer `encode` overloads pass the request to a writer picked by
 * barcode format. The `EncoderContext` overload performs Data Matrix C40 encoding in three steps:
 * `encodeChar` turns each character into C40 values in a buffer, `finish` packs full triplets
 * through `writeNextTriplet`, and `finish` then ends the run. `encode` and `finish` must share one
 * buffer, and `finish` expects that buffer to end with 0 or 2 values, or with 1 value when exactly
 * one codeword is free. The companion object adds ad-scoring and event-logging helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.google.firebase.sessions

import android.content.Context
import controller.AdController2
import controller.ChainedAdController
import stats.StatsReporter as EventLogger
import permission.SupportFragmentHolder as FragmentHolder
import app.util.MultiRoleHandler as UpcAWriter
import com.google.gson.internal.ObjectConstructor
import com.google.protobuf.AddAnswerContinuation
import com.google.protobuf.ByteArrayCopier
import com.google.protobuf.Internal.ListAdapter.Converter
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.WriterException
import datamatrix.Encoder
import datamatrix.EncoderContext
import com.google.zxing.datamatrix.encoder.HighLevelEncoder
import events.EventParams
import events.EventTracker
import gateway.v1.DiagnosticEventRequestOuterClass.DiagnosticEventType
import markup.Attribute
import markup.AttributeFilter
import com.google.zxing.common.BitMatrix
import okhttp3.ClientHook
import com.google.zxing.aztec.AztecWriter
import com.google.zxing.datamatrix.DataMatrixWriter
import com.google.zxing.oned.CodaBarWriter
import com.google.zxing.oned.Code128Writer
import com.google.zxing.oned.Code39Writer
import com.google.zxing.oned.Code93Writer
import com.google.zxing.oned.EAN13Writer
import com.google.zxing.oned.EAN8Writer
import com.google.zxing.oned.ITFWriter
import com.google.zxing.oned.UPCEWriter
import com.google.zxing.pdf417.PDF417Writer
import text.TokenResolver
import units.Measurement
import units.TemporalQuery
import units.UnitRegistry
import app.util.MultiRoleHandler
import java.util.Arrays
import java.util.TreeMap

/**
 * `mode` is read by `construct` (2 selects a set) and by `scale` (28 selects a different factor).
 * It is public and mutable, so changing it later changes their results.
 */
open class MultiFormatEncoder @JvmOverloads constructor(@JvmField var mode: Int = 24) :
    ObjectConstructor<Any>,
    ByteArrayCopier,
    Converter<Any, Any>,
    Writer,
    Encoder,
    AddAnswerContinuation,
    AttributeFilter,
    ClientHook,
    TemporalQuery {

    // Only the listed modes are kept; any other mode falls back to 0. The second argument is ignored.
    constructor(mode: Int, extra: Int) : this(
        when (mode) {
            9, 10, 11, 12, 14, 15, 17, 18, 20, 21, 22, 23 -> mode
            else -> 0
        }
    )

    /**
     * The holder is not used, so the instance gets the default mode 24.
     */
    constructor(holder: FragmentHolder) : this()

    /**
     * The source is ignored and mode is fixed at 4, so `construct` and `scale` both take their
     * default branches.
     */
    constructor(source: Any?) : this(4)

    /**
     * A value that is not an Int throws ClassCastException. Any number with no matching enum
     * constant maps to UNRECOGNIZED.
     */
    final override fun convert(value: Any): Any {
        return DiagnosticEventType.forNumber(value as Int) ?: DiagnosticEventType.UNRECOGNIZED
    }

    /**
     * Mode 2 gives an insertion-ordered set. Every other mode gives a key-sorted TreeMap, so its
     * keys must be mutually comparable.
     */
    final override fun construct(): Any {
        return when (mode) {
            2 -> LinkedHashSet<Any?>()
            else -> TreeMap<Any?, Any?>()
        }
    }

    /**
     * Returns a new array of `length` bytes starting at `offset`. If `offset + length` runs past
     * the end, `copyOfRange` pads the tail with zeros. An offset below zero or beyond the array
     * size throws.
     */
    final override fun copyFrom(bs: ByteArray, offset: Int, length: Int): ByteArray {
        return Arrays.copyOfRange(bs, offset, length + offset)
    }

    @Throws(WriterException::class)
    final override fun encode(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>?
    ): BitMatrix {
        // A fresh writer is built on every call. Any format not listed here throws
        // IllegalArgumentException before anything is encoded.
        val encoder: Writer = when (format) {
            BarcodeFormat.EAN_8 -> EAN8Writer()
            BarcodeFormat.UPC_E -> UPCEWriter()
            BarcodeFormat.EAN_13 -> EAN13Writer()
            BarcodeFormat.UPC_A -> UpcAWriter(8)
            BarcodeFormat.QR_CODE -> MultiRoleHandler(9)
            BarcodeFormat.CODE_39 -> Code39Writer()
            BarcodeFormat.CODE_93 -> Code93Writer()
            BarcodeFormat.CODE_128 -> Code128Writer()
            BarcodeFormat.ITF -> ITFWriter()
            BarcodeFormat.PDF_417 -> PDF417Writer()
            BarcodeFormat.CODABAR -> CodaBarWriter()
            BarcodeFormat.DATA_MATRIX -> DataMatrixWriter()
            BarcodeFormat.AZTEC -> AztecWriter()
            else -> throw IllegalArgumentException("No encoder available for format $format")
        }
        return encoder.encode(contents, format, width, height, hints)
    }

    @Throws(WriterException::class)
    final override fun encode(contents: String, format: BarcodeFormat, width: Int, height: Int): BitMatrix {
        // Same as the five-argument form, but with no hints.
        return encode(contents, format, width, height, null)
    }

    /**
     * Buffers C40 values one character at a time. After each character it recomputes the symbol
     * size from the codewords already written plus the pending ones, then either backtracks at the
     * end of the message or checks whether to leave C40.
     */
    override fun encode(state: EncoderContext) {
        val buffer = StringBuilder()
        while (state.hasMoreCharacters()) {
            val c = state.currentChar()
            state.pos++
            var lastCharSize = encodeChar(c, buffer)
            // Every three pending values become two codewords; for example, 7 values give (7/3)*2
            // = 4.
            val unwritten = buffer.length / 3 shl 1
            val curCodewordCount = state.codewordCount() + unwritten
            state.updateSymbolInfo(curCodewordCount)
            val available = state.symbolInfo.dataCapacity - curCodewordCount
            if (!state.hasMoreCharacters()) {
                // Backtrack characters that cannot be packed into a full triplet
                val removed = StringBuilder()
                // This condition means `available` is not exactly 2. The last character's values
                // are removed and `pos` steps back so that character is left for the next
                // encoding. `symbolInfo` is cleared so the symbol size is chosen again.
                if (buffer.length % 3 == 2 && (available < 2 || available > 2)) {
                    val length = buffer.length
                    buffer.delete(length - lastCharSize, length)
                    state.pos--
                    lastCharSize = encodeChar(state.currentChar(), removed)
                    state.symbolInfo = null
                }
                // Keeps dropping characters while one value is left over, unless the last
                // character took at most 3 values and exactly one codeword is free. Each pass
                // re-encodes the character at `pos` into a scratch builder only to learn its size.
                while (buffer.length % 3 == 1 && (lastCharSize <= 3 && available != 1 || lastCharSize > 3)) {
                    val length = buffer.length
                    buffer.delete(length - lastCharSize, length)
                    state.pos--
                    lastCharSize = encodeChar(state.currentChar(), removed)
                    state.symbolInfo = null
                }
                break
            }
            // The look-ahead runs only on a triplet boundary, so no partial triplet is abandoned.
            if (buffer.length % 3 != 0) {
                continue
            }
            val pos = state.pos
            val encodingMode = defaultMode()
            // If the look-ahead prefers a mode other than `defaultMode`, the run stops and
            // encoding 0 takes over.
            if (HighLevelEncoder.lookAheadTest(state.message, pos, encodingMode) != defaultMode()) {
                state.newEncoding = 0
                break
            }
        }
        finish(state, buffer)
    }

    /**
     * Appends the C40 values for [c] to [builder] and returns how many values were written.
     */
    open fun encodeChar(c: Char, builder: StringBuilder): Int {
        if (c == ' ') {
            builder.append('\u0003')
            return 1
        }
        if (c >= '0' && c <= '9') {
            // Digits map to 4..13; for example, '5' (53) gives 53-48+4 = 9.
            builder.append((c.code - 48 + 4).toChar())
            return 1
        }
        if (c >= 'A' && c <= 'Z') {
            // Uppercase letters map to 14..39, so 'A' gives 14.
            builder.append((c.code - 65 + 14).toChar())
            return 1
        }
        // Control characters use shift value 0, followed by their own code.
        if (c < ' ') {
            builder.append('\u0000')
            builder.append(c)
            return 2
        }
        // Shift 1 covers '!'..'/' as 0..14, ':'..'@' as 15..21 and '['..'_' as 22..26.
        if (c >= '!' && c <= '/') {
            builder.append('\u0001')
            builder.append((c.code - 33).toChar())
            return 2
        }
        if (c >= ':' && c <= '@') {
            builder.append('\u0001')
            builder.append((c.code - 58 + 15).toChar())
            return 2
        }
        if (c >= '[' && c <= '_') {
            builder.append('\u0001')
            builder.append((c.code - 91 + 22).toChar())
            return 2
        }
        // Shift 2 covers '`'..DEL as 0..31; for example, 'a' gives 2, 1.
        if (c >= '`' && c <= '\u007f') {
            builder.append('\u0002')
            builder.append((c.code - 96).toChar())
            return 2
        }
        // Characters from 128 up get shift 1 and value 30, then the code minus 128 is encoded. For
        // example, 233 becomes 1, 30, 2, 9, a size of 4.
        builder.append("\u0001\u001e")
        return encodeChar((c.code - 128).toChar(), builder) + 2
    }

    /**
     * `encode` compares the look-ahead result to this value.
     */
    open fun defaultMode(): Int {
        return 1
    }

    /**
     * Returns the shared tracker. When none exists, it creates one inside a lock on this instance
     * and stores it as the shared one.
     */
    fun obtainTracker(): EventTracker {
        val current = EventTracker.instance
        if (current != null) {
            return current
        }
        synchronized(this) {
            val created = EventTracker()
            EventTracker.instance = created
            return created
        }
    }

    /**
     * Empties the buffer into codewords based on the remainder and the free capacity, then returns
     * control to encoding 0.
     */
    open fun finish(state: EncoderContext, buffer: StringBuilder) {
        val unwritten = buffer.length / 3 shl 1
        val rest = buffer.length % 3
        val curCodewordCount = state.codewordCount() + unwritten
        state.updateSymbolInfo(curCodewordCount)
        val available = state.symbolInfo.dataCapacity - curCodewordCount
        // With two values left over, a padding value 0 completes the last triplet.
        if (rest == 2) {
            buffer.append('\u0000')
            while (buffer.length >= 3) {
                writeNextTriplet(state, buffer)
            }
            if (state.hasMoreCharacters()) {
                // Codeword 254 ends C40 only when more characters follow.
                state.writeCodeword('\u00fe')
            }
        } else if (available == 1 && rest == 1) {
            while (buffer.length >= 3) {
                writeNextTriplet(state, buffer)
            }
            if (state.hasMoreCharacters()) {
                state.writeCodeword('\u00fe')
            }
            // The single leftover character is not written. Stepping back lets the next encoding
            // read it again.
            state.pos--
        } else {
            if (rest != 0) {
                // Any other leftover means `encode` broke the buffer rule described above.
                throw IllegalStateException("Unexpected case. Please report!")
            }
            while (buffer.length >= 3) {
                writeNextTriplet(state, buffer)
            }
            // With no characters left, 254 is still written if the symbol has room.
            if (available > 0 || state.hasMoreCharacters()) {
                state.writeCodeword('\u00fe')
            }
        }
        state.newEncoding = 0
    }

    /**
     * `token` must not be empty, because its first character is read.
     */
    fun appendToken(builder: StringBuilder, token: String) {
        // A leading backslash marks the rest of the token as literal text
        if (token[0] == '\\') {
            builder.append(token, 1, token.length)
        } else {
            builder.append(TokenResolver.resolve(token))
        }
    }

    /**
     * Returns the mode's factor divided by the measurement value. A value of 0 gives Infinity.
     */
    final override fun scale(measurement: Measurement): Float {
        val f: Float
        val value: Float
        when (mode) {
            28 -> {
                UnitRegistry.units
                f = 12.792419f
                value = measurement.value()
            }
            else -> {
                UnitRegistry.units
                f = 1.0f
                value = measurement.value()
            }
        }
        return f / value
    }

    /**
     * Rejects only attributes named "class-name".
     */
    final override fun accept(attribute: Attribute): Boolean {
        return "class-name" != attribute.name
    }

    /**
     * Throws ClassCastException unless the controller is a ChainedAdController. For example, ecpm
     * 2 and multiplier 1.5 give 3.0, while any non-positive product returns -1.0.
     */
    fun computeScore(controller: AdController2): Double {
        val config = controller as ChainedAdController
        val score = (config.ecpm * config.multiplier).toDouble()
        return if (score <= 0.0) -1.0 else score
    }

    companion object {
        @JvmStatic
        fun isHandledCode(code: Int): Boolean {
            // Checks membership in a fixed list of eight codes.
            return listOf(50001, 50025, 50027, 50035, 50036, 50030, 50043, 50041).contains(code)
        }

        @JvmStatic
        fun logAdImpressionDuration(context: Context, params: Map<*, *>?) {
            val mergedEventMap = EventParams.baseParams(context)
            // Caller entries overwrite base entries that share a key. Null params logs only the
            // base map.
            if (params != null) {
                for (entry in params.entries) {
                    mergedEventMap.put(entry.key, entry.value)
                }
            }
            EventLogger.instance.log(context, "_ad_impression_duration", mergedEventMap)
        }

        /**
         * Packs the first three C40 values of [builder] into two codewords and removes them.
         */
        @JvmStatic
        fun writeNextTriplet(state: EncoderContext, builder: StringBuilder) {
            val first = builder[0]
            // The values 14, 15, 16 give 14*1600 + 15*40 + 16 + 1 = 23017, which splits into
            // codewords 89 and 233.
            val value = builder[1].code * 40 + first.code * 1600 + builder[2].code + 1
            val cw1 = (value / 256).toChar()
            val cw2 = (value % 256).toChar()
            val codewords = String(charArrayOf(cw1, cw2))
            state.codewords.append(codewords)
            // Removing the three values shifts the next triplet to index 0.
            builder.delete(0, 3)
        }
    }
}
