/*
 * Holds navigation and analytics helpers: the class is a date-time query keyed by kind, supplies a
 * scale factor, and keeps one shared CreateStepSetup tied to a prefix. The companion builds
 * intents for the role config and tag search screens, returns the native ad cache held by
 * NativeAdCacheManager.scope, and sends hot-start, feedback and character-creation analytics
 * events.
 */
package app.context

import android.content.Context
import android.content.Intent
import analytics.EventTracker
import app.nativecache.NativeAdCacheManager
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalQueries
import org.threeten.bp.temporal.TemporalQuery
import scale.ScaleProvider
import java.util.Locale
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.ui.chat.config.RoleConfigActivity
import mivatia.ai.ui.role.create.step.CreateStepSetup
import mivatia.ai.ui.role.search.RoleTagSearchActivity

class NavigationEventHelper(var kind: Int) : ScaleProvider, TemporalQuery<Any?> {

    /**
     * Kinds 1 to 3 use strict from calls, which throw when fields are missing. Kind 4 may return
     * any zone, including a fixed offset. Any other kind gives a date from EPOCH_DAY, or null when
     * that field is not supported.
     */
    override fun queryFrom(temporal: TemporalAccessor): Any? {
        return when (kind) {
            1 -> LocalDateTime.from(temporal)
            2 -> OffsetTime.from(temporal)
            3 -> ZonedDateTime.from(temporal)
            4 -> temporal.query(TemporalQueries.zoneId()) as ZoneId?
            else -> if (temporal.isSupported(ChronoField.EPOCH_DAY)) {
                LocalDate.ofEpochDay(temporal.getLong(ChronoField.EPOCH_DAY))
            } else {
                null
            }
        }
    }

    companion object {
        fun logHotStartShow() {
            EventTracker.trackEventChecked("hot_start_show", null)
        }

        fun logHotStartCheck(boolean: Boolean, boolean1: Boolean, boolean2: Boolean) {
            // The three flags are packed into bits 0, 1 and 2 and sent as a decimal string. For
            // example, true, false, true gives 1 | 0 | 4 = 5, which is sent as "5".
            EventTracker.trackSingle("hot_start_check", "flag",
                ((if (boolean) 1 else 0) or ((if (boolean1) 1 else 0) shl 1) or ((if (boolean2) 1 else 0) shl 2)).toString()
            )
        }


        fun createRoleConfigIntent(
            context: Context,
            configType: Int,
            roleInfo: RoleInfo
        ): Intent {
            // The receiving activity reads the config type and role from these two extra keys, so
            // the key strings must match there.
            return Intent(context, RoleConfigActivity::class.java)
                .putExtra("extra_config_type", configType)
                .putExtra("extra_role_info", roleInfo)

        }

        fun logChatResultFeedback(
            type: String,
            character: String,
            from: String,
            messege_count: String,
            options: String,
            feedback: String,
            message_timestamp: String,
            message_content: String
        ) {
            EventTracker.trackPairs(
                "chat_result_feedback", "type", type, "character", character, "from", from,
                "messege_count", messege_count, "options", options, "feedback", feedback,
                "message_timestamp", message_timestamp, "message_content", message_content
            )
        }

        fun getInstance(): NativeAdCacheManager {
            // Each call reads the same scope value instead of making a new manager.
            return NativeAdCacheManager.scope.value
        }

        fun createRoleTagSearchIntent(context: Context, tag: String): Intent {
            return Intent(context, RoleTagSearchActivity::class.java)
                .putExtra("extra_tag", tag)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }

        fun logCreateCharacterConfirm(boolean: Boolean, from: String, avatarFrom: String, backgroundFrom: String, error: String) {
            EventTracker.trackEventChecked("create_character_confirm", mutableMapOf<String, String>().apply {
                put("from", from)
                put("avatar_from", avatarFrom)
                put("background_from", backgroundFrom)
                // The status is sent as "TRUE" or "FALSE"; Locale.US keeps the upper-casing
                // independent of the device language.
                put("status", boolean.toString().uppercase(Locale.US))
                put("error", error)
            })
        }
    }

    /**
     * Uses the same prefix-keyed sharing as ChatEventHelper.getCreateStep: a mismatched prefix
     * replaces the shared CreateStepSetup.
     */
    fun getCreateStep(prefix: String): CreateStepSetup {
        if (CreateStepSetup.instance == null) {
            synchronized(this) {
                if (CreateStepSetup.instance == null) {
                    CreateStepSetup.instance = CreateStepSetup(prefix)
                }
            }
        }
        synchronized(this) {
            if (CreateStepSetup.instance!!.prefix != prefix) {
                CreateStepSetup.instance = CreateStepSetup(prefix)
            }
        }
        return CreateStepSetup.instance!!
    }

    override fun getScale(densityInfo: DensityInfo): Float {
        // The result shrinks as densityInfo.size grows.
        return 2.8346457f / densityInfo.size
    }
}
