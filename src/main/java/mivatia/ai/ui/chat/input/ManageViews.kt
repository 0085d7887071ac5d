/*
 * A grid of chat-management actions whose items show or hide based on chat history and on a role's
 * config held in a shared cache. init builds the action list, which is shorter in lite mode, and
 * binds each item; Memory and Persona stay hidden until roleConfigCache holds the config for
 * bondRoleId. ensureRoleConfig loads a missing config on the IO dispatcher, caches it, and rebinds
 * on Main. Callers set bondRoleId and hasHistory before calling ensureRoleConfig or refresh,
 * because binding reads those fields. RoleFlags reads the same cache and falls back to the
 * database.
 */
package mivatia.ai.ui.chat.input

import android.content.Context
import android.util.AttributeSet
import android.util.LruCache
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import settings.AppSettings
import app.ui.ViewUtils
import chat.storage.RoleConfigDao
import mivatia.ai.R
import mivatia.ai.arch.db.entity.RoleConfigEntity
import kotlin.math.min

class ManageViews @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = com.appsflyer.R.attr.recyclerViewStyle) : RecyclerView(context, attrs, defStyleAttr) {

    enum class Action {
        SaveReset, Saved, ClearChat, Memory, Persona, Report
    }

    /**
     * The role whose config decides whether Memory and Persona show; -1 makes ensureRoleConfig
     * skip the load.
     */
    var bondRoleId = 0
    /**
     * Gates SaveReset and ClearChat; a change shows only after the next rebind.
     */
    var hasHistory = false

    /**
     * Receives this view and the tapped item's action.
     */
    var onClick: ((view: ManageViews, action: Action) -> Unit)? = null

    init {
        // the reduced set leaves out Memory and Persona
        val actions = if (AppSettings.instance.isLiteMode()) listOf(
            ManageItem(R.string.save_and_reset_chat, R.drawable.ic_save_reset, Action.SaveReset, true),
            ManageItem(R.string.saved_questions, R.drawable.ic_saved, Action.Saved, false),
            ManageItem(R.string.clear_chat, R.drawable.ic_clear_chat, Action.ClearChat, true),
            ManageItem(R.string.report, R.drawable.ic_report, Action.Report, false),
        ) else listOf(
            ManageItem(R.string.save_and_reset_chat, R.drawable.ic_save_reset, Action.SaveReset, true),
            ManageItem(R.string.saved_questions, R.drawable.ic_saved, Action.Saved, false),
            ManageItem(R.string.clear_chat, R.drawable.ic_clear_chat, Action.ClearChat, true),
            ManageItem(R.string.memory, R.drawable.ic_memory, Action.Memory, false),
            ManageItem(R.string.manage_summary, R.drawable.ic_persona, Action.Persona, false),
            ManageItem(R.string.report, R.drawable.ic_report, Action.Report, false),
        )
        // one span per action, at most five
        val spanCount = min(actions.size, 5)
        // Padding is read once here, so later padding changes never reach the items; only the
        // first item gets the start value and the item at position spanCount-1 gets the end value.
        val padStart = paddingStart
        val padEnd = paddingEnd
        com.facebook.share.internal.d.j0(this, spanCount)
        // horizontal and vertical dividers
        com.facebook.share.internal.d.H(this, com.bumptech.glide.e_2.s(16), DividerOrientation.HORIZONTAL)
        com.facebook.share.internal.d.H(this, 0, DividerOrientation.VERTICAL)
        com.facebook.share.internal.d.H0(this) {
            // Six actions over five spans put Report alone on a second row; lite mode's four
            // actions fill one row of four spans.
            addType<ManageItem>(R.layout.item_chat_manage)
            onBind {
                // icon, label, enabled look and the memory/persona marker
                ManageItemBinder(this@ManageViews)(this)
                val model = getModel<ManageItem>()
                when (model.action) {
                    Action.Memory -> {
                        // Hidden until the shared cache holds the config of bondRoleId;
                        // ensureRoleConfig loads it and rebinds.
                        ViewUtils.setVisible(itemView, roleConfigCache.get(bondRoleId)?.hasMemory == true)
                    }

                    Action.Persona -> {
                        ViewUtils.setVisible(itemView, roleConfigCache.get(bondRoleId)?.hasPersona == true)
                    }

                    Action.SaveReset -> ViewUtils.setVisible(itemView, hasHistory)
                    Action.ClearChat -> ViewUtils.setVisible(itemView, hasHistory)
                    else -> ViewUtils.setVisible(itemView, true)
                }
                // With five spans, position 0 keeps padStart and position 4 keeps padEnd; the
                // Report item at position 5 gets neither.
                itemView.setPadding(if (bindingAdapterPosition == 0) padStart else 0, 0, if (bindingAdapterPosition == (spanCount - 1)) padEnd else 0, 0)
                itemView.clickStateAnimator {
                    onClick?.invoke(this@ManageViews, model.action)
                }
            }
        }.models = actions
    }


    /**
     * Rebinds every item, which re-reads hasHistory, bondRoleId and the cache.
     */
    fun refresh() {
        adapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * Holds up to 10 role configs keyed by role id and is shared by every ManageViews and by
         * RoleFlags.
         */
        val roleConfigCache = LruCache<Int, RoleConfigEntity>(10)

        /** Whether a role has memory (primary flag) and persona (secondary flag) set, for the chat events. */
        val roleFlags = RoleFlags()
    }

    /** Reads a role's config from [roleConfigCache], or from the database when it is not cached. */
    class RoleFlags {
        /**
         * A config read from the database here is not put into the cache.
         */
        private suspend fun config(roleId: Int): RoleConfigEntity =
            roleConfigCache.get(roleId) ?: RoleConfigDao.getInstance().getRoleConfig(roleId)

        /** True when the role's config holds a memory. */
        suspend fun queryPrimaryFlag(roleId: Int): Boolean = config(roleId).memory.isNotEmpty()

        /** True when the role's config holds persona details. */
        suspend fun querySecondaryFlag(roleId: Int): Boolean = config(roleId).hasPersonaInfo()
    }

    /**
     * With a config already cached, or with bondRoleId set to -1, the view rebinds at once;
     * otherwise it rebinds only after the load.
     */
    internal fun ensureRoleConfig(scope: CoroutineScope) {
        val r = bondRoleId
        val rc = roleConfigCache.get(r)
        if (rc == null && r != -1) {
            scope.launch(Dispatchers.IO) {
                val rc = RoleConfigDao.getInstance().getRoleConfig(r)
                if (rc != null) {
                    roleConfigCache.put(r, rc)
                    // bondRoleId may change while the load runs; the config is cached either way,
                    // but rebinding happens only if the role is still the same.
                    if (bondRoleId == r) {
                        withContext(Dispatchers.Main) {
                            refresh()
                        }
                    }
                }
            }
        } else {
            refresh()
        }
    }

}
