/*
 * Supplies a commonmark Visitor base whose visit overloads all just descend into the node's
 * children, so subclasses override only the node kinds they act on. It also holds default hooks
 * for intent handling. resolveResultCode returns -1, shouldHandleIntent returns false, and
 * addActionExtras copies a CommonData's action, source and id into the intent. The view-related
 * hooks either do nothing or throw. The companion adds two static helpers: one lists running
 * processes that share this app's uid, and one passes UMP consent status and init time as a bundle
 * to w0_2.j.
 */
package app.base2

import addata.AdUtils
import adview.AdHolder
import anchor.Anchor
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import androidx.core.os.bundleOf
import app.conversation.db.LogUtils
import app.fcm.CommonData
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.sessions.ProcessDetails as r_2
import com.google.firebase.sessions.w0_2
import org.commonmark.node.ListItem as b
import org.commonmark.node.ThematicBreak as c_2
import org.commonmark.node.Document as d
import org.commonmark.node.HtmlBlock as e_2
import org.commonmark.node.BulletList as f_2
import org.commonmark.node.Image as g_2
import org.commonmark.node.Text as h_2
import org.commonmark.node.IndentedCodeBlock as i_2
import org.commonmark.node.Code as j_2
import org.commonmark.node.StrongEmphasis as k_2
import org.commonmark.node.Paragraph as l_2
import org.commonmark.node.SoftLineBreak as m_2
import org.commonmark.node.HardLineBreak as n_2
import org.commonmark.node.OrderedList as o_2
import org.commonmark.node.FencedCodeBlock as p_2
import org.commonmark.node.Node as s
import org.commonmark.node.Heading as t_2
import org.commonmark.node.Emphasis as u_2
import org.commonmark.node.CustomBlock as v_2
import org.commonmark.node.BlockQuote as w_2
import org.commonmark.node.Link as x_2
import org.commonmark.node.HtmlInline as y_2
import org.commonmark.node.Visitor as z_2

/**
 * Each visit overload below only calls visitChildren. A subclass that overrides one of them stops
 * the descent at that node unless it calls visitChildren itself.
 */
abstract class BaseEventVisitor : z_2 {

    companion object {
        /**
         * 返回与当前应用uid相同的运行中进程。
         *
         * @return 返回这些进程，及是否为当前进程。
         */
        @JvmStatic
        fun findSameAppProcesses(context: Context): ArrayList<r_2> {
            val uid = context.applicationInfo.uid
            val pname = context.applicationInfo.processName
            // A missing ActivityManager and a null process list both become an empty list, so
            // callers get an empty ArrayList rather than null.
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val processes = (am?.runningAppProcesses ?: emptyList()).filterNotNull().filter {
                it.uid == uid
            }
            // The flag is true only where the process name equals the application's declared
            // process name. For example, with processName "app" and a running "app:push" of the
            // same uid, the "app:push" entry gets false.
            return processes.map {
                r_2(it.processName == pname, it.processName, it.pid, it.importance)
            }.toCollection(ArrayList())
        }


        /**
         * 上报 UMP SDK 初始化的 consent 状态及耗时
         */
        @JvmStatic
        fun logUmpConsent(consentStatus: Int, timeConsuming: Int) {
            val bundle = bundleOf(
                "consent_status" to consentStatus,
                "time_consuming" to timeConsuming,
            )
            w0_2.j(bundle, "UMP_SDK_init", 4, false)
        }
    }

    open fun resolveResultCode(intent: Intent): Int = -1

    open fun visitChildren(parent: s) {
        var it = parent.firstChild
        while (true) {
            if (it == null) break
            // next is read before accept, so if the visit unlinks or moves the current node, the
            // walk still goes on to the sibling it had before the visit.
            val n = it.next
            it.accept(this)
            it = n
        }
    }

    override fun visit(node: w_2) {
        visitChildren(node)
    }

    override fun visit(node: f_2) {
        visitChildren(node)
    }

    override fun visit(node: j_2) {
        visitChildren(node)
    }

    override fun visit(node: d) {
        visitChildren(node)
    }

    override fun visit(node: u_2) {
        visitChildren(node)
    }

    override fun visit(node: p_2) {
        visitChildren(node)
    }

    override fun visit(node: n_2) {
        visitChildren(node)
    }

    override fun visit(node: t_2) {
        visitChildren(node)
    }

    override fun visit(node: c_2) {
        visitChildren(node)
    }

    override fun visit(node: y_2) {
        visitChildren(node)
    }

    override fun visit(node: e_2) {
        visitChildren(node)
    }

    override fun visit(node: g_2) {
        visitChildren(node)
    }

    override fun visit(node: i_2) {
        visitChildren(node)
    }

    override fun visit(node: x_2) {
        visitChildren(node)
    }

    override fun visit(node: b) {
        visitChildren(node)
    }

    override fun visit(node: o_2) {
        visitChildren(node)
    }

    override fun visit(node: l_2) {
        visitChildren(node)
    }

    override fun visit(node: m_2) {
        visitChildren(node)
    }

    override fun visit(node: k_2) {
        visitChildren(node)
    }

    override fun visit(node: h_2) {
        visitChildren(node)
    }

    override fun visit(node: org.commonmark.node.LinkReferenceDefinition) {
        visitChildren(node)
    }

    override fun visit(node: org.commonmark.node.CustomNode) {
        visitChildren(node)
    }

    override fun visit(node: v_2) {
        visitChildren(node)
    }

    open fun shouldHandleIntent(intent: Intent): Boolean {
        return false
    }

    /**
     * Writes the three CommonData fields under the keys action, content_from and content_id, then
     * logs the data's string form. An override that does not call super leaves these keys unset.
     */
    open suspend fun addActionExtras(start: CommonData, from: Map<String, String>, intent: Intent) {
        intent.putExtra("action", start.action)
        intent.putExtra("content_from", start.from)
        intent.putExtra("content_id", start.id)
        LogUtils.log(this, "handle $start")
    }

    open fun onDismiss() {}

    open fun setupButton(button: FloatingActionButton) {}

    /**
     * The default throws UnsupportedOperationException, so only a subclass that overrides this can
     * be asked to bind an ad view.
     */
    open fun bindView(adViewHolder: AdHolder, adData: AdUtils) {
        throw UnsupportedOperationException("bindView is not used by push actions")
    }

    /**
     * As with bindView, without an override any call throws instead of returning bounds.
     */
    open fun computeBounds(anchor: Anchor): Rect {
        throw UnsupportedOperationException("computeBounds is not used by push actions")
    }

}
