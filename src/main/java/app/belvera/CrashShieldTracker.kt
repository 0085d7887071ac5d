package app.belvera

import com.facebook.internal.instrument.InstrumentData
import com.facebook.m0_2
import crashreport.CrashAnalyzer
import com.facebook.internal.instrument.InstrumentData as CrashReport
import java.util.Collections
import java.util.WeakHashMap

/**
 * Records objects whose calls crashed so they can be skipped later; does nothing until enabled is
 * set.
 */
object CrashShieldTracker {

    @JvmField
    var enabled = false

    @JvmField
    val ignoredObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun trackCrash(`object`: Any, e: Throwable?) {
        if (!enabled)
            return

        // The object is marked before the report step, so it is tracked even when reporting is
        // skipped.
        ignoredObjects.add(`object`)

        if (m0_2.c()) {
            CrashAnalyzer.analyze(e)
            CrashReport(e, InstrumentData.Type.CrashShield).save()
        }
    }

    @JvmStatic
    fun isTracked(`object`: Any): Boolean = ignoredObjects.contains(`object`)

    /** Same as [isTracked]: whether calls on [object] crashed before and are skipped. */
    @JvmStatic
    fun isCrashing(`object`: Any): Boolean = isTracked(`object`)

    /** Same as [trackCrash]: records that a call on [object] threw [e]. */
    @JvmStatic
    fun handleThrowable(`object`: Any, e: Throwable?) = trackCrash(`object`, e)
}
