/*
 * Shows queued dialogs one at a time, picking the first entry in a priority-sorted queue whose
 * page fits the active page. addDialog queues an entry and wires listeners that call back into
 * markShown and dismissDialog. dismissDialog then runs showNext, which scans the queue on the main
 * thread. Priority 0 entries go through pending and may show over current, while other entries
 * wait until current is gone. onActivityChanged maps the screen to a page, and showPage re-queues
 * a current entry whose page no longer matches.
 */
package app.dialog2

import android.app.Activity
import app.ads.logging.ClickGuard
import lifecycle.ActivityTracker
import app.conversation.db.LogUtils
import app.ui.UiUtils
import com.appsflyer.R
import java.util.Collections
import mivatia.ai.base.dialog.priority.Page
import mivatia.ai.ui.MainActivity
import mivatia.ai.ui.dialog.UpgradeDialog
import mivatia.ai.ui.splash.LoginFragment
import mivatia.ai.ui.splash.SplashFragment
import mivatia.ai.ui.survey.SurveyActivity

object PriorityDialogManager {
    // Dialog with priority 0 that takes precedence over the others
    private  var pending: PriorityDialog? = null
    /**
     * Set only by the normal show path; priority 0 entries are never stored here.
     */
    var current:  PriorityDialog? = null
    /**
     * Re-sorted by ascending priority after each add, so showNext scans the lowest numbers first.
     */
    val queue =
        ArrayList<PriorityDialog> ()
    private var currentPage
            = Page.NONE

    fun markShown(dialog: PriorityDialog) {
        LogUtils.log("DialogMgr", "onShow: " + dialog.id)
        dialog.showing = true
        // If the page changed before the show callback fired, the dialog is hidden again at once.
        if (dialog.dismissing) {
            dialog.dialog?.hideTemporarily()
        }
    }

    fun showPage(
        page: Page) {
        LogUtils.log("DialogMgr", "showPage: " + page.name)
        val c = current
        // For example, if current is bound to MAIN and the page becomes DISABLE, current is
        // flagged, hidden and re-queued. The flag lets it past addDialog's duplicate check.
        if (c != null
            && c.showPage != Page.NONE && c
                .showPage != page) {
            c.dismissing = true
            if (c.showing) {
                c.dialog?.hideTemporarily()
            }
            // Put it back into the queue until its page is active again
            addDialog(c)
        }
        currentPage = page
    }

    @Synchronized
    fun addDialog(
        priorityDialog: PriorityDialog) {
        LogUtils.log("DialogMgr", "addDialog: " + priorityDialog.id)
        current?.run {
            // Rejects the entry when current has a higher number and the pages fit. For example,
            // with current at 3, a new entry at 1 with page NONE is dropped without being queued.
            if (priority    >  priorityDialog.priority
                && (priorityDialog.showPage == Page .NONE
                        || priorityDialog.showPage == showPage))
            { LogUtils.logWarning("DialogMgr", "addDialog: showing low priority dialog"
                            ) ; return } }
        if ((!priorityDialog.dismissing
                    && priorityDialog ==  current)
            || queue.contains(priorityDialog)
        ) { LogUtils.logWarning("DialogMgr", "in queue"
                    ) ; return }
        priorityDialog.dialog?.run {
            setOnShowListener (PriorityShowListener(priorityDialog, 0))
            setOnDismissListener (PriorityDismissListener(priorityDialog, 0))
        }
        queue.add(priorityDialog)
        if (queue.size > 1)
        { Collections.sort(queue)
        } }

    fun dismissDialog(
        dialog: PriorityDialog) {
        LogUtils.log("DialogMgr", "onDismiss: " + dialog.id)
        // A real dismissal drops the entry and its handler, while a page-driven hide keeps it
        // queued for later.
        if (!dialog.dismissing)
        { synchronized (this) { queue.remove(dialog) }
            dialog.shown = false
            dialog.dialog = null }
        if (current == dialog)
        { current = null }
        if (pending == dialog)
        { pending = null }
        dialog.dismissing = false
        showNext () }

    @Synchronized
    fun showNext () {
        // Off the main thread the call is reposted there and this call returns, so dialogs are
        // only shown from the main thread.
        if (!UiUtils.isMainThread ())
        { ClickGuard.runOnMainThread {
            this@PriorityDialogManager.showNext () }
            return
        }
        if (queue.isEmpty()) return
        var i = 0
        do {
            val dialog = queue[i]
            var d      = dialog.dialog
            if (currentPage == Page.DISABLE)
            { return }
            val page
                = dialog.showPage
            // Entries bound to another page are skipped and stay queued.
            if (page != Page.NONE
                && page != currentPage)
            { i++ }
            else {
                val waiting = pending
                // A shown priority 0 entry holds back any entry with a higher number.
                if (waiting != null && waiting.shown
                    && waiting.priority
                    < dialog.priority)
                { return }
                // Reaching a priority 0 entry dismisses and replaces any earlier pending one; any
                // other entry clears pending.
                pending = if (dialog.priority == 0)
                { waiting?.dialog?.dismiss()
                    dialog } else null
                val shownDialog = current
                // While current is active, only a priority 0 entry gets through, and it is shown
                // over current. Every other entry waits.
                if (shownDialog != null
                    && !shownDialog.dismissing) {
                    if (dialog.priority == 0 && shownDialog.priority >= 0) {
                        queue.removeAt(i)
                        val top = pending
                        if (top != null) {
                            top.shown = true
                            d?.show()
                        }
                    }
                    return
                }
                if (dialog.priority == 0)
                { queue.removeAt(i); dialog.shown = true
                    dialog.dialog?.show(); return }
                // An entry with id 1 and no handler gets an upgrade dialog built for the tracked
                // activity, or none if that activity is gone.
                if (dialog.dialog == null
                    && dialog.id == 1
                ) {
                    // The upgrade dialog is created on demand for the current activity
                    val activity = ActivityTracker.activityRef?.get()
                    d = if (activity != null) UpgradeDialog(activity) else null
                    dialog.dialog = d
                    if (d != null) {
                        d.setOnShowListener (PriorityShowListener(dialog, 1))
                        d.setOnDismissListener (PriorityDismissListener(dialog, 1))
                    }
                }
                LogUtils.log(this
                    , "show: " + dialog.id + ", "
                            + dialog.dialog?.javaClass?.simpleName)
                // An entry still flagged as dismissing stays queued and ends the scan.
                if (dialog.dismissing
                    || dialog.sticky) return
                queue.removeAt(i)
                if (d != null) {
                    dialog.shown   = true
                    current = dialog
                    d.show(); return
                }
                // No handler was available, so the entry is dropped and the scan restarts from
                // index 0.
                i = 0
            }
        } while (i < queue.size)
    }

    fun onActivityChanged(activity: Activity) {
        // Only the tracked activity may change the page. For example, a login or splash fragment,
        // or the survey screen, gives DISABLE.
        if (ActivityTracker.activityRef?.get() != activity) { return }
        val p: Page
        if (activity is MainActivity) {
            val fragment = activity.supportFragmentManager
                    .findFragmentById(R.id.container)
            p = if (fragment is LoginFragment
                || fragment is SplashFragment)
            { Page.DISABLE } else { Page.MAIN }
        } else if (activity is SurveyActivity) { p = Page.DISABLE }
        else { p = Page.NONE }
        synchronized (this) {
            showPage (p)
            showNext () } }
}
