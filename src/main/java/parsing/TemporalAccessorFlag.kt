package parsing

import org.threeten.bp.temporal.TemporalAccessor

/** A parsed temporal value that also carries one parse [flag] (false for any other accessor). */
interface TemporalAccessorFlag : TemporalAccessor {
    val flag: Boolean
}
