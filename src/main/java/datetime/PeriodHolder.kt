package datetime

import org.threeten.bp.Period
import org.threeten.bp.temporal.TemporalAccessor

/** A temporal that carries a [Period]; [app.time.TemporalQueryImpl] mode 3 reads it. */
interface PeriodHolder : TemporalAccessor {
    val period: Period
}
