package state

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.statelayout.StatusInfo
import com.drake.statelayout.Status

/**
 * A layout that shows one view per [Status] (loading, empty, error, content). A retry click
 * (app.upload.ActionLambda kind 3) shows the loading view again with the data it last had and
 * tells [onLoadingListener].
 */
open class StateLayoutHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The view of each status, with the data it was last shown with. */
    internal val states = HashMap<Status, StatusInfo>()

    /** The status shown now. */
    var status = Status.CONTENT
        private set

    /** Told when the loading view is shown: this layout and the data it is shown with. */
    var onLoadingListener: ((StateLayoutHolder, Any?) -> Unit)? = null

    /** Shows the view of [status] (the other status views are hidden) and keeps [data] with it. */
    open fun changeState(status: Status, data: Any?) {
        for ((key, info) in states) {
            info.view.visibility = if (key == status) VISIBLE else GONE
        }
        states[status]?.tag = data
        this.status = status
    }
}
