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
import com.google.firebase.sessions.r_2
import com.google.firebase.sessions.w0_2
import wf.b
import wf.c_2
import wf.d
import wf.e_2
import wf.f_2
import wf.g_2
import wf.h_2
import wf.i_2
import wf.j_2
import wf.k_2
import wf.l_2
import wf.m_2
import wf.n_2
import wf.o_2
import wf.p_2
import wf.s
import wf.t_2
import wf.u_2
import wf.v_2
import wf.w_2
import wf.x_2
import wf.y_2
import wf.z_2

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
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            // A missing ActivityManager or a null process list yields an empty result rather than
            // failing.
            val processes = (am?.runningAppProcesses ?: emptyList()).filterNotNull().filter {
                it.uid == uid
            }
            return processes.map {
                // The first argument is true only for the entry whose process name matches this
                // app's main process name.
                r_2(it.processName == pname, it.processName, it.pid, it.importance)
            }.toCollection(ArrayList())
        }


        /**
         * 上报 UMP SDK 初始化的 consent 状态及耗时
         */
        @JvmStatic
        fun logUmpConsent(consentStatus: Int, timeConsuming: Int) {
            // The bundle always carries both keys, including zero values.
            val bundle = bundleOf(
                "consent_status" to consentStatus,
                "time_consuming" to timeConsuming,
            )
            w0_2.j(bundle, "UMP_SDK_init", 4, false)
        }
    }

    /**
     * Returns -1 unless a subclass overrides it.
     */
    open fun resolveResultCode(intent: Intent): Int = -1

    open fun visitChildren(parent: s) {
        // Walks a singly linked child chain starting at parent.b; an empty chain visits nothing.
        var it = parent.b
        while (true) {
            if (it == null) break
            // The next sibling is read before the child is visited, so the walk continues even if
            // the visit detaches or relinks that child.
            val n = it.e
            it.a(this)
            it = n
        }
    }

    /**
     * Every node callback defaults to visiting the node's children, so subclasses override only
     * the node kinds they handle and the rest are still traversed.
     */
    override fun b(node: w_2) {
        visitChildren(node)
    }

    override fun c(node: f_2) {
        visitChildren(node)
    }

    override fun d(node: j_2) {
        visitChildren(node)
    }

    override fun e(node: d) {
        visitChildren(node)
    }

    override fun f(node: u_2) {
        visitChildren(node)
    }

    override fun g(node: p_2) {
        visitChildren(node)
    }

    override fun h(node: n_2) {
        visitChildren(node)
    }

    override fun i(node: t_2) {
        visitChildren(node)
    }

    override fun j(node: c_2) {
        visitChildren(node)
    }

    override fun k(node: y_2) {
        visitChildren(node)
    }

    override fun l(node: e_2) {
        visitChildren(node)
    }

    override fun m(node: g_2) {
        visitChildren(node)
    }

    override fun n(node: i_2) {
        visitChildren(node)
    }

    override fun o(node: x_2) {
        visitChildren(node)
    }

    override fun p(node: b) {
        visitChildren(node)
    }

    override fun q(node: o_2) {
        visitChildren(node)
    }

    override fun r(node: l_2) {
        visitChildren(node)
    }

    override fun s(node: m_2) {
        visitChildren(node)
    }

    override fun t(node: k_2) {
        visitChildren(node)
    }

    override fun u(node: h_2) {
        visitChildren(node)
    }

    override fun v(node: wd.c_2) {
        visitChildren(node)
    }

    override fun w(node: v_2) {
        visitChildren(node)
    }

    /**
     * Returns false unless overridden, so by default no intent is handled.
     */
    open fun shouldHandleIntent(intent: Intent): Boolean {
        return false
    }

    open suspend fun addActionExtras(start: CommonData, from: Map<*, *>, intent: Intent) {
        // The three extras are written before the log line, so the logged data matches what the
        // intent carries.
        intent.putExtra("action", start.action)
        intent.putExtra("content_from", start.from)
        intent.putExtra("content_id", start.id)
        LogUtils.log(this, "handle $start")
    }

    open fun onDismiss() {}

    open fun setupButton(button: FloatingActionButton) {}

    abstract fun bindView(adViewHolder: AdHolder, adData: AdUtils)

    abstract fun computeBounds(anchor: Anchor): Rect

}
