/*
 * Uses one integer kind to steer both a ThreeTen TemporalQuery, which picks what to extract from a
 * temporal value, and a ScaleProvider, which turns a font style and size into a scale. The
 * companion object gives static access to the application context, the debug flag and a role
 * detail intent, and roleRepository lazily creates the shared SessionDao.
 */
package app.context

import android.app.Activity
import android.content.Context
import android.content.Intent

import org.threeten.bp.temporal.TemporalQueries
import org.threeten.bp.Instant
import org.threeten.bp.MonthDay
import org.threeten.bp.ZoneId
import parsing.TemporalAccessorFlag
import chat.storage.SessionDao
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalQuery
import scale.ScaleProvider

import mivatia.ai.MivaTiaApplication
import mivatia.ai.arch.db.MivaTiaDatabase
import mivatia.ai.arch.db.getDatabase
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.ui.chat.role.RoleDetailActivity

class AppContextProvider(@JvmField var kind: Int) : TemporalQuery<Any?>, ScaleProvider {

    // Kinds other than 7..10 and 16..20 fall back to 6.
    constructor(kind: Int, flags: Int) : this(
        when (kind) {
            // The flags argument is ignored; for example kind 12 becomes 6 while kind 17 stays 17.
            7, 8, 9, 10, 16, 17, 18, 19, 20 -> kind
            else -> 6
        }
    )

    companion object {
        @JvmStatic
        fun getAppContext(): Context {
            return MivaTiaApplication.appContext
        }

        @JvmStatic
        fun createRoleDetailIntent(context: Activity, roleInfo: RoleInfo, from: String): Intent =
            Intent(context, RoleDetailActivity::class.java)
                .putExtra("extra_role_info", roleInfo)
                .putExtra("extra_from", from)

        @JvmStatic
        val isDebugBuild: Boolean
            get() = MivaTiaApplication.isDebug
    }

    /**
     * Kind 4 yields false for any accessor that is not a TemporalAccessorFlag, and kind 3 and
     * every unlisted kind go through queryZoneId.
     */
    override fun queryFrom(temporal: TemporalAccessor): Any? = when (kind) {
        1 -> Instant.from(temporal)

        2    -> MonthDay.from(temporal)
        3   -> temporal.queryZoneId()
        4  ->
            (temporal as? TemporalAccessorFlag)?.flag ?: false

        else -> temporal.queryZoneId()
    }

    /**
     * Kind 3 uses the strict ZoneId.from, while other kinds try the zone query first and then the
     * offset query, so they may return null.
     */
    fun TemporalAccessor.queryZoneId(): ZoneId? {
        return when (kind) {
            3 -> ZoneId.from(this)
            else -> (query(TemporalQueries.zoneId()) as ZoneId?) ?: query(TemporalQueries.offset()) as ZoneId?
        }
    }


    val roleRepository: SessionDao
        get() {
            // The lock is taken only while no instance exists, and the inner test stops two
            // threads that both passed the outer test from each creating a DAO.
            if (SessionDao.INSTANCE == null) {
                synchronized(this) {
                    if (SessionDao.INSTANCE == null) {
                        SessionDao.INSTANCE = SessionDao(MivaTiaDatabase.getDatabase(getAppContext()).answerDao())
                    }
                }
            }
            return SessionDao.INSTANCE!!
        }

    override fun getScale(info: DensityInfo): Float {
        val style = info.style
        val size = info.size
        val presetIndex = (style as FontStyle).presetIndex()
        val preset = FontStyle.presets[presetIndex]
        val sizeFactor = FontStyle.sizeFactor(size)
        // For example a preset scale of 1.5 with a size factor of 12 gives 1.5 * 12 / 18 = 1.0.
        return preset.scale * (sizeFactor * 1.0f) / 18.0f
    }
}
