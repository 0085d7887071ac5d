/*
 * Combines a mode-driven TemporalQuery with helpers that return shared singletons and build an
 * intent. queryFrom maps the held mode to a date field. The two instance helpers create or reuse
 * global instances under a lock on this object. The companion object exposes a shared ad-cache
 * instance and builds the survey screen intent.
 */
package app.time

import android.content.Context
import android.content.Intent
import appcontext.AppContextProvider
import app.garlator.AdCacheManager
import config.QueryConfig
import chat.storage.RoleConfigDao
import datetime.PeriodHolder
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Month
import org.threeten.bp.Period
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalQuery
import mivatia.ai.arch.db.MivaTiaDatabase
import mivatia.ai.arch.db.getDatabase
import mivatia.ai.ui.role.create.step.CreateStepPrompt as StepPrefStore
import mivatia.ai.ui.survey.SurveyActivity

/**
 * Temporal query whose result is chosen by the mode: 0 to 3 extract a field, and any other mode
 * yields null.
 */
class TemporalQueryImpl(mode: Int) : TemporalQuery<Any?> {

    // Modes outside 6..9 and 15..20 fall back to 5.
    constructor(mode: Int, ignored: Int) : this(
        mode.takeIf { it in 6..9 || it in 15..20 } ?: 5
    )

    /**
     * The long and the config are not used; only the mode is kept.
     */
    constructor(ignored: Long, mode: Int, config: QueryConfig?) : this(mode)

    @JvmField
    var mode: Int = mode

    /**
     * A mode the two-argument constructor can produce (5, 6..9, 15..20) falls in the else branch
     * and gives null.
     */
    override fun queryFrom(temporal: TemporalAccessor): Any? = when (mode) {
        0 -> DayOfWeek.from(temporal)
        1 -> Month.from(temporal)
        2 -> YearMonth.from(temporal)
        // Any accessor other than a PeriodHolder gives Period.ZERO instead of throwing.
        3 -> if (temporal is PeriodHolder) temporal.period else Period.ZERO
        else -> null
    }

    /**
     * Creates the shared store lazily, using a double check under the lock. It then swaps it for a
     * new store whenever the requested prefix differs, so the returned store always matches the
     * latest prefix.
     */
    fun getInstanceForPrefix(prefix: String): StepPrefStore {
        var instance = StepPrefStore.instance
        if (instance == null) {
            synchronized(this) {
                if (StepPrefStore.instance == null) {
                    StepPrefStore.instance = StepPrefStore(prefix)
                }
            }
        }
        // This second lock block runs on every call, so a prefix change replaces the instance
        // other callers may still hold.
        synchronized(this) {
            if (StepPrefStore.instance!!.prefix != prefix) {
                StepPrefStore.instance = StepPrefStore(prefix)
            }
        }
        return StepPrefStore.instance!!
    }

    /**
     * Builds the repository lazily from the database's session DAO, so the database is first
     * opened on the first call that finds no instance.
     */
    fun getRepository(): RoleConfigDao {
        var instance = RoleConfigDao.instance
        if (instance == null) {
            synchronized(this) {
                var inner = RoleConfigDao.instance
                if (inner == null) {
                    val roleDao = MivaTiaDatabase.getDatabase(
                        AppContextProvider.appContext()
                    ).sessionDao()
                    inner = RoleConfigDao(roleDao)
                    RoleConfigDao.instance = inner
                }
                // Returning inside the lock gives the caller the instance that won the check,
                // whether this call made it or another thread did.
                return inner
            }
        }
        return instance
    }

    companion object {
        @JvmStatic
        fun sharedInstance(): AdCacheManager = AdCacheManager.instance

        @JvmStatic
        fun createSurveyIntent(context: Context, link: String, canAppendDid: Boolean): Intent {
            return Intent(context, SurveyActivity::class.java).apply {
                putExtra("arg_link", link)
                putExtra("arg_add_uid", canAppendDid)
            }
        }
    }
}
