/*
 * One callable serves four uses picked by kind: kinds 0 and 1 react to fetched VipData for an
 * AdDialog or VIPDialog, and kinds 2 and 3 write flag as a boolean into the MMKV store passed as
 * the value.
 */
package ad.dialog

import app.chat.reply.AdapterRefresher
import app.chat.reply.VipAdapterHolder
import com.facebook.share.internal.d
import com.tencent.mmkv.MMKV
import mivatia.ai.arch.ad.AdDialog
import mivatia.ai.arch.ad.VIPDialog
import mivatia.ai.arch.net.bean.VipData
import mivatia.ai.base.dialog.BaseDialog

class DialogCallbackLambda(
    val kind: Int,
    val target: Any,
    val flag: Boolean
) : (Any) -> Unit {

    /**
     * Takes the same arguments in another order and only forwards them to the primary constructor.
     */
    constructor(flag: Boolean, dialog: BaseDialog<*>, kind: Int) : this(kind, dialog, flag)

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val data = value as VipData
                if (data.isVip) {
                    // When the user is VIP, flag true skips the callback but the dialog is still
                    // dismissed; a non-VIP result leaves the dialog open.
                    if (!flag) {
                        (target as AdDialog).callback.onVipGranted()
                    }
                    (target as AdDialog).dismiss()
                }
            }
            1 -> {
                val data = value as VipData
                if (data.isVip) {
                    if (!flag) {
                        val holder = (target as VIPDialog).callback as VipAdapterHolder
                        holder.adapter.pendingRefresh = true
                        val recyclerView = holder.recyclerView
                        recyclerView.post(AdapterRefresher(recyclerView, 1))
                    }
                    (target as VIPDialog).dismiss()
                }
            }
            2 -> {
                val item = target as d
                value as MMKV
                value.putBoolean(item.g0().lowercase(), flag)
            }
            else -> {
                value as MMKV
                value.putBoolean(target as String, flag)
            }
        }
    }
}
