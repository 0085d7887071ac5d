/*
 * Builds a view-holder extension that opens a ReviewRoleBottomDialog for listBinder.role, marked
 * as coming from FLOAT_INCHAT.
 */
package mivatia.ai.ui.home

import android.app.Activity
import android.content.Context
import com.drake.brv.BindingAdapter
import util.ContextUtils
import message.ChatMessage
import lifecycle.ActivityTracker
import mivatia.ai.MivaTiaApplication
import mivatia.ai.ui.role.review.ReviewRoleBottomDialog
import mivatia.ai.ui.role.review.ReviewTagHost as ReviewRoleListener
import mivatia.ai.ui.role.review.Data as ReviewRoleParams
import mivatia.ai.ui.views.fade.ChatRecyclerView

/**
 * The Int argument is unused. The dialog uses the tracked current activity when
 * ContextUtils.aliveContext returns it, else the application context. Message id and content come
 * from the first list element when it is a ChatMessage, otherwise 0L and empty content.
 */
fun review(listBinder: ChatListBinder, view: ChatRecyclerView): BindingAdapter.BindingViewHolder.(Int) -> Unit = {
    val adapter = com.facebook.share.internal.d.S(view)
    adapter.e(false)

    val roleList = com.facebook.share.internal.d.Z(view)
    val msg = roleList?.firstOrNull() as? ChatMessage

    fun getActivity(): Context =
        ContextUtils.aliveContext(ActivityTracker.currentActivity?.get() as Activity?)
            ?: MivaTiaApplication.appContext

    val reviewRoleBottomDialog =
        ReviewRoleBottomDialog(
            getActivity(),
            ReviewRoleParams(
                ReviewRoleBottomDialog.From.FLOAT_INCHAT,
                listBinder.role.roleId,
                msg?.id ?: 0L,
                msg?.content ?: ""
            ),
            ReviewRoleListener()
        )
    reviewRoleBottomDialog.show()
}
