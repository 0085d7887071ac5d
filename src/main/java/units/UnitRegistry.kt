package units

import java.util.concurrent.ConcurrentHashMap

/** The measurement units known to the encoders, by name (none are registered in the tree). */
object UnitRegistry {

    @JvmField
    val units: MutableMap<String, Measurement> = ConcurrentHashMap()
}
